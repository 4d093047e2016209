/*
 * Home screen that shows a dashboard list of product banners and navigation entries, and leaves
 * data work to MainPresenter through the MainContract.View callbacks. onCreate builds the list and
 * starts in the logged-out state. It then lets the presenter set up the start screen and push
 * settings, forwards a VIEW deep link to UrlSchemeHandler, and may show a rate prompt. The
 * presenter is attached only between onStart and onStop. Banner and navigation clicks come back
 * through DashboardAdapterClickListener and are routed to other activities by product string or by
 * string resource id.
 */
package at.fensadex.shaker.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.widget.Toast
import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.config.ShakerConstants
import at.fensadex.shaker.contract.MainContract
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.presenter.MainPresenter
import at.fensadex.shaker.ui.adapter.DashboardAdapter
import at.fensadex.shaker.ui.adapter.DashboardAdapter.DashboardItem
import at.fensadex.shaker.ui.adapter.DashboardAdapter.ExtraItem
import at.fensadex.shaker.ui.adapter.DashboardAdapter.NavigationItem
import at.fensadex.shaker.util.UrlSchemeHandler
import at.fensadex.shaker.util.Utility
import com.kobakei.ratethisapp.RateThisApp
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*
import timber.log.Timber

class MainActivity : ShakerActivity(), MainContract.View, DashboardAdapter.DashboardAdapterClickListener {

    @Inject lateinit var presenter: MainPresenter
    @Inject lateinit var urlHandler: UrlSchemeHandler

    lateinit var adapter: DashboardAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super<ShakerActivity>.onCreate(savedInstanceState)
        // The layout must be set before the synthetic banner_recyclerview property is read below,
        // because that view is looked up in the content view.
        setContentView(R.layout.activity_main)

        // Injection must come before any use of presenter or urlHandler, since both are lateinit
        // and throw if they are read before it.
        LottoShakerApplication.baseComponent.inject(this)
        analyticsModel.setCurrentScreen(this, AnalyticsModel.HOME)

        initToolbar()

        banner_recyclerview.setHasFixedSize(true)
        banner_recyclerview.layoutManager = LinearLayoutManager(this)
        // The adapter is created before setLoggedIn(false), because setLoggedIn writes its
        // navigation items into this adapter.
        adapter = DashboardAdapter()
        adapter.setDashboardClickListener(this)
        banner_recyclerview.adapter = adapter

        // Starts with the logged-out navigation entries; a later setLoggedIn(true) swaps in the
        // longer list.
        setLoggedIn(false)
        presenter.onCreate()
        presenter.initStartScreen()
        presenter.setupPushSettings()

        // A launch through an ACTION_VIEW intent carries a URI in intent.data, which is handed to
        // the URL handler.
        if (intent.action == Intent.ACTION_VIEW) {
            urlHandler.handleURL(this, intent.data)
        }

