/*
 * Declares the view and presenter interfaces shared by betslip screens, both generic over the tip
 * type so that a presenter drives only views of its own tip type. The presenter adds, deletes and
 * counts tips, sets the draw and joker counts, and prices and plays the betslip. The view receives
 * tips as a map from string keys to lists of item models, together with the changed position for
 * insertions and deletions.
 */
package at.fensadex.shaker.contract

import at.fensadex.shaker.entity.BetslipTipItemModel
import com.peldelio.lotterysupportlibrary.common.Tip
import org.joda.time.DateTime

interface BaseBetslipContract {

    interface View<T : Tip> : BaseContract.View {
        fun betslipInitFinished()
        fun enableTipButtons(enabled: Boolean)
        fun showBalanceErrorDialog()
        fun showPlayBetslipSuccess(message: String)
        fun showErrorDialog(errorMessage: String?)
        fun showErrorToast()
        fun updateTipInsertion(tips: Map<String, List<BetslipTipItemModel<T>>>, position: Int)
        fun updateTipDeletion(tips: Map<String, List<BetslipTipItemModel<T>>>, position: Int)
        fun setTips(tips: Map<String, List<BetslipTipItemModel<T>>>)

        fun updatePlayTipButton(betslipPrice: Double)

        fun setMainGameParticipationCount(mainGameParticipationCount: Int)

        fun setJokerParticipationCount(jokerParticipationCount: Int)

        fun setClosingDate(closingDate: DateTime)
        fun updateLottoPlusOption(option: String)
    }

    interface Presenter<T : Tip, V : View<T>> : BaseContract.Presenter<V> {
        /**
         * Adds a new full tip
         */
        fun addTip(newTip: T)
        fun updateTips()
        fun addQuickTip()

        fun deleteTip(tip: T, listPosition: Int)
        fun createNewBetslip()
        fun playBetslip()
        fun setLottoPlusOption(playLottoPlus: Boolean)
        /**
         * Returns the same map shape that the view's setTips and insertion and deletion updates
         * take, so its result can be handed straight to them.
         */
        fun generateTipList(): Map<String, List<BetslipTipItemModel<T>>>
        fun checkTipCount()


        fun isTipCountValid(): Boolean

        fun updateBetslipPrice()

        fun setDrawsCount(drawsCount: Int)

        fun setJokersCount(jokersCount: Int)
    }
}
