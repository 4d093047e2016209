/*
 * Runs the screen that downloads the app package. initPresenter picks the screen texts by download
 * type. downloadApk works as a start/cancel toggle. The download itself runs on the io scheduler,
 * and its results arrive on the main scheduler. isDownloadInProgress is shared between the toggle
 * and the observer callbacks, so the button state and the cancel branch stay consistent. attach
 * must come before initPresenter and downloadApk, because every view call is skipped while view is
 * null.
 */
package at.fensadex.shaker.presenter

import at.fensadex.shaker.api.listeners.DownloadProgressListener
import at.fensadex.shaker.api.utils.DownloadProgressInterceptor
import at.fensadex.shaker.contract.DownloadApkContract
import at.fensadex.shaker.model.AppConfig
import at.fensadex.shaker.model.InstallModel
import at.fensadex.shaker.ui.activity.DownloadApkActivity
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class DownloadApkPresenter @Inject constructor(
        @Named("ioScheduler") private val ioScheduler: Scheduler,
        @Named("mainScheduler") private val mainScheduler: Scheduler
) : DownloadApkContract.Presenter {

    @Inject
    lateinit var appConfig: AppConfig
    @Inject
    lateinit var downloadProgressInterceptor: DownloadProgressInterceptor
    @Inject
    lateinit var installModel: InstallModel

    /**
     * Null before attach and after detach; every callback reaches the view through safe calls, so
     * results arriving then are dropped.
     */
    var view: DownloadApkContract.View? = null

    val compositeDisposable = CompositeDisposable()

    /**
     * Chooses the branch in downloadApk. It is reset by a delivered file, an error or a cancel.
     */
    var isDownloadInProgress = false
    var downloadType = DownloadApkActivity.DownloadType.UPGRADE

    /**
     * The stored type is read again by canCloseActivity. For UPGRADE, the config flag is parsed
     * with toBoolean, so any value other than "true" (ignoring case) passes false.
     */
    override fun initPresenter(downloadType: Int) {
        this.downloadType = downloadType
        when (downloadType == DownloadApkActivity.DownloadType.UPGRADE) {
            true -> view?.setUpgradeTexts(appConfig.getValue("shouldEnableDownloadButton").toBoolean())
            false -> view?.setUpdateTexts()
        }
    }

    /**
     * A second call while a download runs cancels it instead of starting another.
     */
    override fun downloadApk() {
        when (isDownloadInProgress) {
            true -> {
                isDownloadInProgress = false
                // clear rather than dispose, so the composite accepts the next download after a
                // cancel and no callbacks from the cancelled one arrive.
                compositeDisposable.clear()
                view?.onApkDownloadCancelled()
            }
            false -> {
                view?.showLoadingIndicator(true)
                isDownloadInProgress = true
                val appApkUrl = appConfig.getValue("appApkUrl")
                compositeDisposable.add(
                        installModel.downloadApk(appApkUrl)
                                .subscribeOn(ioScheduler)
                                .observeOn(mainScheduler)
                                .subscribeWith(object : DisposableObserver<File>() {
                                    override fun onComplete() {
                                        Timber.v("downloadApk:onComplete")
                                    }

                                    // The first emitted file is taken as the finished download;
                                    // onComplete only logs.
                                    override fun onNext(file: File) {
                                        Timber.v("downloadApk:onNext %s", file)
                                        isDownloadInProgress = false
                                        view?.showLoadingIndicator(false)
                                        view?.onApkDownloaded(file)
                                    }

                                    override fun onError(e: Throwable) {
                                        Timber.v("downloadApk:onError %s", e.message)
                                        view?.showLoadingIndicator(false)
                                        view?.onError(e.message)
                                        view?.onApkDownloadError()
                                        isDownloadInProgress = false
                                    }
                                })
                )
            }
        }
        // Runs after either branch, so the button shows true right after a start and false after a
        // cancel.
        view?.updateDownloadButton(isDownloadInProgress)
    }

    /**
     * Only an UPGRADE download lets the screen be closed.
     */
    override fun canCloseActivity(): Boolean {
        return downloadType == DownloadApkActivity.DownloadType.UPGRADE
    }

    /**
     * The interceptor holds a single listener, so this replaces any earlier one until
     * removeDownloadProgressListener clears it.
     */
    override fun setDownloadProgressListener(downloadProgressListener: DownloadProgressListener) {
        downloadProgressInterceptor.listener = downloadProgressListener
    }

    override fun removeDownloadProgressListener() {
        downloadProgressInterceptor.listener = null
    }

    override fun attach(view: DownloadApkContract.View) {
        this.view = view
    }

    override fun detach(view: DownloadApkContract.View) {
        this.view = null
        compositeDisposable.dispose()
    }
}
