/*
 * Feeds a RecyclerView dashboard with two stacked lists: banner-type entries (image banners and
 * coloured extra tiles) come first, then navigation menu entries. getItemViewType maps a flat
 * position into one of the lists and picks one of three view types. onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder maps the position back the same way before
 * filling that holder. setBanners, setNavigationItems and insertJackpotBanner change the lists,
 * and each ends with a full notifyDataSetChanged. Every holder sends its clicks to the shared
 * clickListener, which may be null until it is set.
 */
package at.fensadex.shaker.ui.adapter

import android.graphics.PorterDuff
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.RecyclerView.ViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import at.fensadex.shaker.R

import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.listitem_banner.view.*
import kotlinx.android.synthetic.main.listitem_extra.view.*
import kotlinx.android.synthetic.main.listitem_menu.view.*

class DashboardAdapter : RecyclerView.Adapter<ViewHolder>() {

    // View-type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
    // value makes onCreateViewHolder throw.
    companion object {
        const val BANNER = 0
        const val EXTRA = 1
        const val NAVIGATION = 2
    }

    // Read when a click happens, not when a row is bound, so a listener set after binding still
    // gets clicks; while it is null, clicks do nothing.
    var clickListener: DashboardAdapterClickListener? = null
    // Must hold only BannerItem and ExtraItem entries, since getItemViewType throws on any other
    // DashboardItem subtype.
    private val bannerItems: MutableList<DashboardItem> = mutableListOf()
    private val navigationItems: MutableList<NavigationItem> = mutableListOf()

