package at.fensadex.shaker.contract

import com.peldelio.lotterysupportlibrary.platformservice.entities.SessionData

/**
 * This specifies the contract between the view and the presenter.
 */
interface WebActivityContract {
    interface View : BaseContract.View {
        fun startUrl(url: String)
        fun exitGame()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun updateCustomerData()
        /**
         * May return null when no session is available; callers must handle that case.
         */
        fun getSessionData(): SessionData?
    }
}
