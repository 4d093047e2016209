/*
 * Stand-in for com.codewaves.stickyheadergrid.StickyHeaderGridAdapter (stickyheadergrid, not
 * served here): a small working replacement written from the app's adapters and view holders.
 *
 * A RecyclerView adapter over sections: each section is one header followed by its items, the
 * sections in order. Subclasses give the section count, each section's item count, and create
 * and bind the header and item holders; the adapter maps adapter positions to (section, offset)
 * and back, and turns section-wise change notifications into RecyclerView ones.
 */
package com.codewaves.stickyheadergrid;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class StickyHeaderGridAdapter extends RecyclerView.Adapter<StickyHeaderGridAdapter.ViewHolder> {

    /** Kind of a position: the section's header or one of its items. */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * Section item counts as of the last change notification, so that
     * notifySectionDataSetChanged can tell how a section's size changed. Null until known.
     */
    private int[] notifiedCounts;

    protected StickyHeaderGridAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                snapshotCounts();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                snapshotCounts();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                snapshotCounts();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                snapshotCounts();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                snapshotCounts();
            }
        });
    }

    // ---- what subclasses give ----

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    /** The view type of a section's header, passed on to onCreateHeaderViewHolder. */
    public int getSectionHeaderViewType(int section) {
        return 0;
    }

    /** The view type of an item, passed on to onCreateItemViewHolder. */
    public int getSectionItemViewType(int section, int offset) {
        return 0;
    }

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int offset);

    // ---- positions ----

    /** The adapter position of the section's header. */
    public int getSectionHeaderPosition(int section) {
        checkSection(section);
        int position = 0;
        for (int s = 0; s < section; s++) {
            position += 1 + getSectionItemCount(s);
        }
        return position;
    }

    /** The adapter position of an item of a section. */
    public int getSectionItemPosition(int section, int offset) {
        return getSectionHeaderPosition(section) + 1 + offset;
    }

    /** The section that the position belongs to (its header or an item), or -1. */
    public int getAdapterPositionSection(int position) {
        if (position < 0) {
            return -1;
        }
        int start = 0;
        int count = getSectionCount();
        for (int s = 0; s < count; s++) {
            int end = start + 1 + getSectionItemCount(s);
            if (position < end) {
                return s;
            }
            start = end;
        }
        return -1;
    }

    /**
     * The item's index within its section for an adapter position in that section; -1 for the
     * section's header or a position outside the section.
     */
    public int getItemSectionOffset(int section, int position) {
        if (section < 0 || section >= getSectionCount() || position < 0) {
            return -1;
        }
        int offset = position - getSectionHeaderPosition(section) - 1;
        return offset >= 0 && offset < getSectionItemCount(section) ? offset : -1;
    }

    /** TYPE_HEADER or TYPE_ITEM for an adapter position. */
    public int getItemViewKind(int position) {
        int section = getAdapterPositionSection(position);
        if (section < 0) {
            throw new IndexOutOfBoundsException("position " + position + " is in no section");
        }
        return position == getSectionHeaderPosition(section) ? TYPE_HEADER : TYPE_ITEM;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public final int getItemCount() {
        int total = 0;
        int count = getSectionCount();
        for (int s = 0; s < count; s++) {
            total += 1 + getSectionItemCount(s);
        }
        return total;
    }

    /** The kind (header or item) in the lowest bit, the subclass's view type above it. */
    @Override
    public final int getItemViewType(int position) {
        int section = getAdapterPositionSection(position);
        if (section < 0) {
            throw new IndexOutOfBoundsException("position " + position + " is in no section");
        }
        int header = getSectionHeaderPosition(section);
        if (position == header) {
            return getSectionHeaderViewType(section) << 1 | TYPE_HEADER;
        }
        return getSectionItemViewType(section, position - header - 1) << 1 | TYPE_ITEM;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int type = viewType >> 1;
        if ((viewType & 1) == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, type);
        }
        return onCreateItemViewHolder(parent, type);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        int section = getAdapterPositionSection(position);
        int header = getSectionHeaderPosition(section);
        if (position == header) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, section);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, section, position - header - 1);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        snapshotCounts();
    }

    // ---- section-wise notifications ----

    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    /** The section's items changed, their number too perhaps; its header is bound again too. */
    public void notifySectionDataSetChanged(int section) {
        checkSection(section);
        int[] before = notifiedCounts;
        if (before == null || before.length != getSectionCount()) {
            notifyDataSetChanged();
            return;
        }
        int header = getSectionHeaderPosition(section);
        int oldCount = before[section];
        int newCount = getSectionItemCount(section);
        notifyItemRangeChanged(header, 1 + Math.min(oldCount, newCount));
        if (newCount > oldCount) {
            notifyItemRangeInserted(header + 1 + oldCount, newCount - oldCount);
        } else if (oldCount > newCount) {
            notifyItemRangeRemoved(header + 1 + newCount, oldCount - newCount);
        }
    }

    public void notifySectionHeaderChanged(int section) {
        notifyItemChanged(getSectionHeaderPosition(section));
    }

    /** The item at offset changed; as with notifyItemChanged, an offset past the end does nothing. */
    public void notifySectionItemChanged(int section, int offset) {
        checkSection(section);
        if (offset >= 0 && offset < getSectionItemCount(section)) {
            notifyItemChanged(getSectionItemPosition(section, offset));
        }
    }

    /** An item was inserted at offset (the data holds it already). */
    public void notifySectionItemInserted(int section, int offset) {
        checkOffset(section, offset, getSectionItemCount(section));
        notifyItemInserted(getSectionItemPosition(section, offset));
    }

    /** The item at offset was removed (the data no longer holds it). */
    public void notifySectionItemRemoved(int section, int offset) {
        checkOffset(section, offset, getSectionItemCount(section) + 1);
        notifyItemRemoved(getSectionItemPosition(section, offset));
    }

    private void checkSection(int section) {
        if (section < 0 || section >= getSectionCount()) {
            throw new IndexOutOfBoundsException("section " + section + " of " + getSectionCount());
        }
    }

    private void checkOffset(int section, int offset, int count) {
        checkSection(section);
        if (offset < 0 || offset >= count) {
            throw new IndexOutOfBoundsException("offset " + offset + " in section " + section
                    + " of " + count + " items");
        }
    }

    private void snapshotCounts() {
        int count = getSectionCount();
        int[] counts = new int[count];
        for (int s = 0; s < count; s++) {
            counts[s] = getSectionItemCount(s);
        }
        notifiedCounts = counts;
    }

    // ---- holders ----

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public boolean isHeader() {
            return false;
        }
    }

    public static class HeaderViewHolder extends ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isHeader() {
            return true;
        }
    }

    public static class ItemViewHolder extends ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
