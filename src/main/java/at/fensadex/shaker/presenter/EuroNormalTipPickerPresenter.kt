/*
 * Backs a picker screen where the user builds one EuroMillions tip of five numbers and two stars,
 * either by hand or as a random quick tip. Each select or deselect edits `currentTip`, re-sorts
 * it, and calls `updateView(true)`. `generateTipPickerData`, `checkTipIsComplete` and
 * `getPendingPickingSection` then read that state against the two caps to build the sections,
 * headers and completion status. Schedulers and the game-rule source are passed up to the base
 * presenter.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.R
import at.fensadex.shaker.config.ShakerConstants
import at.fensadex.shaker.contract.NormalTipPickerContract
import at.fensadex.shaker.entity.TipPickerData
import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.util.QuickTipGenerator
import com.fasterxml.jackson.core.type.TypeReference
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kotlin.Pair

class EuroNormalTipPickerPresenter @Inject
constructor(
        @param:Named("ioScheduler")
        private val ioScheduler: Scheduler,
        @param:Named("mainScheduler")
        private val mainScheduler: Scheduler) : NormalTipPickerPresenter<EuroNormalTip>() {
    // These section positions are the values `getPendingPickingSection` returns to say which
    // section still needs picks.
    val NUMBER_SECTION_POS = 0

    val STAR_SECTION_POS = 2

    val MAX_STARS_COUNT = 2

    val MAX_NUMBERS_COUNT = 5

    public override fun addQuickTip() {
        val newTip = QuickTipGenerator.generateRandomEuromillionTip()

        // A tip equal to one already in `tips` is thrown away and a new one is drawn by a
        // recursive call, until a unique tip is found.
        if (tips.none { tip -> tip == newTip }) {
            updateTip(newTip)
        } else {
            // Duplicate of an existing tip, generate another one
            addQuickTip()
        }
    }

    override fun generateTipPickerData(): Map<String, TipPickerData> {
        val sectionData = LinkedHashMap<String, TipPickerData>()

        // Example: with three numbers picked, remainingCount is 2, and that count is used to
        // choose the header text.
        val remainingCount = MAX_NUMBERS_COUNT - currentTip.tips.size
        var headerText = resourceModel.getQuantitiyString(
                R.plurals.tip_picker_numbers_header,
                R.string.tip_picker_numbers_header_finished, remainingCount)
        // Each section is keyed by its header text, and LinkedHashMap keeps the numbers section
        // ahead of the stars section.
        sectionData.put(headerText, TipPickerData(
                TipPickerData.EURO_POWER_NUMBER,
                currentTip.tips,
                MAX_NUMBERS_COUNT,
                ShakerConstants.GameConstants.EURO_TIP_RANGE.first,
                ShakerConstants.GameConstants.EURO_TIP_RANGE.second,
                R.drawable.tip_picker_euro_number,
                R.color.red))

        val remainingStarsCount = MAX_STARS_COUNT - currentTip.stars.size
        headerText = resourceModel.getQuantitiyString(
                R.plurals.tip_picker_stars_header,
                R.string.tip_picker_stars_header_finished, remainingStarsCount)
        // Unlike the numbers section, the stars section is given no range, drawable or colour
        // here.
        sectionData.put(headerText, TipPickerData(
                TipPickerData.EURO_STAR_NUMBER,
                currentTip.stars,
                MAX_STARS_COUNT))

        return sectionData
    }

    override fun onTipNumberSelected(number: Int, numberType: Int) {
        if (numberType == TipPickerData.EURO_POWER_NUMBER) {
            // A pick past the cap is dropped without notice, but the view is still refreshed
            // below.
            if (currentTip.tips.size < MAX_NUMBERS_COUNT) {
                currentTip.tips.add(number)
            }
        } else {
            if (currentTip.stars.size < MAX_STARS_COUNT) {
                currentTip.stars.add(number)
            }
        }

        // Sorting after every change keeps the numbers in order however they were tapped.
        currentTip.sort()

        updateView(true)
    }

    override fun onTipNumberDeselected(number: Int, numberType: Int) {
        if (numberType == TipPickerData.EURO_POWER_NUMBER) {
            currentTip.tips.remove(number)
        } else {
            currentTip.stars.remove(number)
        }

        currentTip.sort()

        updateView(true)
    }

    override fun checkTipIsComplete(): Boolean {
        // True only when both lists are exactly full: five numbers and two stars.
        return !(currentTip.tips.size != MAX_NUMBERS_COUNT || currentTip.stars.size != MAX_STARS_COUNT)
    }

    override fun createEmptyTip(): EuroNormalTip {
        return EuroNormalTip(ArrayList(), ArrayList())
    }

    override fun getPendingPickingSection(): Int {
        // Example: 5 numbers and 1 star returns 2 (stars section); 3 numbers and 2 stars returns
        // 0; both full or both incomplete returns -1.
        return if (currentTip.tips.size == MAX_NUMBERS_COUNT && currentTip.stars.size != MAX_STARS_COUNT) {
            STAR_SECTION_POS
        } else if (currentTip.stars.size == MAX_STARS_COUNT && currentTip.tips.size != MAX_NUMBERS_COUNT) {
            NUMBER_SECTION_POS
        } else {
            -1
        }
    }

    override fun getIoScheduler(): Scheduler {
        return ioScheduler
    }

    override fun getMainScheduler(): Scheduler {
        return mainScheduler
    }

    override fun getGameRuleObject(): Observable<Pair<GameRule, GameRule>> {
        return gameDataProvider.getGameRulesForGame("EUROMILLIONS")
    }

    override fun attach(view: NormalTipPickerContract.View<EuroNormalTip>) {
        this.view = view
    }

    override fun detach(view: NormalTipPickerContract.View<EuroNormalTip>) {
        // Clearing the view stops later `view?.` calls from reaching a detached screen.
        this.view = null
        compositeDisposable.dispose()
    }

    override fun getTypeReference(): TypeReference<List<EuroNormalTip>> {
        // The anonymous subclass keeps the full generic type `List<EuroNormalTip>`, so Jackson can
        // deserialize into that element type.
        return object : TypeReference<List<EuroNormalTip>>() {

        }
    }
}
