package at.fensadex.shaker.contract

import at.fensadex.shaker.entity.BetslipTipItemModel
import com.peldelio.lotterysupportlibrary.common.Tip

/**
 * This specifies the contract between the view and the presenter.
 */
interface NormalBetslipContract {
    /**
     * Adds list updates for favored tips on top of the base betslip view.
     */
    interface View<T : Tip> : BaseBetslipContract.View<T> {

        @Deprecated("Implementation in NormalBetslipActivity need some rework. Not working as intended")
        fun updateFavoredTipDeletion(tips: Map<String, List<BetslipTipItemModel<T>>>, removedItemRange: Pair<Int, Int>, updatedTipPosition: Int)

        fun updateFavoredTipInsertion(tips: Map<String, List<BetslipTipItemModel<T>>>, updatedTipPosition: Int)
    }

    /**
     * Extends the base betslip presenter with a favored tip list kept apart from the betslip's
     * tips.
     */
    interface Presenter<T : Tip, VT : BaseBetslipContract.View<T>> : BaseBetslipContract.Presenter<T, VT> {

        /**
         * adds the current tip to the favored tip list
         */
        fun storeTip(tip: T)

        /**
         * removes a tip from the favored tip list
         */
        fun deleteFavoredTip(tip: T, listPosition: Int)
    }
}