    // Fills the dashboard with the default banners before any data arrives; the navigation list
    // starts empty.
    init {
        setBanners(generateDefaultBanners())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            BANNER -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.listitem_banner, parent, false)
                BannerHolder(v)
            }
            EXTRA -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.listitem_extra, parent, false)
                ExtraHolder(v)
            }
            NAVIGATION -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.listitem_menu, parent, false)
                NavigationHolder(v)
            }
            else -> throw IllegalArgumentException("Error: Unkown ViewType: $viewType")
        }
    }

    // Dispatches on the holder's class rather than on the view type; the casts hold because
    // getItemViewType chose the holder from the same list entry.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is BannerHolder -> holder.setContent(bannerItems[position] as BannerItem)
            is ExtraHolder -> holder.setContent(bannerItems[position] as ExtraItem)
            // navigation items are listed after all banner items
            is NavigationHolder -> holder.setContent(navigationItems[position - bannerItems.size])
        }
    }

    // Positions below bannerItems.size index bannerItems, and later positions index
    // navigationItems after that size is subtracted. Example: with 4 banners and 3 navigation
    // items, position 5 maps to navigationItems[1].
    override fun getItemViewType(position: Int): Int {
        return if (position < bannerItems.size) {
            when (bannerItems[position]) {
                is BannerItem -> DashboardAdapter.BANNER
                is ExtraItem -> DashboardAdapter.EXTRA
                else -> throw IllegalArgumentException("Illegal Element in bannerItems")
            }
        } else {
            when (navigationItems[position - bannerItems.size]) {
                is NavigationItem -> DashboardAdapter.NAVIGATION
                else -> throw IllegalArgumentException("Illegal Element in navigationItems")
            }
        }
    }

    override fun getItemCount(): Int {
        return bannerItems.size + navigationItems.size
    }

    fun setDashboardClickListener(dashboardAdapterClickListener: DashboardAdapterClickListener) {
        this.clickListener = dashboardAdapterClickListener
    }

    // Copies the entries into the adapter's own list, so later adds or removals on the caller's
    // list are not seen here.
    fun setBanners(banners: List<DashboardItem>) {
        bannerItems.clear()
        bannerItems.addAll(banners)
        notifyDataSetChanged()
    }

    fun setNavigationItems(navItems: List<NavigationItem>) {
        navigationItems.clear()
        navigationItems.addAll(navItems)
        notifyDataSetChanged()
    }


    // pos must be a valid index into bannerItems, or the lookup throws. An ExtraItem at pos is
    // replaced; any other entry is pushed down by inserting before it, so with 4 banners and pos 1
    // the list grows to 5.
    fun insertJackpotBanner(item: DashboardItem, pos: Int){
        when (bannerItems[pos]) {
            is ExtraItem -> bannerItems[pos] = item
            else -> bannerItems.add(pos, item)
        }
        notifyDataSetChanged()
    }

    // Each default has a placeholder image and no URL, and its sortPriority follows list order
    // from 1 to 4.
    private fun generateDefaultBanners(): ArrayList<BannerItem> {
        val banners = ArrayList<BannerItem>()
        banners.add(BannerItem("LOTTO", R.drawable.lotto_placeholder, sortPriority = 1))
        banners.add(BannerItem("EUROMILLIONS", R.drawable.euromillionen_placeholder, sortPriority = 2))
        banners.add(BannerItem("SCRATCHOFFTICKET", R.drawable.rubbellos_placeholder, sortPriority = 3))
        banners.add(BannerItem("BREAKOPENTICKET", R.drawable.brieflos_placeholder, sortPriority = 4))

        return banners
    }

    // The placeholder shows while the remote image loads and again if loading fails; a click
    // passes the banner title as the product.
    inner class BannerHolder(var view: View) : ViewHolder(view) {
        fun setContent(bannerItem: BannerItem) {
            Picasso.with(view.context).load(bannerItem.bannerImageUrl)
                .placeholder(bannerItem.placeholderId)
                .error(bannerItem.placeholderId)
                .into(view.banner_image)

            view.setOnClickListener{
                clickListener?.onBannerClick(bannerItem.title)
            }
        }
    }
    inner class ExtraHolder(val view: View) : ViewHolder(view) {
        fun setContent(extraItem: ExtraItem) {
            view.extra_text.text = extraItem.title
            view.extra_text.setTextColor(ContextCompat.getColor(view.context, extraItem.textColor))
            view.container.setBackgroundColor(ContextCompat.getColor(view.context, extraItem.backgroundColor))
            // Tints the icon with the same colour as the label, drawn over the given background
            // colour.
            view.extra_image.setColorFilter(ContextCompat.getColor(view.context, extraItem.textColor), PorterDuff.Mode.SRC_IN)
            Picasso.with(view.context).load(extraItem.image)
                .into(view.extra_image)
            view.setOnClickListener{
                clickListener?.onBannerClick(extraItem.title)
            }
        }
    }
    // Shows the text of the string resource and reports that same resource id when clicked.
    inner class NavigationHolder(val view: View) : ViewHolder(view) {
        fun setContent(navigationItem: NavigationItem) {
            view.menu_text.text = view.context.resources.getText(navigationItem.titleId)
            view.setOnClickListener {
                clickListener?.onNavigationItemClick(navigationItem.titleId)
            }
        }
    }

    abstract class DashboardItem : Comparable<DashboardItem>

    class ExtraItem(val title: String, @DrawableRes val image: Int,@ColorRes  val textColor: Int, @ColorRes val backgroundColor: Int) : DashboardItem() {
        override fun compareTo(other: DashboardItem): Int {
            return 0
        }

    }

    class BannerItem(val title: String, val placeholderId: Int, val bannerImageUrl: String? = null, val sortPriority: Int = 0) : DashboardItem() {

        /**
         * Orders BannerItems by ascending sortPriority: priority 1 against 3 gives -2. Against any
         * other item type it reports them as equal.
         */
        override fun compareTo(other: DashboardItem): Int {
            if (other is BannerItem) {
                return sortPriority - other.sortPriority
            }
            return 0
        }

    }
    class NavigationItem(@StringRes val titleId: Int)

    // Receives clicks from all three holder types: banners and extras report their title string,
    // and navigation entries report their string resource id.
    interface DashboardAdapterClickListener {
        fun onBannerClick(product: String)
        fun onNavigationItemClick(itemId: Int)
    }


}
