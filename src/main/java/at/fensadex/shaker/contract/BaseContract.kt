package at.fensadex.shaker.contract

interface BaseContract {
    interface View {

        /**
         * shows or hides a loading indicator in this [View]
         */
        fun showLoadingIndicator(show: Boolean)
        /**
         * handles errors
         * @param errorMsg optional message to display
         */
        fun onError(errorMsg: String?)

        /**
         * handles other informal messages
         * @param infoMsg message to display
         */
        fun onInfo(infoMsg: String)

        /**
         * display dialog that informs the User that he has to login
         */
        fun promptLogin()
    }

    /**
     * Declared in, so a presenter for a base view type can stand in where a more specific view's
     * presenter is expected.
     */
    interface Presenter<in V : View> {
        /**
         * attaches a view to the presenter
         */
        fun attach(view: V)

        /**
         * detaches a view from the presenter
         */
        fun detach(view: V)
    }
}
