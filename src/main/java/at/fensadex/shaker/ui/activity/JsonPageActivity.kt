/*
 * Shows one content page, such as the imprint, support or privacy page, built from data the
 * JSONPagePresenter supplies. Callers start it through the companion functions, which put a
 * JSONPagePresenter.JSONPage value into the intent under EXTRAS_JSON_PAGE. onCreate reads that
 * value back, attaches the presenter with it and logs the matching analytics screen. The presenter
 * then calls setContent. That call swaps the placeholder toolbar title for the page title and has
 * JSONPartsRenderer draw the page into the container layout.
 */
package at.fensadex.shaker.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.presenter.JSONPagePresenter
import at.fensadex.shaker.util.JSONPartsRenderer
import at.fensadex.shaker.view.JSONPageView
import com.peldelio.lotterysupportlibrary.appservice.entities.JSONPage
import javax.inject.Inject

class JsonPageActivity : ShakerActivity(), JSONPageView {

    @Inject
    lateinit var presenter: JSONPagePresenter

    /**
     * Created with the activity when the object is constructed, before onCreate runs, and reused
     * for each setContent call.
     */
    private val renderer = JSONPartsRenderer(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_json_page_datenschutz)
        // A single space is a placeholder that shows an empty title until setContent supplies the
        // page title.
        setUpToolbar(" ")
        // Injection must happen before the presenter is attached below. The page value read next
        // must be present as a JSONPage, which each companion starter supplies.
        LottoShakerApplication.baseComponent.inject(this)

        (intent.extras.getSerializable(EXTRAS_JSON_PAGE) as JSONPagePresenter.JSONPage).let {
            presenter.attach(this, it)
            firePixel(it)
        }
    }

    private fun firePixel(jsonPage: JSONPagePresenter.JSONPage) {
        // Only IMPRESSUM and SUPPORT log a screen; PRIVACY and any other page log nothing.
        when (jsonPage) {
            JSONPagePresenter.JSONPage.IMPRESSUM ->
                analyticsModel.setCurrentScreen(this, AnalyticsModel.IMPRESSUM)

            JSONPagePresenter.JSONPage.SUPPORT ->
                analyticsModel.setCurrentScreen(this, AnalyticsModel.SUPPORT)

            else -> {}
        }
    }

    /**
     * Called back by the presenter with the loaded page. The rendered parts go into the container
     * layout, and the title replaces the placeholder.
     */
    override fun setContent(page: JSONPage) {
        findViewById<TextView>(R.id.toolbar_text).text = page.title
        renderer.render(findViewById<LinearLayout>(R.id.container), page)
    }

    private fun setUpToolbar(title : String){
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val ab = supportActionBar
        ab?.setDisplayShowHomeEnabled(false) // show or hide the default home button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowCustomEnabled(true) // enable overriding the default toolbar layout
        supportActionBar?.setDisplayShowTitleEnabled(false) // disable the default title element here (for centered title)

        (findViewById<ImageView>(R.id.w2dlogo)).visibility = View.GONE
        (findViewById<ImageView>(R.id.lotterylogo)).visibility = View.GONE

        findViewById<TextView>(R.id.toolbar_text).text = title
    }

    companion object {
        /**
         * The single key that all three starters write and onCreate reads, so the two sides stay
         * in sync through this constant.
         */
        val EXTRAS_JSON_PAGE = "jsonPage"

        /**
         * The three starters are identical except for the JSONPage value they pass.
         */
        fun startImprint(context: Context) {
            context.startActivity(
                Intent(context, JsonPageActivity::class.java)
                    .apply {
                        putExtra(EXTRAS_JSON_PAGE, JSONPagePresenter.JSONPage.IMPRESSUM)
                    }
            )
        }

        fun startSupport(context: Context) {
            context.startActivity(
                Intent(context, JsonPageActivity::class.java)
                    .apply {
                        putExtra(EXTRAS_JSON_PAGE, JSONPagePresenter.JSONPage.SUPPORT)
                    }
            )
        }

        fun startPrivacy(context: Context) {
            context.startActivity(
                Intent(context, JsonPageActivity::class.java)
                    .apply {
                        putExtra(EXTRAS_JSON_PAGE, JSONPagePresenter.JSONPage.PRIVACY)
                    }
            )
        }
    }
}
