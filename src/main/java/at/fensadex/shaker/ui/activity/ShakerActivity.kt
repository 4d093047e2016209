/*
 * Base screen for the app's activities, injected with models and Rx schedulers, that shows
 * loading, info and error feedback and reacts to two outside sources. In onPostCreate it caches
 * the progress bar and content root, then subscribes to the user's interaction orders on the io
 * scheduler and shows each non-empty one as a dialog on the main scheduler. While the screen is
 * resumed, it listens to the Firebase "config" node and opens the maintenance screen when the
 * current time falls between the configured start and end dates. The order subscription lives
 * until onDestroy; the config listener lives only from onResume to onPause.
 */
package at.fensadex.shaker.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import at.fensadex.shaker.contract.BaseContract
import at.fensadex.shaker.entity.FirebaseAppConfig
import at.fensadex.shaker.interfaces.UserInteractionOrderHandler
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.model.UserModel

import com.peldelio.lotterysupportlibrary.platformservice.entities.UserInteractionOrder
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.onesignal.R

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Named

import org.joda.time.format.ISODateTimeFormat

import timber.log.Timber

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

abstract class ShakerActivity : AppCompatActivity(), BaseContract.View, UserInteractionOrderHandler {

    @Inject
    lateinit var analyticsModel: AnalyticsModel

    @Inject
    @field:Named("mainScheduler")
    lateinit var mainScheduler: Scheduler

    @Inject
    @field:Named("ioScheduler")
    lateinit var ioScheduler: Scheduler

    @Inject
    lateinit var userModel: UserModel

    private var progressBar: View? = null

    private var rootView: ViewGroup? = null

    private var userInteractionOrderDisposable: Disposable? = null

    /**
     * The init block calls keepSynced(true) on this node, so Firebase keeps a local copy current
     * even while the listener is detached between onPause and onResume.
     */
    private val configReference = FirebaseDatabase.getInstance().reference.child("config")

    /**
     * One shared instance, so removeEventListener in onPause detaches exactly what onResume added;
     * a snapshot with no data maps to null, which onFirebaseAppConfigChanged ignores.
     */
    private val valueEventListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            onFirebaseAppConfigChanged(dataSnapshot.getValue<FirebaseAppConfig>(FirebaseAppConfig::class.java))
        }

        override fun onCancelled(databaseError: DatabaseError) {
            databaseError.toException().printStackTrace()
        }
    }

    init {
        configReference.keepSynced(true)
    }

    /**
     * This runs after the subclass's onCreate has set its layout, so the lookups below can find
     * views from that layout.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Get progress bar container view if it exists
        val pbV = findViewById<View>(R.id.progressBar)
        // When the layout has no such view, progressBar stays null and showLoadingIndicator cannot
        // toggle a view.
        if (pbV != null) {
            progressBar = pbV
        }

        // The content frame's first child is used as the anchor for every Snackbar in onInfo and
        // onError.
        val rootV = findViewById<View>(android.R.id.content)
        if (rootV != null && rootV is ViewGroup) {
            rootView = rootV
        }

        if (handleUserInteractionOrder) {
            Timber.d("handle user interaction order = true")
            userInteractionOrderDisposable = userModel.getUserInteractionOrder()
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe({ userInteractionOrderOptional ->
                        val userInteractionOrder = userInteractionOrderOptional.value
                        // An empty optional means there is no pending order, and no dialog is
                        // shown.
                        if (userInteractionOrder != null) {
                            handleUserInteraction(userInteractionOrder)
                        }

                    }, { throwable -> throwable.printStackTrace() })
        } else {
            Timber.d("handle user interaction order = false")
        }

    }

    override fun showLoadingIndicator(isLoading: Boolean) {
        progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE

        if (progressBar == null && !isLoading) {
            Toast.makeText(this, "showLoadingIndicator: " + isLoading, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onInfo(infoMsg: String) {
        // Nothing is shown if no content root was found; the text is prefixed with "INFO: ".
        rootView?.let {
            val snackbar = Snackbar
                    .make(it.getChildAt(0), "INFO: $infoMsg", Snackbar.LENGTH_SHORT)
            snackbar.show()
        }
    }

    override fun onError(errorMsg: String?) {
        // Null messages and screens without a content root are skipped; errors differ from info
        // only by the red background and the missing prefix.
        if (errorMsg != null && rootView != null) {
            val snackbar = Snackbar
                    .make(rootView!!.getChildAt(0), errorMsg, Snackbar.LENGTH_SHORT)

            snackbar.view.setBackgroundColor(ContextCompat.getColor(this, at.fensadex.shaker.R.color.red))
            snackbar.show()
        }
    }

    override fun promptLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
    }

    /**
     * The base context is wrapped so Calligraphy can apply custom fonts to views inflated by this
     * activity.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onResume() {
        super.onResume()

        // Each resume attaches the listener, and Firebase then delivers the current config value,
        // so the maintenance check also runs on return to the screen.
        configReference.addValueEventListener(valueEventListener)
    }

    override fun onPause() {
        super.onPause()

        configReference.removeEventListener(valueEventListener)
    }

    override fun onDestroy() {
        // A destroyed screen shows no more user interaction orders
        userInteractionOrderDisposable?.dispose()
        super.onDestroy()
    }

    protected open fun onFirebaseAppConfigChanged(appConfig: FirebaseAppConfig?) {
        if (appConfig != null) {
            try {
                // A null or malformed date throws; the catch below logs it and skips the
                // maintenance screen. Example: a start one hour ago and an end tomorrow open
                // MaintenanceActivity, and an end that has already passed does not.
                val startDate = ISODateTimeFormat.dateTimeParser().parseDateTime(appConfig.startDate)

                if (startDate.isBeforeNow) {
                    val endDate = ISODateTimeFormat.dateTimeParser().parseDateTime(appConfig.endDate)

                    if (endDate.isAfterNow) {
                        val maintenanceActivityIntent = Intent(applicationContext, MaintenanceActivity::class.java)
                        maintenanceActivityIntent.putExtra("maintenanceMessage", appConfig.description)
                        maintenanceActivityIntent.putExtra("maintenanceTitle", appConfig.title)
                        // Every config change inside the window starts another maintenance
                        // activity, with the description and title passed as extras.
                        startActivity(maintenanceActivityIntent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    override fun handleUserInteraction(userInteractionOrder: UserInteractionOrder) {
        if (handleUserInteractionOrder) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(userInteractionOrder.headerText)
            builder.setMessage(userInteractionOrder.messageText)
            builder.setPositiveButton(userInteractionOrder.buttonText) { _, _ ->
                if ("shaker://acceptPrivacyPolicy" == userInteractionOrder.buttonLink) {
                    userModel.acceptPrivacyPolicy()
                }
            }
            builder.setCancelable(false)

            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Checked both before subscribing in onPostCreate and again before each dialog is built.
     */
    override val handleUserInteractionOrder: Boolean
        get() = true
}
