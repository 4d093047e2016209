/*
 * Routes incoming app-link URIs to screens by host: report and depot need a logged-in user, games
 * is resolved further by its path, and any other host is ignored. For games, the first path
 * segment picks lotto, euromillions or one of two ticket product lists. For lotto and
 * euromillions, an optional second segment picks a betslip mode through handleGame. When no user
 * is logged in, the URI is handed to the login screen, which is started for a result under
 * ShakerConstants.LOGIN_URI_REQUEST. The single injected instance holds only the UserModel, which
 * is read again on each call.
 */
package at.fensadex.shaker.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import at.fensadex.shaker.R
import at.fensadex.shaker.config.ShakerConstants
import at.fensadex.shaker.model.UserModel
import at.fensadex.shaker.ui.activity.BaseBetslipActivity
import at.fensadex.shaker.ui.activity.DepotActivity
import at.fensadex.shaker.ui.activity.EuroNormalBetslipActivity
import at.fensadex.shaker.ui.activity.EuroSystemTipOverviewActivity
import at.fensadex.shaker.ui.activity.GameChoiceEuroActivity
import at.fensadex.shaker.ui.activity.GameChoiceLottoActivity
import at.fensadex.shaker.ui.activity.LoginActivity
import at.fensadex.shaker.ui.activity.LottoNormalBetslipActivity
import at.fensadex.shaker.ui.activity.LottoSystemTipOverviewActivity
import at.fensadex.shaker.ui.activity.ProductCategoriesActivity
import at.fensadex.shaker.ui.activity.WebActivity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UrlSchemeHandler @Inject constructor(private val userModel: UserModel) {

    fun handleURL(context: Context, uri: Uri) {
        val host = uri.host
        when (host) {
            "report" -> handleReport(context, uri)

            "depot" -> handleDepot(context, uri)

            "games" -> handleGames(context, uri)

        }
    }

    /**
     * Logged-in users open the depot directly. Everyone else starts login for a result, with the
     * full URI string under login.uri; the cast requires the context to be an Activity.
     */
    private fun handleDepot(context: Context, uri: Uri) {
        if (userModel.isLoggedIn()) {
            val depotIntent = Intent(context, DepotActivity::class.java)
            context.startActivity(depotIntent)

        } else {
            val loginIntent = Intent(context, LoginActivity::class.java)
            loginIntent.putExtra("login.uri", uri.toString())
            (context as Activity).startActivityForResult(loginIntent, ShakerConstants.LOGIN_URI_REQUEST)
        }
    }

    /**
     * Uses the same login gate as handleDepot, but the logged-in case opens a WebActivity on a
     * fixed game-history page.
     */
    private fun handleReport(context: Context, uri: Uri) {
        if (userModel.isLoggedIn()) {
            val gameReportIntent = Intent(context, WebActivity::class.java).apply {
                putExtra(WebActivity.EXTRA_URL, "https://www.gaming-portal.example/gamehistory?replayPossible=false")
            }
            context.startActivity(gameReportIntent)

        } else {
            val loginIntent = Intent(context, LoginActivity::class.java)
            loginIntent.putExtra("login.uri", uri.toString())
            (context as Activity).startActivityForResult(loginIntent, ShakerConstants.LOGIN_URI_REQUEST)
        }
    }

    private fun handleGames(context: Context, uri: Uri) {
        // A path like "/lotto/normal" splits into ["", "lotto", "normal"], so index 1 is the game
        // and a size of 3 means a mode segment is present. A link without a game opens nothing.
        val segments = (uri.path ?: "").split("/")
        // An empty path splits to [""], so getOrNull gives null and no branch runs.
        when (segments.getOrNull(1)) {
            "lotto" -> {
                // Exactly three segments select a mode. "/lotto" (size 2) and "/lotto/normal/x"
                // (size 4) open the lotto game choice instead. "/lotto/" gives size 3 with an
                // empty mode, which handleGame ignores.
                if (segments.size == 3) {
                    handleGame(context, segments)
                } else {
                    val intent = Intent(context, GameChoiceLottoActivity::class.java)
                    context.startActivity(intent)
                }
            }

            "euromillions" -> {
                if (segments.size == 3) {
                    handleGame(context, segments)
                } else {
                    val intent = Intent(context, GameChoiceEuroActivity::class.java)
                    context.startActivity(intent)
                }
            }

            "breakopenticket" -> {
                handleBreakOpenTicket(context)
            }

            "scratchoffticket" -> {
                handleScratchOffTicket(context)
            }
        }
    }

    /**
     * Both ticket kinds open the same product list and differ only in the input.product.name
     * extra.
     */
    private fun handleBreakOpenTicket(context: Context) {
        val intent = Intent(context, ProductCategoriesActivity::class.java)
        intent.putExtra("input.product.name", "Brieflos")
        context.startActivity(intent)
    }

    private fun handleScratchOffTicket(context: Context) {
        val intent = Intent(context, ProductCategoriesActivity::class.java)
        intent.putExtra("input.product.name", "Rubbellos")
        context.startActivity(intent)
    }

    private fun handleGame(context: Context, segments: List<String>) {
        // An unrecognised mode does nothing. segments[1] is always lotto or euromillions here,
        // because handleGames calls this only for those two.
        when (segments[2]) {
            "normal" -> startNormal(context, segments[1])

            "system" -> startSystem(context, segments[1])

            "shaker" -> startShaker(context, segments[1])

            "quick" -> startQuick(context, segments[1])
        }

    }

    /**
     * Shaker mode only shows a toast, for either game, and opens no screen.
     */
    private fun startShaker(context: Context, game: String) {
        Toast.makeText(context, R.string.shaker_coming_soon, Toast.LENGTH_LONG).show()

    }

    /**
     * Any game other than lotto, which from handleGames means euromillions, opens the Euro
     * betslip. Quick and normal use the same activities and differ only in the betslipAction
     * extra.
     */
    private fun startQuick(context: Context, game: String) {
        val intent: Intent

        if (game == "lotto") {
            intent = Intent(context, LottoNormalBetslipActivity::class.java)

        } else {
            intent = Intent(context, EuroNormalBetslipActivity::class.java)
        }
        intent.putExtra("betslipAction", BaseBetslipActivity.Actions.QUICK_TIP)
        context.startActivity(intent)
    }

    /**
     * Chooses the activity the same way as startQuick; only the betslipAction value differs.
     */
    private fun startNormal(context: Context, game: String) {
        val intent: Intent

        if (game == "lotto") {
            intent = Intent(context, LottoNormalBetslipActivity::class.java)

        } else {
            intent = Intent(context, EuroNormalBetslipActivity::class.java)
        }
        intent.putExtra("betslipAction", BaseBetslipActivity.Actions.NORMAL_TIP)
        context.startActivity(intent)


    }

    private fun startSystem(context: Context, game: String) {

        val intent: Intent

        if (game == "lotto") {

            intent = Intent(context, LottoSystemTipOverviewActivity::class.java)

        } else {
            // System links pass no action extra; both games open the system overview first.
            intent = Intent(context, EuroSystemTipOverviewActivity::class.java)
        }

        context.startActivity(intent)
    }



}
