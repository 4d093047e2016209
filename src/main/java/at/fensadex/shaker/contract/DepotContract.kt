package at.fensadex.shaker.contract

/**
 * This specifies the contract between the view and the presenter.
 */
interface DepotContract {
    interface View : BaseContract.View {
        fun showStoredPaymentButton()
        fun showLastUsedPaymentButton()
        fun hideStoreAndLastUsedPaymentButton()
        fun startEurobonScanActivity()
    }

    interface Presenter : BaseContract.Presenter<View> {
        /**
         * Takes the Android widget, not this contract's View, hence the fully qualified name.
         */
        fun onClickDepot(view: android.view.View)
        fun getHtmlUrlByAction(depotAction: Int): String
    }
}
