/*
 * Stand-in for com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager (stickyheadergrid,
 * not served here): a small working replacement over the support library's GridLayoutManager.
 * It lays out each section of a StickyHeaderGridAdapter in order, the header across all columns
 * and the items in the columns below it. (Headers scroll with their section; they are not
 * pinned to the top.)
 */
package com.codewaves.stickyheadergrid;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class StickyHeaderGridLayoutManager extends GridLayoutManager {

    private RecyclerView.Adapter<?> adapter;

    public StickyHeaderGridLayoutManager(int spanCount) {
        // GridLayoutManager keeps no context; it takes the RecyclerView's when attached.
        super(null, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RecyclerView.Adapter<?> current = adapter;
                if (current instanceof StickyHeaderGridAdapter
                        && ((StickyHeaderGridAdapter) current).getItemViewKind(position)
                        == StickyHeaderGridAdapter.TYPE_HEADER) {
                    return getSpanCount();
                }
                return 1;
            }
        });
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        adapter = newAdapter;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        adapter = view.getAdapter();
    }
}