        initRateAppDialog()
    }

    private fun initRateAppDialog() {
        // RateThisApp.onCreate records this launch, and shouldShowRateDialog then decides from the
        // library's stored counts whether to prompt.
        RateThisApp.onCreate(this)

        // Show a dialog if meets conditions
        if (RateThisApp.shouldShowRateDialog()) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.feedback_alert_survey_label)

            // Thumbs up leads to the rating question and thumbs down to the feedback question. The
            // later button has no listener, so it only dismisses the dialog.
            builder.setPositiveButton(R.string.feedback_alert_survey_button_thumbsup) { _, _ -> showRatingQuestionDialog() }

            builder.setNegativeButton(R.string.feedback_alert_survey_button_thumbsdown) { _, _ -> showFeedbackQuestionDialog() }

            builder.setNeutralButton(R.string.feedback_alert_survey_button_later, null)

            val dialog = builder.create()
            dialog.show()
        }
    }

    private fun showRatingQuestionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.feedback_alert_rating_label)

        // Opens the app's store listing through ACTION_VIEW and then opts out of further
        // RateThisApp prompts. Choosing later leaves the prompt able to appear again.
        builder.setPositiveButton(R.string.feedback_alert_rating_button_rate) { _, _ ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=at.fensadex.shaker")))

            RateThisApp.stopRateDialog(this)
        }

        builder.setNegativeButton(R.string.feedback_alert_rating_button_later, null)

        val dialog = builder.create()
        dialog.show()
    }

    private fun showFeedbackQuestionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.feedback_alert_mail_label)

        // Both yes and no call stopRateDialog, so either answer ends future prompts; only the
        // later button leaves them enabled.
        builder.setPositiveButton(R.string.feedback_alert_mail_button_yes) { _, _ ->
            startActivity(Intent.createChooser(Utility.getSupportEmailIntent(this), "Kontakformular senden"))

            RateThisApp.stopRateDialog(this)
        }

        builder.setNegativeButton(R.string.feedback_alert_mail_button_no) { _, _ -> RateThisApp.stopRateDialog(this) }

        builder.setNeutralButton(R.string.feedback_alert_mail_button_later, null)

        val dialog = builder.create()
        dialog.show()
    }

    override fun onStart() {
        super.onStart()
        // Attach and detach are paired in onStart and onStop, so the presenter holds this view
        // only while the activity is started.
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach(this)
    }

    override fun setBanners(banners: List<DashboardItem>) {
        adapter.setBanners(banners)
    }

    override fun showJokerBanner(title: String) {
        // Both jackpot banners are inserted at adapter position 1, each with its own drawable and
        // color pair.
        adapter.insertJackpotBanner(ExtraItem(title, R.drawable.joker, R.color.white, R.color.jokermain), 1)
    }

    override fun showLottoPlusBanner(title: String) {
        adapter.insertJackpotBanner(ExtraItem(title, R.drawable.lotto_plus, R.color.lottomain, R.color.lottoPlusYellow), 1)
    }

    override fun showForceUpdateDialog() {
        // A forced update opens DownloadApkActivity rather than a dialog, passing the UPDATE
        // download type under the "downloadType" extra.
        val intent = Intent(this, DownloadApkActivity::class.java)
        intent.putExtra("downloadType", DownloadApkActivity.DownloadType.UPDATE)
        startActivity(intent)
    }

    override fun setLoggedIn(isLoggedIn: Boolean) {
        Timber.d("setLoggedIn: $isLoggedIn")
        // Each NavigationItem is keyed by a string resource id that onNavigationItemClick switches
        // on, so a new entry needs a matching branch there. When logged in, the list has 7
        // entries: logout, game report, depot and the shared four (push, imprint, support,
        // privacy). When logged out, it has 5: login and the same four.
        if (isLoggedIn) {
            adapter.setNavigationItems(
                    arrayListOf(
                            NavigationItem(R.string.services_auth_logout),
                            NavigationItem(R.string.services_gamereport),
                            NavigationItem(R.string.services_depot),
                            NavigationItem(R.string.services_push_title),
                            NavigationItem(R.string.services_imprint),
                            NavigationItem(R.string.services_support),
                            NavigationItem(R.string.services_dataPrivacy)
                    )
            )
        } else {
            adapter.setNavigationItems(
                    arrayListOf(
                            NavigationItem(R.string.services_auth_login),
                            NavigationItem(R.string.services_push_title),
                            NavigationItem(R.string.services_imprint),
                            NavigationItem(R.string.services_support),
                            NavigationItem(R.string.services_dataPrivacy)
                    )
            )
        }
    }

    override fun onBannerClick(product: String) {
        Timber.d("onBannerClick: $product")
        // Matches the product string of the clicked banner, and an unmatched product does nothing.
        // Both ticket kinds open ProductCategoriesActivity and differ only in the
        // "input.product.name" extra.
        when (product) {
            "BREAKOPENTICKET" -> {
                val briefloseIntent = Intent(this, ProductCategoriesActivity::class.java)
                briefloseIntent.putExtra("input.product.name", "Brieflos")
                startActivity(briefloseIntent)
            }

            "SCRATCHOFFTICKET" -> {
                val rubbelloseIntent = Intent(this, ProductCategoriesActivity::class.java)
                rubbelloseIntent.putExtra("input.product.name", "Rubbellos")
                startActivity(rubbelloseIntent)
            }

            "LOTTO" -> {
                val gameChoiceLottoActivity = Intent(this, GameChoiceLottoActivity::class.java)
                startActivity(gameChoiceLottoActivity)
            }

            "EUROMILLIONS" -> {
                val gameChoiceEuroActivity = Intent(this, GameChoiceEuroActivity::class.java)
                startActivity(gameChoiceEuroActivity)
            }
        }
    }

    override fun onNavigationItemClick(itemId: Int) {
        // itemId is the string resource id the NavigationItem was built with. An id without a
        // branch shows a toast instead of navigating.
        when (itemId) {
            R.string.services_auth_login -> startActivity(Intent(this, LoginActivity::class.java))
            // Logout is handed to the presenter instead of starting an activity.
            R.string.services_auth_logout -> presenter.logout()
            R.string.services_dataPrivacy -> JsonPageActivity.startPrivacy(this)
            R.string.services_depot -> startActivity(Intent(this, DepotActivity::class.java))
            R.string.services_gamereport -> {
                val intent = Intent(this, WebActivity::class.java)
                // Game history opens in WebActivity, with a fixed address passed as EXTRA_URL.
                intent.putExtra(WebActivity.EXTRA_URL, "https://www.gaming-portal.example/gamehistory?replayPossible=false")
                startActivity(intent)
            }
            R.string.services_imprint -> JsonPageActivity.startImprint(this)
            R.string.services_push_title -> startActivity(Intent(this, PushAboActivity::class.java))
            R.string.services_support -> JsonPageActivity.startSupport(this)
            else -> Toast.makeText(this, "Navigation Item undefined!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun initToolbar() {
        // The action bar shows neither a title nor a home button, only a custom view.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(false)
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a login request answered with LOGIN_URI_RESPONSE_OK is handled. Its "login.uri"
        // extra is parsed and sent through the same URL handler as a launch deep link.
        if (requestCode == ShakerConstants.LOGIN_URI_REQUEST && resultCode == ShakerConstants.LOGIN_URI_RESPONSE_OK) {
            val uri = Uri.parse(data?.getStringExtra("login.uri"))
            urlHandler.handleURL(this, uri)
        }
    }
}
