package at.fensadex.shaker.contract

import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.common.Tip

/**
 * This specifies the contract between the view and the presenter.
 */
interface SystemBetslipContract {
    interface View<T : Tip> : BaseBetslipContract.View<T>
    interface Presenter<T : Tip, VT : BaseBetslipContract.View<T>> : BaseBetslipContract.Presenter<T, VT> {
        /**
         * Declared var, so implementations must allow the system to be replaced after creation.
         */
        var system: System
    }
}
