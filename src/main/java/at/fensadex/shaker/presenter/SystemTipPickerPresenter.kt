/*
 * Tracks a system tip while numbers are picked in two sections and reports progress to the view.
 * The lateinit system gives the target size of each section. A tip is complete when both section
 * sizes match, and the pending section names the single section still short. updateView chains the
 * base refresh with the picker data and the save button state.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.contract.SystemTipPickerContract

import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.common.SystemTip

import java.util.ArrayList

abstract class SystemTipPickerPresenter : BaseTipPickerPresenter<SystemTip, SystemTipPickerContract.View>(), SystemTipPickerContract.Presenter {

    val POWER_NUMBER_SECTION_POS = 0
    val LUCKY_NUMBER_SECTION_POS = 2

    /**
     * Must be set before any completeness or pending-section check, or access throws.
     */
    lateinit var system: System

    override fun attach(view: SystemTipPickerContract.View) {
        this.view = view
    }

    override fun detach(view: SystemTipPickerContract.View) {
        this.view = null
        compositeDisposable.dispose()
    }

    override fun checkTipIsComplete(): Boolean =
            currentTip.firstSectionsNumbers.size == system.firstSectionsNumbersCount &&
                    currentTip.secondSectionsNumbers.size == system.secondSectionsNumbersCount

    /**
     * Each call returns a tip with two new, empty lists.
     */
    override fun createEmptyTip(): SystemTip = SystemTip(ArrayList(), ArrayList())

    // Returns the section that still needs picks when the other one is complete, otherwise -1
    override fun getPendingPickingSection(): Int = when {
        // With section targets of 5 and 2 and picks of 5 and 1, this returns 2. With 4 and 2 it
        // returns 0, and with 5 and 2 or 4 and 1 it returns -1.
        currentTip.firstSectionsNumbers.size == system.firstSectionsNumbersCount &&
                currentTip.secondSectionsNumbers.size != system.secondSectionsNumbersCount -> LUCKY_NUMBER_SECTION_POS
        currentTip.secondSectionsNumbers.size == system.secondSectionsNumbersCount &&
                currentTip.firstSectionsNumbers.size != system.firstSectionsNumbersCount -> POWER_NUMBER_SECTION_POS
        else -> -1
    }

    override fun updateSingleTipPicker(section: Int) {
        // Refreshes only the headers before the one section view is redrawn.
        updateView(true)
        view?.updateSingleTipPickerView(section)
    }

    override fun updateView(updateOnlyHeaders: Boolean) {
        super.updateView(updateOnlyHeaders)
        view?.updateTipPickerView(generateTipPickerData(), updateOnlyHeaders)
        // The save button follows completeness, so it changes only when both sections hit their
        // exact targets.
        view?.updateSaveButton(checkTipIsComplete())
    }

}
