/*
 * Shows a page delivered as a JSONPage: the path from the launching intent goes to the injected
 * presenter, which later passes the page to setContent, where its title replaces the toolbar text
 * and JSONPartsRenderer fills the container layout.
 */
package at.fensadex.shaker.ui.activity

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.presenter.JSONPagePresenter
import at.fensadex.shaker.util.JSONPartsRenderer
import at.fensadex.shaker.view.JSONPageView

import com.peldelio.lotterysupportlibrary.appservice.entities.JSONPage

import javax.inject.Inject

class DynamicJSONPageActivity : ShakerActivity(), JSONPageView {

    @Inject
    lateinit var presenter: JSONPagePresenter

    /**
     * Created with this activity during construction, before onCreate, and used for each
     * setContent call.
     */
    private val renderer = JSONPartsRenderer(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_json_page_datenschutz)
        // Runs before injection and shows a fixed initial title until setContent sets the page
        // title.
        setUpToolbar("hallo")
        LottoShakerApplication.baseComponent.inject(this)

        val jsonPagePath = intent?.extras?.getString("jsonpageactivity.extra.jsonpagepath")
        // Without the path extra the presenter is never attached, so no page is loaded and the
        // initial title stays.
        if (jsonPagePath != null) {
            presenter.attach(this, jsonPagePath)
        }
    }

    override fun setContent(page: JSONPage) {
        findViewById<TextView>(R.id.toolbar_text).text = page.title
        val container = findViewById<LinearLayout>(R.id.container)

        renderer.render(container, page)
    }

    override fun showLoadingIndicator(show: Boolean) {
        super.showLoadingIndicator(show)
    }

    /**
     * Hides both logos and the standard title so only toolbar_text is shown, with the up arrow
     * enabled.
     */
    private fun setUpToolbar(title: String) {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBar = supportActionBar!!
        actionBar.setDisplayShowHomeEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowCustomEnabled(true)  // Titelansicht einblenden
        actionBar.setDisplayShowTitleEnabled(false) // Standard Titel ausblenden
        findViewById<ImageView>(R.id.w2dlogo).visibility = View.GONE
        findViewById<ImageView>(R.id.lotterylogo).visibility = View.GONE
        findViewById<TextView>(R.id.toolbar_text).text = title
    }
}
