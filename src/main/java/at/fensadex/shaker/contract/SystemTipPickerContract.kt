package at.fensadex.shaker.contract

import com.peldelio.lotterysupportlibrary.common.SystemTip

/**
 * This specifies the contract between the view and the presenter.
 */
interface SystemTipPickerContract {

    interface View : BaseTipPickerContract.View

    /**
     * Tip type is fixed to SystemTip; updateSingleTipPicker refreshes one section by index.
     */
    interface Presenter : BaseTipPickerContract.Presenter<SystemTip, View> {
        fun updateSingleTipPicker(section: Int)
    }
}
