package at.fensadex.shaker.contract

import at.fensadex.shaker.api.listeners.DownloadProgressListener
import java.io.File

/**
 * This specifies the contract between the view and the presenter.
 */
interface DownloadApkContract {
    interface View : BaseContract.View {
        fun onApkDownloaded(file: File)
        fun onApkDownloadError()
        fun setUpgradeTexts(downloadButtonEnabled: Boolean)
        fun setUpdateTexts()
        fun onApkDownloadCancelled()
        fun updateDownloadButton(downloadInProgress: Boolean)
    }

    /**
     * Holds the download state, so canCloseActivity must be asked before the screen closes.
     */
    interface Presenter : BaseContract.Presenter<View> {
        fun initPresenter(downloadType: Int)
        fun downloadApk()

        /**
         * sets the Listener that retrieves the Progress of the Download
         */
        fun setDownloadProgressListener(downloadProgressListener: DownloadProgressListener)
        /**
         * Pair with setDownloadProgressListener so a closed view stops receiving progress
         * callbacks.
         */
        fun removeDownloadProgressListener()

        /**
         * This is used to allow the system to decide whether an apk Download is running.
         * @return returns whether the activity can/should be closed
         */
        fun canCloseActivity(): Boolean
    }
}
