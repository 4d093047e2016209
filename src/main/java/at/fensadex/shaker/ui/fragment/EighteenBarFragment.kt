/*
 * Acts as the view side of EighteenBarContract for the view_eighteenbar layout, which has one text
 * and one image. Dependencies are injected in onCreate, before onCreateView and onResume use them.
 * The presenter is attached in onResume and detached in onPause. Text taps go to the presenter,
 * which can answer through updateText or promptLogin. Image taps open WebActivity with a URL built
 * from an AppConfig value. The loading, error and info callbacks are only logged.
 */
package at.fensadex.shaker.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import at.fensadex.shaker.LottoShakerApplication
import at.fensadex.shaker.R
import at.fensadex.shaker.contract.EighteenBarContract
import at.fensadex.shaker.model.AppConfig
import at.fensadex.shaker.presenter.EighteenBarPresenter
import at.fensadex.shaker.ui.activity.LoginActivity
import at.fensadex.shaker.ui.activity.WebActivity

import javax.inject.Inject

import timber.log.Timber

class EighteenBarFragment : Fragment(), EighteenBarContract.View {

    @Inject
    lateinit var presenter: EighteenBarPresenter

    @Inject
    lateinit var appConfig: AppConfig

    private lateinit var textView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run here, before onCreateView and onResume read the lateinit presenter
        // or appConfig; reading either before injection throws
        // UninitializedPropertyAccessException.
        LottoShakerApplication.baseComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.view_eighteenbar, container, false)

        // Kept in a field so updateText can set it later; because it is lateinit, an updateText
        // call before onCreateView would throw.
        textView = view.findViewById<TextView>(R.id.text18bar)

        textView.setOnClickListener {
            presenter.onTextClick()
        }

        view.findViewById<ImageView>(R.id.image18bar).setOnClickListener {
            startJugendschutz()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Paired with detach in onPause, so the presenter is attached to this fragment only
        // between onResume and onPause.
        presenter.attach(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.detach(this)
    }

    override fun showLoadingIndicator(show: Boolean) {
        Timber.d("showLoadingIndicator: $show")
    }

    override fun onError(errorMsg: String?) {
        Timber.d("onError: $errorMsg")
    }

    override fun onInfo(infoMsg: String) {
        Timber.d("onInfo: $infoMsg")
    }

    override fun promptLogin() {
        startActivity(Intent(context, LoginActivity::class.java))
    }

    override fun updateText(text: String) {
        Timber.d("updateText")
        textView.text = text
    }

    private fun startJugendschutz() {
        val intent = Intent(activity, WebActivity::class.java)
        // A fixed base address is joined to whatever appConfig returns for "jugendschutz", with no
        // separator added between them.
        intent.putExtra(WebActivity.EXTRA_URL, "https://www.portal.example" + appConfig.getValue("jugendschutz"))
        startActivity(intent)
    }
}
