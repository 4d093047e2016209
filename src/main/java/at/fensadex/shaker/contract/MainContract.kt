package at.fensadex.shaker.contract

import at.fensadex.shaker.ui.adapter.DashboardAdapter

interface MainContract {
    interface View : BaseContract.View {
        fun showForceUpdateDialog()
        fun setLoggedIn(isLoggedIn: Boolean)
        fun setBanners(banners: List<DashboardAdapter.DashboardItem>)

        /**
         * shows the Joker Banner
         * @param title Text displayed on the banner
         */
        fun showJokerBanner(title: String)


        /**
         * shows the Lotto Plus Banner
         * @param title Text displayed on the banner
         */
        fun showLottoPlusBanner(title: String)
    }

    /**
     * initStartScreen may run repeatedly and only acts if necessary; onCreate is the one-time
     * setup.
     */
    interface Presenter : BaseContract.Presenter<View> {
        /**
         * initializes the start screen items if necessary
         */
        fun initStartScreen()
        fun logout()
        fun setupPushSettings()

        /** Initializes necessary tasks, this function should only be called once  **/
        fun onCreate()
    }
}
