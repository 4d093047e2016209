/*
 * RecyclerView adapter that flattens a list of CardSection objects into one list of title rows and
 * card image rows, and shows them in a StaggeredGridLayoutManager. setData rebuilds the list,
 * getItemViewType reads each row's type, and onCreateViewHolder builds a full-width TextView for
 * titles or an image view one column wide for cards. onBindViewHolder sets each card's side
 * margins from its column, sets its height from the section's aspect ratio, loads its thumbnail
 * with Picasso and wires a click that reports the card's URL and the current game name. Sizes are
 * cached on the first view creation and reused for every later row.
 */
package at.fensadex.shaker.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import at.fensadex.shaker.R;

import com.peldelio.lotterysupportlibrary.appservice.entities.Card;
import com.peldelio.lotterysupportlibrary.appservice.entities.CardSection;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProductCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Instance constants that double as view types and as switch labels, because final ints set
     * from constants count as compile-time constants.
     */
    public final int TYPE_TITLE    = 0;
    public final int TYPE_ITEM     = 1;

    public interface ProductCategoriesAdapterItemClickListener {
        void onProductItemClicked(@NotNull String url, String gameName);
    }

    /**
     * Flattened rows. For each non-empty section this holds one title followed by that section's
     * cards.
     */
    private List<Item> items = new ArrayList<>();

    private int itemMargin = 0;
    private int contentPadding;
    private int activityHorizontalMargin;
    private int columnWidth;

    private String gameName;

    private StaggeredGridLayoutManager layoutManager;
    private ProductCategoriesAdapterItemClickListener listener;

    private Picasso picasso;


    public ProductCategoriesAdapter(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }


    /**
     * The first call caches Picasso, the dimension values and columnWidth, using picasso == null
     * as the "not yet set up" flag. columnWidth is computed only then. For example, a 1080 px wide
     * layout with 3 spans gives 360 px, and later width changes do not update it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder ret = null;
        final Context context = parent.getContext();

        if (picasso == null) {
            Resources res = context.getResources();
            picasso = Picasso.with(context);
            itemMargin = res.getDimensionPixelSize(R.dimen.half_content_padding);
            contentPadding = res.getDimensionPixelSize(R.dimen.content_padding);
            activityHorizontalMargin = res.getDimensionPixelSize(R.dimen.activity_horizontal_margin);
            columnWidth = layoutManager.getWidth() / layoutManager.getSpanCount();
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View v;
        StaggeredGridLayoutManager.LayoutParams lp;
        switch (viewType) {
            case TYPE_TITLE:
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(15);
                tv.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.light_gray));
                //noinspection ConstantConditions
                lp = (StaggeredGridLayoutManager.LayoutParams) layoutManager.generateDefaultLayoutParams();
                // Titles span all columns and get contentPadding above and below, so each section
                // heading sits on its own row.
                lp.setFullSpan(true);
                lp.setMargins(0, contentPadding, 0, contentPadding);
                tv.setLayoutParams(lp);
                ret = new TitleViewHolder(tv);
                break;

            case TYPE_ITEM:
                // Inflated with no parent, so the layout params are replaced by the manager's
                // defaults with the width forced to one column.
                v = inflater.inflate(R.layout.view_product_category_imageview, null);
                //noinspection ConstantConditions
                lp = (StaggeredGridLayoutManager.LayoutParams) layoutManager.generateDefaultLayoutParams();
                lp.width = columnWidth;
                v.setLayoutParams(lp);
                ret = new ItemViewHolder(v);
                break;
        }
        return ret;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int pos) {
        final Item item = items.get(pos);
        switch (getItemViewType(pos)) {
            case TYPE_TITLE:
                final TitleViewHolder titleVH = (TitleViewHolder) holder;
                titleVH.title.setText(item.title);
                break;

            case TYPE_ITEM:
                final ItemViewHolder itemVH  = (ItemViewHolder) holder;
                final StaggeredGridLayoutManager.LayoutParams lp  =
                         (StaggeredGridLayoutManager.LayoutParams) itemVH.itemView.getLayoutParams();

                // iconPosition restarts at 0 in every section, so the column is counted from the
                // section's first card. With 3 columns, position 4 gives 4 % 3 = 1, a middle
                // column that gets itemMargin on both sides.
                final int iconPosition = item.iconPosition;
                final int numColumns = layoutManager.getSpanCount();
                final int columnPosition = iconPosition % numColumns;

                // correct item margins
                if (columnPosition == 0) {
                    lp.setMargins(contentPadding, itemMargin, 0, 0);

                } else if (columnPosition == numColumns -1) {
                    lp.setMargins(0, itemMargin, contentPadding, 0);

                } else {
                    lp.setMargins(itemMargin, itemMargin, itemMargin, 0);
                }

                // handle aspect ratio
                lp.height = (int) (columnWidth * item.aspectRatio);
                itemVH.itemView.setLayoutParams(lp);

                // load image
                picasso.load(item.card.getImageFront().getThumbnailUrl()).into(itemVH.imageView);

                // set click listener
                itemVH.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onProductItemClicked(item.url, gameName);
                        }
                    }
                });
                break;
        }
    }

    public void setOnProductItemClickListener(ProductCategoriesAdapterItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all rows and refreshes the whole list. A section with no cards adds no title and no
     * rows. For example, sections [A with 0 cards, B with 2 cards] produce B's title, then B's
     * card 0 and card 1. The title's sectionId is the section's index in the list, and each card
     * keeps its section's aspect ratio.
     */
    public void setData(String gameName, List<CardSection> sections) {
        this.gameName = gameName;
        items.clear();
        for (int i=0; i<sections.size(); i++) {
            CardSection section = sections.get(i);

            // add title
            if (section.getCards().length != 0) {
                items.add(new Item(TYPE_TITLE, section.getTitle(), i));
            }

            // add cards in the section
            int pos = 0;
            for (Card card : section.getCards()) {
                items.add(new Item(TYPE_ITEM, card, section.getAspectRatio(), pos++, card.getUrl()));
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    /**
     * Returns the row object itself, and it throws for an index outside 0..getItemCount() - 1.
     */
    public Item getItemAt(int position) {
        return items.get(position);
    }



    private class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        public TitleViewHolder(TextView itemView) {
            super(itemView);
            title = itemView;
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
        }
    }


    /**
     * One flattened row. Title rows use title and sectionId and leave card null with aspectRatio
     * 0. Card rows use card, aspectRatio, iconPosition and url.
     */
    public static class Item {

        int type;
        public final Card card;
        String url;
        public final float aspectRatio;

        String title;

        private int sectionId;
        private int iconPosition;

        public Item(int type) {
            this.type = type;
            this.card = null;
            this.aspectRatio = 0;
        }

        public Item(int type, String title, int sectionId) {
            this.type = type;
            this.title = title;
            this.sectionId = sectionId;
            this.card = null;
            this.aspectRatio = 0;

        }

        public Item(int type, Card card, float aspectRatio, int position, String url) {
            this.type = type;
            this.card = card;
            this.aspectRatio = aspectRatio;
            this.iconPosition = position;
            this.url = url;
        }
    }
}
