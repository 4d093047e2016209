/*
 * Lets the user step through a list of tips, one at a time. currentTipPos indexes tips, and a
 * position equal to tips.size stands for a new empty tip created by createEmptyTip. Each move
 * first calls saveTip, then changes the position, sets the toolbar title and scroll, and calls
 * updateView. updateView recomputes the save, back and forward flags that gate further moves.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.R
import at.fensadex.shaker.contract.NormalTipPickerContract

import com.peldelio.lotterysupportlibrary.common.NormalTip

abstract class NormalTipPickerPresenter<T : NormalTip> :
        BaseTipPickerPresenter<T, NormalTipPickerContract.View<T>>(),
        NormalTipPickerContract.Presenter<T, NormalTipPickerContract.View<T>> {

    /**
     * Section index the picker scrolls back to whenever the shown tip changes.
     */
    val DEFAULT_SECTION_POS = 0

    override fun attach(view: NormalTipPickerContract.View<T>) {
        this.view = view
    }

    override fun detach(view: NormalTipPickerContract.View<T>) {
        this.view = null
        compositeDisposable.dispose()
    }

    override fun updateView(updateOnlyHeaders: Boolean) {
        super.updateView(updateOnlyHeaders)
        view?.let { it.updateTipPickerView(generateTipPickerData(), updateOnlyHeaders) }
        view?.let { it.updateCurrentTip(currentTip) }
        val isTipComplete = checkTipIsComplete()
        // Save is allowed when the tip is complete, or when it is empty and other tips exist.
        view?.let { it.updateSaveButton((currentTip.isEmpty() && tips.size > 0) || isTipComplete) }
        // Going back needs a previous tip and a current tip that is either empty or complete, so a
        // half-filled tip blocks it.
        view?.let { it.setGoBackwardPossible(currentTipPos > 0 && (currentTip.isEmpty() || isTipComplete)) }
        // Going forward needs a complete tip and room for another pick; with maxPicksCount 12 and
        // 12 tips, forward is off.
        view?.let { it.setGoForwardPossible(isTipComplete && tips.size < gameRule.maxPicksCount) }
    }

    override fun showNextTip() {
        saveTip()
        currentTipPos += 1
        // Stepping past the last saved tip opens a fresh empty one instead of indexing out of
        // range.
        if (currentTipPos >= tips.size) {
            currentTip = createEmptyTip()
        } else {
            currentTip = tips[currentTipPos]
        }
        // The title is 1-based, so position 0 shows as tip 1.
        view?.let { it.updateToolbarTitle(String.format(resourceModel.getString(R.string.tipoverview_tips_count), currentTipPos + 1)) }
        view?.let { it.scrollToPosition(DEFAULT_SECTION_POS) }
        updateView(false)
    }

    override fun showPreviousTip() {
        saveTip()
        currentTipPos -= 1
        // This needs currentTipPos > 0 on entry; that is the condition setGoBackwardPossible
        // reports to the view.
        currentTip = tips[currentTipPos]
        view?.let { it.updateToolbarTitle(String.format(resourceModel.getString(R.string.tipoverview_tips_count), currentTipPos + 1)) }
        view?.let { it.scrollToPosition(DEFAULT_SECTION_POS) }
        updateView(false)
    }
}
