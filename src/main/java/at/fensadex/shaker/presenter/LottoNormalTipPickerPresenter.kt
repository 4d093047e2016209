/*
 * Drives the picker for a single Lotto tip of MAX_NUMBERS_COUNT numbers. The view reports taps
 * through onTipNumberSelected and onTipNumberDeselected, which edit currentTip, keep it sorted and
 * refresh the view. generateTipPickerData turns the current state into one section keyed by its
 * header text, and checkTipIsComplete reports when all six numbers are picked. Quick tips come
 * from QuickTipGenerator and are drawn again until they differ from the tips already held.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.R
import at.fensadex.shaker.config.ShakerConstants
import at.fensadex.shaker.entity.TipPickerData
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.peldelio.lotterysupportlibrary.util.QuickTipGenerator
import com.fasterxml.jackson.core.type.TypeReference
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kotlin.Pair

class LottoNormalTipPickerPresenter @Inject
constructor(
        @param:Named("ioScheduler")
        private val ioScheduler: Scheduler,
        @param:Named("mainScheduler")
        private val mainScheduler: Scheduler) : NormalTipPickerPresenter<LottoNormalTip>() {

    /**
     * A Lotto tip is 6 numbers of 1..45.
     */
    val MAX_NUMBERS_COUNT = 6

    public override fun addQuickTip() {
        val newTip = QuickTipGenerator.generateRandomLottoTip()

        // Recurses until the new tip equals none of the existing tips.
        if (tips.none { tip -> tip == newTip }) {
            updateTip(newTip)
        } else {
            addQuickTip()
        }
    }

    override fun generateTipPickerData(): Map<String, TipPickerData> {
        // LinkedHashMap keeps sections in insertion order. Lotto inserts only one.
        val sectionData = LinkedHashMap<String, TipPickerData>()

        // Lotto has the numbers section only; its header counts down the numbers still to pick.
        val remainingCount = MAX_NUMBERS_COUNT - currentTip.tips.size
        val headerText = resourceModel.getQuantitiyString(
                R.plurals.tip_picker_numbers_header,
                R.string.tip_picker_numbers_header_finished, remainingCount)
        sectionData.put(headerText, TipPickerData(
                TipPickerData.LOTTO_POWER_NUMBER,
                currentTip.tips,
                MAX_NUMBERS_COUNT,
                ShakerConstants.GameConstants.LOTTO_TIP_RANGE.first,
                ShakerConstants.GameConstants.LOTTO_TIP_RANGE.second,
                R.drawable.tip_picker_lotto_number,
                R.color.lottomain))

        return sectionData
    }

    override fun onTipNumberSelected(number: Int, numberType: Int) {
        // A seventh number is dropped, but the view is still refreshed.
        if (currentTip.tips.size < MAX_NUMBERS_COUNT) {
            currentTip.tips.add(number)
        }

        // Sorting after every change keeps the numbers in ascending order whatever the tap order.
        // For example, taps on 30, 5 and 12 give 5, 12, 30.
        currentTip.sort()

        updateView(true)
    }

    // Deselecting a number that is not in the tip leaves the tip unchanged, but the view is still
    // refreshed.
    override fun onTipNumberDeselected(number: Int, numberType: Int) {
        // remove(number) removes the value, not the index.
        currentTip.tips.remove(number)

        currentTip.sort()

        updateView(true)
    }

    override fun checkTipIsComplete(): Boolean {
        // True at exactly six numbers. The guard in onTipNumberSelected keeps the count from going
        // higher.
        return currentTip.tips.size == MAX_NUMBERS_COUNT
    }

    override fun createEmptyTip(): LottoNormalTip {
        return LottoNormalTip(ArrayList())
    }

    /**
     * With a single section there is never another section waiting, so nothing scrolls.
     */
    override fun getPendingPickingSection(): Int {
        return -1
    }

    // The schedulers are private constructor vals here, exposed through getter overrides, while
    // the betslip presenters override the scheduler properties directly.
    override fun getIoScheduler(): Scheduler {
        return ioScheduler
    }

    override fun getMainScheduler(): Scheduler {
        return mainScheduler
    }

    override fun getGameRuleObject(): Observable<Pair<GameRule, GameRule>> {
        return gameDataProvider.getGameRulesForGame("LOTTO")
    }

    override fun getTypeReference(): TypeReference<List<LottoNormalTip>> {
        // The anonymous subclass keeps the full List<LottoNormalTip> type at runtime, which
        // Jackson needs in order to read the list elements as LottoNormalTip.
        return object : TypeReference<List<LottoNormalTip>>() {

        }
    }
}
