package at.fensadex.shaker.contract

/**
 * This specifies the contract between the view and the presenter.
 */
interface PushContract {
    interface View : BaseContract.View {
        fun startRadioEuro(pushType: Int)
        fun startRadioLotto(pushType: Int)
    }

    interface Presenter : BaseContract.Presenter<View> {
        /**
         * value is one of the PUSH_EURO_* constants; setLottoPushType takes PUSH_LOTTO_* values.
         */
        fun setEuroPushType(value: Int)
        fun setLottoPushType(value: Int)
        fun setStartingValueEuro()
        fun setStartingValueLotto()
    }
}
