/*
 * Adds stepping between tips to the tip picker contract: the presenter moves to the previous or
 * next tip, while the view toggles its back and forward controls and shows that tip.
 */
package at.fensadex.shaker.contract

import com.peldelio.lotterysupportlibrary.common.Tip

/**
 * This specifies the contract between the view and the presenter.
 */
interface NormalTipPickerContract {

    interface View<T : Tip> : BaseTipPickerContract.View {

        fun setGoForwardPossible(goForwardPossible: Boolean)
        fun setGoBackwardPossible(goBackwardPossible: Boolean)
        fun updateCurrentTip(tip: T)
    }

    interface Presenter<T : Tip, in V: BaseTipPickerContract.View> : BaseTipPickerContract.Presenter<T, V> {

        fun showPreviousTip()
        fun showNextTip()
    }
}
