package at.fensadex.shaker.contract

import at.fensadex.shaker.entity.TipPickerData
import com.peldelio.lotterysupportlibrary.common.Tip

/**
 * This specifies the contract between the view and the presenter.
 */
interface BaseTipPickerContract {
    /**
     * Sections arrive as a string-keyed map, so their display order follows the map's iteration
     * order.
     */
    interface View : BaseContract.View {
        fun updateSaveButton(enabled: Boolean)
        fun updateToolbarTitle(title: String)

        /**
         * Updates the view that displays the tip picker
         */
        fun updateTipPickerView(data: Map<String, TipPickerData>, updateOnlyHeaders: Boolean)

        /**
         * Updates a single section of the view that displays the tip picker
         * @param section section to update
         */
        fun updateSingleTipPickerView(section: Int)

        /**
         * scrolls to a certain position in the list
         * @param position item position
         */
        fun scrollToPosition(position: Int)

        fun onNotifyPresenterReady()
    }

    /**
     * T is the tip type being edited; in V lets a presenter for the base view serve subclass
     * views.
     */
    interface Presenter<T : Tip, in V : BaseTipPickerContract.View> : BaseContract.Presenter<V> {
        /**
         * checks if the current tip is valid and has the correct number of tips
         * this can then be used to update the ui
         */
        fun checkTipCount()

        /**
         * adds a quick tip
         */
        fun addQuickTip()

        /**
         * allows to initialize the presenter with the latest data available
         */
        fun initPresenter()

        /**
         * generates all sections (+ items) for the tip picker
         */
        fun generateTipPickerData(): Map<String, TipPickerData>

        /**
         * saves the current tip
         */
        fun saveTip()

        /**
         * Resets the tip to be empty
         */
        fun clearTip()
        /**
         * received from the view if a tip number was pressed
         * @param number selected number
         * @param numberType type of the selected number
         */
        fun onTipNumberSelected(number: Int, numberType: Int)

        /**
         * received from the view if a tip number was pressed
         * @param number deselected number
         * @param numberType type of the deselected number
         */
        fun onTipNumberDeselected(number:Int, numberType: Int)

        /**
         * this lets the presenter update the tip, in a way that is saves the new state of the tip for later use
         * @param tip contains the new tip
         */
        fun updateTip(tip: T)

        /**
         * Presenter can initialize updates in the View
         * @param updateOnlyHeaders if set to true only the header texts will be set, if set to false the whole View will be updated
         */
        fun updateView(updateOnlyHeaders: Boolean)

        fun onSelectionChanged()
    }
}
