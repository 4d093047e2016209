/*
 * Shows a web page inside the app in a WebView, using a URL, title, query string, orientation and
 * fullscreen flag passed as intent extras. onCreate reads the extras and applies fullscreen and
 * orientation before the layout is set. It then configures the toolbar, cookies and a
 * WebViewClient, and finally has the presenter add default and session parameters and inject
 * cookies before loading. The presenter is attached only between onResume and onPause and calls
 * back through exitGame and startUrl. The companion's open and openUrlWithParameter build the
 * launching intent.
 */
package at.fensadex.shaker.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.contract.WebActivityContract
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.presenter.WebActivityPresenter

import java.util.HashMap

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import timber.log.Timber

class WebActivity : ShakerActivity(), WebActivityContract.View {

    @Inject
    lateinit var presenter: WebActivityPresenter

    /**
     * Holds the title extra, or the URL when no title was passed; onPageFinished reads the extra
     * directly rather than this field.
     */
    var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before initUrl touches the lateinit presenter, which would otherwise throw on
        // first access.
        LottoShakerApplication.baseComponent.inject(this)

        var urlParam: String? = null
        var additionalQueryParams: String? = null

        if (intent.extras != null) {
            urlParam = intent.extras.getString(EXTRA_URL)
            title = intent.extras.getString(EXTRA_TITLE) ?: urlParam
            additionalQueryParams = intent.extras.getString(EXTRA_QUERY_PARAMS)

            // Runs before setContentView because requestWindowFeature inside it is rejected by
            // Android once content has been added.
            setOrientation()

        }
        // set content view
        setContentView(R.layout.activity_web)

