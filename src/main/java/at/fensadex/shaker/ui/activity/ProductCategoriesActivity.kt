/*
 * Shows the categories of one product in a three-column staggered grid, with the product name
 * taken from the "input.product.name" intent extra. onCreate injects dependencies, attaches the
 * presenter, asks it for that product's categories and turns on the loading indicator. Results
 * arrive through setData, which passes the sections and product name to the adapter and only then
 * installs the adapter on the list. Taps on a card come back through onProductItemClicked, which
 * opens the card's URL in a WebActivity when the presenter reports a logged-in user and otherwise
 * asks for a login.
 */
package at.fensadex.shaker.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.contract.ProductCategoriesContract
import at.fensadex.shaker.model.AnalyticsModel
import at.fensadex.shaker.presenter.ProductCategoriesPresenter
import at.fensadex.shaker.ui.adapter.ProductCategoriesAdapter

import com.peldelio.lotterysupportlibrary.appservice.entities.CardSection

import javax.inject.Inject

class ProductCategoriesActivity : ShakerActivity(), ProductCategoriesContract.View, ProductCategoriesAdapter.ProductCategoriesAdapterItemClickListener {
    @Inject
    lateinit var presenter: ProductCategoriesPresenter

    /**
     * Created in onCreate but not put on the RecyclerView until setData runs, so the list stays
     * empty until the first result arrives.
     */
    private var adapter: ProductCategoriesAdapter? = null
    private var productName: String? = null

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the product name there is nothing to load, so the activity closes before
        // injection, layout or any presenter call.
        if (this.intent == null || !this.intent.hasExtra("input.product.name")) {
            finish()
            return
        }

        productName = this.intent.getStringExtra("input.product.name")

        LottoShakerApplication.baseComponent.inject(this)
        setContentView(R.layout.activity_product_categories)

        // The view is attached before getProductCategories is called, so it is already registered
        // when the request starts.
        presenter.attach(this)
        presenter.getProductCategories(productName!!)
        showLoadingIndicator(true)


        setUpToolbar(productName!!)

        // Three columns filling vertically; the same layout manager instance is also handed to the
        // adapter.
        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        val recyclerView = findViewById (R.id.list) as RecyclerView
        recyclerView.layoutManager = layoutManager
        adapter = ProductCategoriesAdapter(layoutManager)
        adapter?.setOnProductItemClickListener(this)

        // Only the exact names "Brieflos" and "Rubbellos" get a themed list background and an
        // analytics screen; any other name keeps the layout's default background and reports no
        // screen here.
        if (productName == "Brieflos") {
            (findViewById (R.id.list) as RecyclerView).setBackgroundResource(R.drawable.brieflos_gradient_background)
            analyticsModel.setCurrentScreen(this, AnalyticsModel.SPIELAUSWAHL_BRIEFLOS)
        } else if (productName == "Rubbellos") {
            val color = ContextCompat.getColor(this, R.color.scratchoffticketmain)
            (findViewById (R.id.list) as RecyclerView).setBackgroundColor(color)
            analyticsModel.setCurrentScreen(this, AnalyticsModel.SPIELAUSWAHL_RUBBEL)
        }
    }

    private fun setUpToolbar(gameName: String) {
        setSupportActionBar(findViewById (R.id.toolbar) as Toolbar)
        val actionBar = supportActionBar

        // The bar was just set from the layout's toolbar, so it is non-null; the up arrow stays
        // while the default title and both logos give way to toolbar_text.
        actionBar!!.setDisplayShowHomeEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(true)

        // enable custom view
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
        (findViewById(R.id.w2dlogo) as ImageView).visibility = View.GONE
        (findViewById(R.id.lotterylogo) as ImageView).visibility = View.GONE
        (findViewById(R.id.toolbar_text) as TextView).text = gameName
    }

    override fun setData(sections: List<CardSection>) {
        adapter?.setData(productName, sections)
        (findViewById(R.id.list) as RecyclerView).adapter = adapter
    }

    /**
     * A logged-in user gets the URL opened in landscape with the card's title; everyone else gets
     * a login prompt instead.
     */
    override fun onProductItemClicked(url: String, title: String?) {
        if (presenter.isLoggedIn()) {
            WebActivity.open(this, url, null, title, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, true)
        } else {
            promptLogin()
        }
    }

    //Download Apk Activity
    fun startDownloadApkDialog() {
        // The download screen is told which download to offer through the "downloadType" extra.
        val intent = Intent(this, DownloadApkActivity::class.java)
        intent.putExtra("downloadType", 1)
        startActivity(intent)
    }
}
