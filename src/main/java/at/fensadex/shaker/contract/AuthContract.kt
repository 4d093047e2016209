package at.fensadex.shaker.contract

/**
 * This specifies the contract between the view and the presenter.
 */
interface AuthContract {
    interface View : BaseContract.View {
        fun onLoggedIn()
    }
    interface Presenter<V : View> : BaseContract.Presenter<V> {
        /**
         * Overrides inherit this false default and cannot declare a default of their own.
         */
        fun login(userName: String, password: String, stayLoggedIn: Boolean = false)
    }
}