        // Cookie settings and the WebViewClient are installed before initUrl so that the very
        // first load already uses them.
        this.initToolbar()
        this.initCookie()
        this.initCustomUrlHandling()
        this.initUrl(urlParam, additionalQueryParams)
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.detach(this)
    }

    override fun onDestroy() {
        // The page is replaced by a blank one before teardown, and the presenter updates customer
        // data before super.onDestroy.
        val webView = findViewById<WebView>(R.id.webView)
        if (webView != null) {
            webView.loadUrl("about:blank")
        }
        presenter.updateCustomerData()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back steps through the WebView's own history first and closes the screen only when there is
     * none; the toolbar's up arrow also ends up here.
     */
    override fun onBackPressed() {
        if (findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
        } else {
            finish()
        }
    }

    override fun exitGame() {
        val webView = findViewById<WebView>(R.id.webView)
        if (webView != null) {
            webView.loadUrl("about:blank")
        }
        finish()
    }

    override fun startUrl(url: String) {
        // Hands the URL to whatever app handles ACTION_VIEW for it, rather than loading it in this
        // WebView.
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(i)
    }

    /**
     * With a null URL nothing is loaded and the WebView stays empty; otherwise default, then
     * session, then extra parameters are added in that order.
     */
    private fun initUrl(urlParam: String?, additionalQueryParams: String?) {

        var url = urlParam

        if (url != null) {
            url = presenter.appendDefaultParameters(url)
        }

        val sessionData = presenter.getSessionData()

        if (sessionData != null) {
            // Adds two entries, the session token and the app view mode, each under the parameter
            // name that the session data supplies.
            val parameters = HashMap<String, String>()
            parameters[sessionData.sessionTokenName] = sessionData.sessionToken
            parameters[sessionData.viewmodeParameterName] = sessionData.viewmodeValueApp

            if (url != null) {
                url = presenter.appendCustomParameters(url, parameters)
            }
        }

        // Always joined with '&', so the URL is expected to carry a query by now; it is skipped
        // when the string already appears. An empty string is contained in every URL, so it never
        // appends.
        if (additionalQueryParams != null && url != null && !url.contains(additionalQueryParams)) {
            url += "&$additionalQueryParams"
        }

        if (url != null) {
            Timber.d("WebView: " + this + " - Loading Url: " + url)
            // Cookies go into the jar before loadUrl so the first request sends them.
            presenter.injectCookiesFromCookieJar(url)
            findViewById<WebView>(R.id.webView).loadUrl(url)
        }
    }

    private fun initCustomUrlHandling() {
        val webSettings = findViewById<WebView>(R.id.webView).settings

        webSettings.javaScriptEnabled = true

        findViewById<WebView>(R.id.webView).webChromeClient = WebChromeClient()
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the original URL; for the two custom
            // schemes the presenter's result decides this.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                Timber.v("shouldOverrideUrl")
                if (url.startsWith("gameportalapp://") || url.startsWith("shaker://")) {
                    return presenter.handleCustomUrls(url)
                }
                // PDFs are shown through the Google Docs viewer
                if (url.contains(".pdf")) {
                    findViewById<WebView>(R.id.webView).loadUrl("https://docs.google.com/viewer?url=" + Uri.encode(url))
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Flushes cookies set by the page. A passed title wins; otherwise the page's own
                // title is shown.
                CookieSyncManager.getInstance().sync()
                val titleText = findViewById<TextView>(R.id.toolbar_text)
                val titleParam = intent.extras.getString(EXTRA_TITLE)
                titleText.text = titleParam ?: view?.title
            }
        }
    }

    private fun initCookie() {
        // Creating the instance here is what lets CookieSyncManager.getInstance() in
        // onPageFinished succeed.
        CookieSyncManager.createInstance(this)

        CookieManager.getInstance().setAcceptCookie(true)

        // Third-party cookies can only be enabled per WebView from API 21 onward; older versions
        // skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance()
                    .setAcceptThirdPartyCookies(findViewById<WebView>(R.id.webView), true)
        }
    }

    /**
     * check if full screen should be forced and set options AND also check if orientation should be forced
     */
    private fun setOrientation() {
        if (intent.extras.getBoolean(EXTRA_FORCE_FULLSCREEN, false)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)

            // Fullscreen launches are reported to analytics as the game web view, all others as
            // the web view controller.
            analyticsModel.setCurrentScreen(this@WebActivity, AnalyticsModel.GAMEWEBVIEW)
        } else {
            analyticsModel.setCurrentScreen(this@WebActivity, AnalyticsModel.WEBVIEWCONTROLLER)
        }


        // -1 means no orientation was passed; only the exact landscape and portrait constants are
        // applied, and any other value leaves orientation unchanged.
        val requestedOrientation = intent.extras.getInt(EXTRA_FORCE_ORIENTATION, -1)

        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        }

        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    private fun initToolbar() {
        // The appbar view must be a Toolbar or this cast throws.
        setSupportActionBar(findViewById<View>(R.id.appbar) as Toolbar)
        // Show menu icon
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(false)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowCustomEnabled(true)
            ab.setDisplayShowTitleEnabled(false)
        }

        // Hide the appbar if player needs full-screen
        if (intent.extras.getBoolean(EXTRA_FORCE_FULLSCREEN, false)) {
            findViewById<View>(R.id.appbar).visibility = View.GONE
        }

        // Hide the appbar logo
        val w2dLogo = findViewById<ImageView>(R.id.w2dlogo)
        w2dLogo.visibility = View.GONE
        val lotteryLogo = findViewById<ImageView>(R.id.lotterylogo)
        lotteryLogo.visibility = View.GONE

        // Clear the appbar text
        val titleText = findViewById<TextView>(R.id.toolbar_text)
        // Starts empty; onPageFinished fills it in once a page has loaded.
        titleText.text = ""
    }

    companion object {
        /**
         * Intent extras
         * EXTRA_URL: url
         * EXTRA_TITLE: title
         * EXTRA_FORCE_ORIENTATION: int: requested screen orientation
         * EXTRA_FORCE_FULLSCREEN: boolean: true or false
         * EXTRA_QUERY_PARAMS: additional query parameters
         */
        val EXTRA_URL = "extra.url"
        val EXTRA_TITLE = "extra.title"
        val EXTRA_FORCE_ORIENTATION = "extra.forceorientation"
        val EXTRA_FORCE_FULLSCREEN = "extra.forcefullscreen"
        val EXTRA_QUERY_PARAMS = "extra.params"
        val APP_ID = "ShakerAppAndroid"

        @JvmStatic
        fun open(
                context: Context,
                url: String,
                additionalQueryParams: String?,
                title: String?,
                orientation: Int?, fullScreen: Boolean = false
        ) {
            // Title, orientation and query extras are only written when non-null, so the reading
            // side falls back to its defaults; fullscreen is always written.
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            if (title != null) {
                intent.putExtra(EXTRA_TITLE, title)
            }
            if (orientation != null) {
                intent.putExtra(EXTRA_FORCE_ORIENTATION, orientation)
            }
            if (additionalQueryParams != null) {
                intent.putExtra(EXTRA_QUERY_PARAMS, additionalQueryParams)
            }
            intent.putExtra(EXTRA_FORCE_FULLSCREEN, fullScreen)
            context.startActivity(intent)
        }

        fun openUrlWithParameter(
                context: Context,
                url: String,
                title: String?,
                orientation: Int?,
                params: Map<String, String>
        ) {
            // Builds a URL-encoded query from the map, with '&' only between pairs, e.g. {a: "1
            // 2", b: "x"} becomes "a=1%202&b=x". An empty map gives "", which initUrl then never
            // appends. The call below leaves fullScreen at its default of false.
            var isFirst = true
            var query: String = params.keys.fold("") { s: String, key: String ->
                s + (if (isFirst) {
                    "${Uri.encode(key)}=${Uri.encode(params[key])}"
                } else {
                    "&${Uri.encode(key)}=${Uri.encode(params[key])}"
                }.apply { isFirst = false })
            }

            open(context, url, query, title, orientation)
        }
    }

}
