package at.fensadex.shaker.contract

/**
 * This specifies the contract between the view and the presenter.
 */
interface EighteenBarContract {

    interface View : BaseContract.View {

        /**
         * Updates the Text displayed in this view
         */
        fun updateText(text: String)

    }

    /**
     * Text content and click handling live in the presenter; the view only renders.
     */
    interface Presenter : BaseContract.Presenter<View> {

        /**
         * Let the presenter know, that the user clicked on the text
         */
        fun onTextClick()

    }
}
