package at.fensadex.shaker.contract

import at.fensadex.shaker.presenter.JSONPagePresenter
import at.fensadex.shaker.view.JSONPageView

/**
 * This specifies the contract between the view and the presenter.
 */
interface JSONPageContract {
    interface View : BaseContract.View {

    }

    interface Presenter : BaseContract.Presenter<View> {
        /**
         * These overloads take the concrete JSONPageView; a page is loaded by path or passed in
         * directly.
         */
        fun attach(view: JSONPageView, path: String)
        fun attach(view: JSONPageView, page: JSONPagePresenter.JSONPage)
        fun dettach()
    }
}
