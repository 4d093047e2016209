/*
 * Sets up process-wide services when the app starts and shares a few values through companion
 * statics. attachBaseContext installs MultiDex before onCreate runs. onCreate then starts Firebase
 * with offline persistence, builds the Dagger component and plants a debug logger. It builds the
 * user agent and sets up app rating, default fonts, Joda time, OneSignal push and Crashlytics.
 * Other classes read userAgent and baseComponent statically, so they must not read them before
 * onCreate has assigned them.
 */
package at.fensadex.shaker

import android.content.Context
import android.os.Build
import android.os.Debug
import android.support.multidex.MultiDex
import android.support.multidex.MultiDexApplication

import at.fensadex.shaker.di.BaseComponent
import at.fensadex.shaker.di.DaggerBaseComponent

import com.peldelio.lotterysupportlibrary.platformservice.entities.SessionData
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import com.kobakei.ratethisapp.RateThisApp
import com.onesignal.OneSignal

import io.fabric.sdk.android.Fabric

import java.util.Locale

import net.danlew.android.joda.JodaTimeAndroid

import timber.log.Timber

import uk.co.chrisjenx.calligraphy.CalligraphyConfig

class LottoShakerApplication : MultiDexApplication() {

    companion object {
        /**
         * Assigned in setupAppInfo; reading it earlier throws
         * UninitializedPropertyAccessException, as UserAgentInterceptor would.
         */
        @JvmStatic
        lateinit var userAgent: String
        @JvmStatic
        lateinit var baseComponent: BaseComponent
        /**
         * Starts null and nothing here assigns it, so readers must handle null.
         */
        @JvmStatic
        var sessionData: SessionData? = null
    }


    override fun onCreate() {
        super.onCreate()

        //Firebase
        FirebaseApp.initializeApp(this)
        val database = FirebaseDatabase.getInstance()
        // Firebase needs persistence set before any other use of this database instance, so it
        // comes straight after initialisation.
        database.setPersistenceEnabled(true)

        // The component receives the Application itself as its context.
        baseComponent = DaggerBaseComponent.builder()
                .context(this)
                .build()

        //Logger
        Timber.plant(Timber.DebugTree())

        setupAppInfo()

        initAppRatingLibrary()

        CalligraphyConfig.initDefault(CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Mark Simonson - Proxima Nova Soft Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build())

        //Jodatime
        JodaTimeAndroid.init(this)

        //OneSignal
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init()

        //CRASHLYTICS + FABRIC
        if (Debug.isDebuggerConnected()) {
            val crashlyticsKit = Crashlytics.Builder()
                    .core(CrashlyticsCore.Builder().disabled(true).build())
                    .build()
            Fabric.with(this, crashlyticsKit)
        }
        else {
            Fabric.with(this, Crashlytics())
        }

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Loads the secondary dex files before onCreate, so classes in them can be used during
        // startup.
        MultiDex.install(this)
    }


    private fun setupAppInfo() {
        val pInfo = packageManager.getPackageInfo(packageName, 0)
        val version = pInfo.versionName
        val versionCode = pInfo.versionCode
        // This local shadows the Application's packageName property; both hold the package read
        // above.
        val packageName = pInfo.packageName
        val packageFamilyInfo = getString(R.string.phoneType)

        // Gives e.g. "at.fensadex.shaker/2.1 (42; OS Android 9; Device Google Pixel 3; Family
        // phone)". %d follows Locale.US, so its digits are ASCII whatever the device's locale.
        userAgent = String.format(Locale.US,
                "%s/%s (%d; OS Android %s; Device %s %s; Family %s)",
                packageName,
                version,
                versionCode,
                Build.VERSION.RELEASE,
                Build.MANUFACTURER,
                Build.MODEL,
                packageFamilyInfo)
    }

    private fun initAppRatingLibrary() {
        val config = RateThisApp.Config(5, 7)
        config.setMessage(R.string.feedback_alert_rating_label)

        RateThisApp.init(config)
    }

}
