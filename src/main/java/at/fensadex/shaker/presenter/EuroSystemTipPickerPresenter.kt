/*
 * Drives a EuroMillions system-tip picker on top of the inherited SystemTipPickerPresenter state:
 * system, currentTip and tips. User taps arrive through onTipNumberSelected and
 * onTipNumberDeselected. These edit the two number lists of currentTip, re-sort it and refresh the
 * view. generateTipPickerData turns the same state into two ordered picker sections whose headers
 * carry the remaining counts. addQuickTip fills in a random system tip instead, while
 * getTypeReference and getGameRuleObject supply the Jackson list type and the EUROMILLIONS rules.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.R
import at.fensadex.shaker.config.ShakerConstants
import at.fensadex.shaker.entity.TipPickerData

import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.peldelio.lotterysupportlibrary.util.QuickTipGenerator
import com.fasterxml.jackson.core.type.TypeReference

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kotlin.Pair

class EuroSystemTipPickerPresenter @Inject constructor(@Named("ioScheduler") private val ioScheduler: Scheduler,
                                                       @Named("mainScheduler") private val mainScheduler: Scheduler) : SystemTipPickerPresenter() {

    override fun getIoScheduler(): Scheduler = ioScheduler
    override fun getMainScheduler(): Scheduler = mainScheduler

    /**
     * Calls itself again until the random tip equals no entry in tips, so only a new tip reaches
     * updateTip.
     */
    override fun addQuickTip() {
        val tip = QuickTipGenerator.generateRandomEuroSystemTip(system)
        if (!tips.any { t -> t == tip }) {
            updateTip(tip)
        } else {
            // Retry with other numbers when we generate a tip that is already in the list!
            addQuickTip()
        }
    }

    override fun generateTipPickerData(): MutableMap<String, TipPickerData> {
        // LinkedHashMap keeps insertion order, so the numbers section always comes before the
        // stars section; because the keys are header strings, two equal headers would make the
        // second entry replace the first.
        val itemData = LinkedHashMap<String, TipPickerData>()
        // Counts the numbers still to pick, e.g. a system of 5 numbers with 2 chosen gives 3, and
        // that count selects the header text.
        val remaining = system.firstSectionsNumbersCount - currentTip.firstSectionsNumbers.size
        itemData[resourceModel.getQuantitiyString(R.plurals.tip_picker_numbers_header, R.string.tip_picker_numbers_header_finished, remaining)] =
                TipPickerData(TipPickerData.EURO_POWER_NUMBER, currentTip.firstSectionsNumbers, system.firstSectionsNumbersCount, ShakerConstants.GameConstants.EURO_TIP_RANGE.first, ShakerConstants.GameConstants.EURO_TIP_RANGE.second, R.drawable.tip_picker_euro_number, R.color.red)

        val remainingSuperNumbers = system.secondSectionsNumbersCount - currentTip.secondSectionsNumbers.size
        // The stars entry passes no range, drawable or color, so TipPickerData's own constructor
        // decides those.
        itemData[resourceModel.getQuantitiyString(R.plurals.tip_picker_stars_header, R.string.tip_picker_stars_header_finished, remainingSuperNumbers)] =
                TipPickerData(TipPickerData.EURO_STAR_NUMBER, currentTip.secondSectionsNumbers, system.secondSectionsNumbersCount)
        return itemData
    }

    override fun onTipNumberSelected(number: Int, numberType: Int) {
        if (numberType == TipPickerData.EURO_POWER_NUMBER) {
            // Selection is capped at the system's count: with 5 allowed and 5 already chosen, a
            // sixth tap is ignored, but the tip is still sorted and the view refreshed.
            if (currentTip.firstSectionsNumbers.size < system.firstSectionsNumbersCount) {
                currentTip.firstSectionsNumbers.add(number)
            }
        } else if (numberType == TipPickerData.EURO_STAR_NUMBER) {
            if (currentTip.secondSectionsNumbers.size < system.secondSectionsNumbersCount) {
                currentTip.secondSectionsNumbers.add(number)
            }
        }
        // Any other numberType changes no list, yet the tip is still sorted and redrawn.
        currentTip.sort()
        updateView(true)
    }

    override fun onTipNumberDeselected(number: Int, numberType: Int) {
        if (numberType == TipPickerData.EURO_POWER_NUMBER) {
            currentTip.firstSectionsNumbers.remove(number)
        } else if (numberType == TipPickerData.EURO_STAR_NUMBER) {
            currentTip.secondSectionsNumbers.remove(number)
        }
        currentTip.sort()
        updateView(true)
    }

    override fun getTypeReference(): TypeReference<List<SystemTip>> {
        // The anonymous subclass keeps List<SystemTip> as a generic type that Jackson can read at
        // runtime, which a plain class literal would lose.
        return object : TypeReference<List<SystemTip>>() {}
    }

    override fun getGameRuleObject(): Observable<Pair<GameRule, GameRule>> {
        return gameDataProvider.getGameRulesForGame("EUROMILLIONS")
    }
}
