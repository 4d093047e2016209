package at.fensadex.shaker.contract

/**
 * This specifies the contract between the view and the presenter.
 */
interface GameChoiceContract {
    /**
     * No methods of its own; only the base loading, error, info and login handling.
     */
    interface View : BaseContract.View
    interface Presenter : BaseContract.Presenter<View> {
        fun getGameRuleForGame(game: String)
    }
}
