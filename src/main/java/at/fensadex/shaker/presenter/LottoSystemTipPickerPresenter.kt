package at.fensadex.shaker.presenter

import at.fensadex.shaker.R
import at.fensadex.shaker.config.ShakerConstants
import at.fensadex.shaker.entity.TipPickerData

import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.fasterxml.jackson.core.type.TypeReference

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kotlin.Pair

class LottoSystemTipPickerPresenter @Inject constructor(@param:Named("ioScheduler") private val ioScheduler: Scheduler,
                                                        @param:Named("mainScheduler") private val mainScheduler: Scheduler) : SystemTipPickerPresenter() {

    companion object {
        /**
         * Section indexes in the picker when the system has power numbers, for
         * updateSingleTipPicker; not adapter positions.
         */
        const val POWER_NUMBER_SECTION = 0
        const val LUCKY_NUMBER_SECTION = 1

        /**
         * A random Lotto system tip: as many power and lucky numbers as the system sets, all of
         * 1..45 and none used twice, since both sections share the one range.
         */
        fun generateRandomTip(system: System): SystemTip {
            val numbers = (ShakerConstants.GameConstants.LOTTO_TIP_RANGE.first..ShakerConstants.GameConstants.LOTTO_TIP_RANGE.second).shuffled()
            val powerNumbers = numbers.take(system.firstSectionsNumbersCount).sorted()
            val luckyNumbers = numbers.drop(system.firstSectionsNumbersCount).take(system.secondSectionsNumbersCount).sorted()
            return SystemTip(powerNumbers.toMutableList(), luckyNumbers.toMutableList())
        }
    }

    /**
     * Calls itself until the generated tip is not already in tips.
     */
    override fun addQuickTip() {
        val tip = generateRandomTip(system)
        if (!tips.any { t -> t == tip }) {
            updateTip(tip)
        } else {
            addQuickTip()
        }
    }

    override fun generateTipPickerData(): Map<String, TipPickerData> {
        val itemData = LinkedHashMap<String, TipPickerData>()
        val range = ShakerConstants.GameConstants.LOTTO_TIP_RANGE

        // Power numbers are the system's bankers and only some systems have them; a number picked
        // in one section is disabled in the other.
        if (system.firstSectionsNumbersCount > 0) {
            val remainingPower = system.firstSectionsNumbersCount - currentTip.firstSectionsNumbers.size
            val powerHeader = when (remainingPower) {
                0 -> "Alle Bankzahlen gewählt"
                1 -> "Noch 1 Bankzahl wählen"
                else -> "Noch $remainingPower Bankzahlen wählen"
            }
            itemData[powerHeader] =
                    TipPickerData(TipPickerData.LOTTO_POWER_NUMBER, currentTip.firstSectionsNumbers, ArrayList(currentTip.secondSectionsNumbers),
                            system.firstSectionsNumbersCount, range.first, range.second, R.drawable.tip_picker_lotto_number, R.color.lottomain)
        }

        val remaining = system.secondSectionsNumbersCount - currentTip.secondSectionsNumbers.size
        itemData[resourceModel.getQuantitiyString(R.plurals.tip_picker_numbers_header, R.string.tip_picker_numbers_header_finished, remaining)] =
                TipPickerData(TipPickerData.LOTTO_LUCKY_NUMBER, currentTip.secondSectionsNumbers, ArrayList(currentTip.firstSectionsNumbers),
                        system.secondSectionsNumbersCount, range.first, range.second, R.drawable.tip_picker_lotto_number, R.color.lottomain)
        return itemData
    }

    override fun onTipNumberSelected(number: Int, numberType: Int) {
        if (numberType == TipPickerData.LOTTO_POWER_NUMBER) {
            // Selections beyond the system's count are dropped, but the view is still refreshed.
            if (currentTip.firstSectionsNumbers.size < system.firstSectionsNumbersCount) {
                currentTip.firstSectionsNumbers.add(number)
            }
        } else if (numberType == TipPickerData.LOTTO_LUCKY_NUMBER) {
            if (currentTip.secondSectionsNumbers.size < system.secondSectionsNumbersCount) {
                currentTip.secondSectionsNumbers.add(number)
            }
        }
        currentTip.sort()
        updateOtherSection(numberType)
    }

    override fun onTipNumberDeselected(number: Int, numberType: Int) {
        if (numberType == TipPickerData.LOTTO_POWER_NUMBER) {
            currentTip.firstSectionsNumbers.remove(number)
        } else if (numberType == TipPickerData.LOTTO_LUCKY_NUMBER) {
            currentTip.secondSectionsNumbers.remove(number)
        }
        currentTip.sort()
        updateOtherSection(numberType)
    }

    /**
     * The other section is bound again, so it shows the changed number as disabled or free. With
     * no power numbers there is no other section.
     */
    private fun updateOtherSection(numberType: Int) {
        if (system.firstSectionsNumbersCount > 0) {
            updateSingleTipPicker(if (numberType == TipPickerData.LOTTO_POWER_NUMBER) LUCKY_NUMBER_SECTION else POWER_NUMBER_SECTION)
        } else {
            updateView(true)
        }
    }

    override fun getTypeReference(): TypeReference<List<SystemTip>> {
        return object : TypeReference<List<SystemTip>>() {}
    }

    override fun getIoScheduler(): Scheduler {
        return ioScheduler
    }

    override fun getMainScheduler(): Scheduler {
        return mainScheduler
    }

    /**
     * Rules are looked up under the "LOTTO" game key.
     */
    override fun getGameRuleObject(): Observable<Pair<GameRule, GameRule>> {
        return gameDataProvider.getGameRulesForGame("LOTTO")
    }
}
