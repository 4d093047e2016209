package at.fensadex.shaker.contract

import com.peldelio.lotterysupportlibrary.common.System

/**
 * This specifies the contract between the view and the presenter.
 */
interface SystemTipOverviewContract {
    interface View : BaseContract.View {
        fun updateView(data: List<System>)
        fun openSystemTip(system: System)
    }

    interface Presenter : BaseContract.Presenter<View> {
        /**
         * Sets up the game rule object the presenter relies on before systems are shown.
         */
        fun initGameRuleObject()
    }
}
