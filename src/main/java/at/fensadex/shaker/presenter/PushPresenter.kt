/*
 * Connects a push-settings screen to PushModel. The two setStartingValue methods read the stored
 * choice for each game and preset the matching radio group. The setters write the chosen int
 * straight to the model without checking it.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.contract.PushContract
import at.fensadex.shaker.model.PushModel

import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class PushPresenter @Inject constructor(
    @Named("ioScheduler") private val ioScheduler: Scheduler,
    @Named("mainScheduler") private val mainScheduler: Scheduler,
    private val modelPush: PushModel
) :
        PushContract.Presenter {

    private var view: PushContract.View? = null

    override fun attach(view: PushContract.View) {
        Timber.v("attach")
        this.view = view
    }

    override fun detach(view: PushContract.View) {
        Timber.v("detach")
        this.view = null
    }

    override fun setStartingValueLotto() {
        // Does nothing when no view is attached, so call it after attach.
        view?.let { it.startRadioLotto(modelPush.getCurrentLottoChecked()) }

    }

    override fun setStartingValueEuro() {
        view?.let { it.startRadioEuro(modelPush.getCurrentEuroChecked()) }
    }

    override fun setLottoPushType(value: Int) {
        // The value is passed through unchanged; the range allowed for it is set by PushModel.
        modelPush.setLottoPushType(value)
    }

    override fun setEuroPushType(value: Int) {
        modelPush.setEuroPushType(value)
    }
}
