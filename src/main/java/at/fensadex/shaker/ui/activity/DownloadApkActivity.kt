/*
 * Shows a dialog-sized screen that downloads an app package through the injected presenter and
 * then hands the file to the system package installer. The activity is the presenter's contract
 * view (texts, button label, loading indicator) and also its DownloadProgressListener; both roles
 * are registered in onStart and removed in onDestroy. onPostCreate tells the presenter the
 * download type. A download starts only when write-storage permission is held, either straight
 * from the button or after the permission dialog grants it. A finished download opens the
 * installer and closes the screen, while cancellation or error resets the progress display.
 */
package at.fensadex.shaker.ui.activity

import android.Manifest
import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.support.v7.widget.AppCompatButton
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.api.listeners.DownloadProgressListener
import at.fensadex.shaker.config.ShakerConstants
import at.fensadex.shaker.contract.DownloadApkContract
import at.fensadex.shaker.presenter.DownloadApkPresenter

import java.io.File

import javax.inject.Inject

class DownloadApkActivity : ShakerActivity(), DownloadApkContract.View, DownloadProgressListener {

    /**
     * Values of the "downloadType" intent extra read in onPostCreate; a missing extra counts as
     * UPGRADE.
     */
    object DownloadType {
        const val UPDATE = 0
        const val UPGRADE = 1
    }

    @Inject
    lateinit var presenter: DownloadApkPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any presenter use, since the button listener, onStart and onPostCreate
        // all dereference the lateinit presenter.
        LottoShakerApplication.baseComponent.inject(this)
        setContentView(R.layout.activity_download_apk)

        // Full width but only content height gives a panel rather than a full screen, and with the
        // next line a tap outside it does not close it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setFinishOnTouchOutside(false)

        // Without permission the tap only raises the permission request, and the download is then
        // started from onRequestPermissionsResult.
        findViewById<AppCompatButton>(R.id.button_download).setOnClickListener { v ->
            if (checkPermission()) {
                presenter.downloadApk()
            }
        }

        // LayoutTransition.enableTransitionType exists only from API 16 on, hence the gate; it
        // animates size changes inside the root layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            val layout = findViewById<LinearLayout>(R.id.root)
            layout.layoutTransition
                    .enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    override fun setUpdateTexts() {
        setTitle(getString(R.string.app_update_title))
        findViewById<TextView>(R.id.info_text).setText(R.string.app_update_text)
        findViewById<AppCompatButton>(R.id.button_download).setText(R.string.app_update_title)
    }

    /**
     * With the download disabled the button is both hidden and made non-clickable, so only the
     * disabled title and message remain.
     */
    override fun setUpgradeTexts(downloadButtonEnabled: Boolean) {
        setTitle(getString(if (downloadButtonEnabled) R.string.download_apk_enabled_title else R.string.download_apk_disabled_title))
        val text = getString(if (downloadButtonEnabled) R.string.download_apk_enabled_message else R.string.download_apk_disabled_message)

        findViewById<AppCompatButton>(R.id.button_download).setText(R.string.download)
        with(findViewById<TextView>(R.id.info_text)) {
            setText(text)
        }
        findViewById<AppCompatButton>(R.id.button_download).isClickable = downloadButtonEnabled
        findViewById<AppCompatButton>(R.id.button_download).visibility = if (downloadButtonEnabled) View.VISIBLE else View.GONE
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onPostCreate runs after onStart, so the presenter is already attached to this view when
        // it is initialised with the type.
        presenter.initPresenter(intent.getIntExtra("downloadType", DownloadType.UPGRADE))
    }

    override fun onApkDownloaded(file: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = FileProvider.getUriForFile(this, "at.fensadex.shaker.fileprovider", file)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            // NEW_TASK lets the installer run in its own task, as this activity finishes right
            // after starting it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(intent)
        } else {
            val uri = Uri.fromFile(file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        finish()
    }

    override fun onApkDownloadCancelled() {
        resetDownload()
    }

    override fun onApkDownloadError() {
        resetDownload()
    }

    /**
     * Shared by cancel and error: hides the progress area and sets the label to 0 % through
     * update(0, 1, false), where length 1 avoids dividing by zero; the screen closes only if the
     * presenter allows it.
     */
    private fun resetDownload() {
        showLoadingIndicator(false)
        update(0, 1, false)
        findViewById<ProgressBar>(R.id.progress_bar).progress = 0
        if (presenter.canCloseActivity()) {
            finish()
        }
    }

    override fun updateDownloadButton(downloadInProgress: Boolean) {
        if (downloadInProgress) {
            findViewById<AppCompatButton>(R.id.button_download).text = getString(R.string.download_cancel)
        } else {
            findViewById<AppCompatButton>(R.id.button_download).text = getString(R.string.download)
        }
    }

    /**
     * Returns true only when write access is already granted; otherwise requests both storage
     * permissions and returns false.
     */
    fun checkPermission(): Boolean {
        if (!isPermissionGranted(this)) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                    ShakerConstants.RequestCodes.PERMISSION)
            return false
        } else {
            return true
        }
    }

    /**
     * Checks write access only; read access is never tested on its own.
     */
    fun isPermissionGranted(activity: Activity): Boolean {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result, the write permission in the request above, decides; a denied
        // request or one with empty results starts nothing.
        if (requestCode == ShakerConstants.RequestCodes.PERMISSION
                && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.downloadApk()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.setDownloadProgressListener(this)
        presenter.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.removeDownloadProgressListener()
        presenter.detach(this)
    }

    /**
     * Integer arithmetic on longs: 3 500 000 of 7 000 000 bytes gives 100 * 3500000 / 7000000 =
     * 50. The label change is posted to the view's queue so it runs on the UI thread.
     */
    override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
        val progress = 100 * bytesRead / contentLength
        findViewById<ProgressBar>(R.id.progress_bar).progress = progress.toInt()
        findViewById<TextView>(R.id.progress_value).post {
            findViewById<TextView>(R.id.progress_value).text = "$progress %"
        }
    }

    override fun showLoadingIndicator(show: Boolean) {
        findViewById<LinearLayout>(R.id.progress_container).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Back is ignored while the presenter reports that the screen may not be closed.
     */
    override fun onBackPressed() {
        if (presenter.canCloseActivity()) {
            super.onBackPressed()
        }
    }

}
