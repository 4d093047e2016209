/*
 * Collects a user's login data, hands it to AuthPresenter and returns a result to whichever screen
 * started it. An optional "login.uri" extra is kept in uri and sent back unchanged. It is returned
 * with LOGIN_URI_RESPONSE_OK when onLoggedIn fires, and with LOGIN_URI_RESPONSE_FAIL on back or
 * toolbar up. The presenter is attached between onStart and onStop and calls back into
 * showLoadingIndicator and onLoggedIn. The register and forgot-password links open web pages whose
 * addresses come from AppConfig keys. The email field is prefilled from the presenter's encrypted
 * preferences under "w2d_user".
 */
package at.fensadex.shaker.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.Toolbar
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.config.ShakerConstants
import at.fensadex.shaker.contract.AuthContract
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.model.AppConfig
import at.fensadex.shaker.presenter.AuthPresenter
import at.fensadex.shaker.util.Utility
import javax.inject.Inject

class LoginActivity: ShakerActivity(), AuthContract.View{

    @Inject
    lateinit var presenter: AuthPresenter

    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Stays null when the caller passes no extras; it is echoed back in both the success and the
     * failure result.
     */
    private var uri : String ? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)

        // Must come before the email prefill at the end of onCreate, which reads the injected
        // presenter.
        LottoShakerApplication.baseComponent.inject(this)

        // Without this check, a screen launched with no extras would fail on the non-null
        // assertion.
        if(intent.extras != null)
            uri = intent.extras!!.getString("login.uri")

        analyticsModel.setCurrentScreen(this, AnalyticsModel.LOGIN)


        initToolbar()
        // The span runs from 0 to the full text length, so the whole forgot-password label is
        // underlined.
        val text = (findViewById<TextView>(R.id.forgotPassword)).text
        val spanString = SpannableString(text)
        spanString.setSpan(UnderlineSpan(), 0, text.length, 0)
        (findViewById<TextView>(R.id.forgotPassword)).text = spanString
        (findViewById<TextView>(R.id.responsibleGamingLinks)).text = Html.fromHtml(getString(R.string.login_responsible_gaming_description))
        (findViewById<TextView>(R.id.responsibleGamingLinks)).setOnClickListener {
            Utility.executeAction(this@LoginActivity, "http://www.play-info.example")
        }

        (findViewById<AppCompatButton>(R.id.btn_login)).setOnClickListener{
            val username = (findViewById<EditText>(R.id.edt_email)).text.toString()
            val password = (findViewById<EditText>(R.id.edt_password)).text.toString()

            // If either field is empty, the tap is ignored without any message and no login
            // request is made.
            if(username.isNotEmpty() && password.isNotEmpty()){
                // The checkbox state is passed as the third login argument. It is read only at the
                // moment of the tap.
                val stayLoggedIn = (findViewById<CheckBox>(R.id.cb_stay_logged_in)).isChecked

                presenter.login(username, password, stayLoggedIn)
            }
        }

        (findViewById<AppCompatButton>(R.id.registerButton)).setOnClickListener{
            val title = getString(R.string.login_register_title)
            // The register address is looked up in AppConfig on each tap rather than cached.
            val link = appConfig.getValue("W2DMobileWebRegisterURLString")

            Utility.startHtmlSiteIntent(this, title, link)
        }

        (findViewById<TextView>(R.id.forgotPassword)).setOnClickListener{
            val title = getString(R.string.login_forgot_login_data)
            val link = appConfig.getValue("W2DMobileWebLostPasswordURLString")

            Utility.startHtmlSiteIntent(this, title, link)
        }

        (findViewById<EditText>(R.id.edt_email)).setText(presenter.encryptedSharedPreferences.getString("w2d_user", ""))
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach(this)
    }

    /**
     * Disabling the button while loading stops another tap from sending a second login request.
     * Both branches keep the spinner and the button state opposite.
     */
    override fun showLoadingIndicator(show: Boolean) {
        if(show){
            (findViewById<ProgressBar>(R.id.progressBar)).visibility = View.VISIBLE
            (findViewById<AppCompatButton>(R.id.btn_login)).isEnabled = false
        }else{
            (findViewById<ProgressBar>(R.id.progressBar)).visibility = View.GONE
            (findViewById<AppCompatButton>(R.id.btn_login)).isEnabled = true
        }
    }

    /**
     * Routes the toolbar up arrow through onBackPressed, so it yields the same FAIL result as the
     * hardware back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home ->{
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns the stored uri so the calling screen can continue to the target it wanted before
     * login.
     */
    override fun onLoggedIn() {
        val i = Intent()
        i.putExtra("login.uri", uri)
        setResult(ShakerConstants.LOGIN_URI_RESPONSE_OK, i)
        finish()
    }

    /**
     * Replaces the default back handling, so leaving this screen without logging in always reports
     * LOGIN_URI_RESPONSE_FAIL together with the uri.
     */
    override fun onBackPressed() {
        val i = Intent()
        i.putExtra("login.uri", uri)
        setResult(ShakerConstants.LOGIN_URI_RESPONSE_FAIL, i)
        finish()
    }
    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayShowHomeEnabled(false) // show or hide the default home button
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowCustomEnabled(true) // enable overriding the default toolbar layout
            it.setDisplayShowTitleEnabled(false) // disable the default title element here (for centered title)
        }


       (findViewById<ImageView>(R.id.w2dlogo)).visibility = View.GONE
       (findViewById<ImageView>(R.id.lotterylogo)).visibility = View.GONE

        // The two logos are hidden above, leaving only the login title in the toolbar.
        findViewById<TextView>(R.id.toolbar_text).text =
                getString(R.string.login_login)
        }

    override val handleUserInteractionOrder get() = false
}
