/*
 * Blocking screen that shows a maintenance title and message taken from intent extras and ignores
 * the back button. It closes itself only when onFirebaseAppConfigChanged delivers a config whose
 * end date has passed or cannot be parsed.
 */
package at.fensadex.shaker.ui.activity

import android.os.Bundle
import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.entity.FirebaseAppConfig
import kotlinx.android.synthetic.main.activity_maintenance.*
import org.joda.time.format.ISODateTimeFormat

class MaintenanceActivity : ShakerActivity() {

    /**
     * Extra keys that callers must use when starting this activity; a missing extra leaves its
     * text view empty.
     */
    object BundleKeys {
        const val MAINTENANCE_MESSAGE = "maintenanceMessage"
        const val MAINTENANCE_TITLE = "maintenanceTitle"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance)
        LottoShakerApplication.baseComponent.inject(this)

        val message = intent?.extras?.getString(BundleKeys.MAINTENANCE_MESSAGE)
        val title = intent?.extras?.getString(BundleKeys.MAINTENANCE_TITLE)
        txtTitle.text = title
        txtMessage.text = message
    }

    // Back navigation is disabled while maintenance is shown
    override fun onBackPressed() {
    }

    override fun onFirebaseAppConfigChanged(appConfig: FirebaseAppConfig?) {
        // A null config is ignored and the screen stays open.
        if (appConfig != null) {
            try {
                // endDate is parsed as ISO 8601. For example, an end date one hour ago gives
                // isBeforeNow true and finishes the screen. A parse error also finishes it, so a
                // malformed date ends maintenance instead of leaving the screen open.
                val parser = ISODateTimeFormat.dateTimeParser()
                val endDate = parser.parseDateTime(appConfig.endDate)

                if (endDate.isBeforeNow) {
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        }
    }
}
