package at.fensadex.shaker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import at.fensadex.shaker.ui.activity.DepotActivity;
import at.fensadex.shaker.ui.activity.EuroNormalBetslipActivity;
import at.fensadex.shaker.ui.activity.EuroSystemTipOverviewActivity;
import at.fensadex.shaker.ui.activity.GameChoiceEuroActivity;
import at.fensadex.shaker.ui.activity.GameChoiceLottoActivity;
import at.fensadex.shaker.ui.activity.JsonPageActivity;
import at.fensadex.shaker.ui.activity.LoginActivity;
import at.fensadex.shaker.ui.activity.LottoNormalBetslipActivity;
import at.fensadex.shaker.ui.activity.LottoSystemTipOverviewActivity;
import at.fensadex.shaker.ui.activity.MainActivity;
import at.fensadex.shaker.ui.activity.ProductCategoriesActivity;
import at.fensadex.shaker.ui.activity.WebActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import standin.StandInServer;

import static at.fensadex.shaker.HomeDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: shaker:// links through MainActivity and UrlSchemeHandler; report and depot log in first. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
        // Clearing the session makes each test start logged out, which the depot flow depends on.
        LottoShakerApplication.setSessionData(null);
    }

    private static MainActivity link(String uri) throws InterruptedException {
        return open(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /** The support page's "Zum Depot" button (shaker://depot) when logged out: login, then the depot. */
    @Test
    public void depotLinkFromPageLogsInFirstThenResumes() throws Exception {
        MainActivity home = home();
        tapMenu(home, "Support");
        JsonPageActivity page = open(JsonPageActivity.class, next(home, JsonPageActivity.class));
        ArrayList<View> found = new ArrayList<>();
        // The support page is loaded from the server, so the button is searched for again on each
        // round until its text appears. findViewsWithText adds to the found list rather than
        // replacing it.
        waitFor("the depot button", () -> {
            page.getWindow().getDecorView().findViewsWithText(found, "Zum Depot", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        ((Button) found.get(0)).performClick();

        // The page button does not open the depot itself; it sends the link back through
        // MainActivity.
        Intent viewIntent = next(page, MainActivity.class);
        assertEquals(Intent.ACTION_VIEW, viewIntent.getAction());
        assertEquals("shaker://depot", viewIntent.getDataString());
        MainActivity main = open(MainActivity.class, viewIntent);

        IntentForResult forLogin = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), forLogin.intent.getComponent().getClassName());
        assertEquals(3523, forLogin.requestCode);
        LoginActivity login = open(LoginActivity.class, forLogin.intent);
        logIn(login, "max", "geheim");
        // Robolectric does not pass results between activities by itself, so the login's result
        // code and intent are handed to MainActivity here; only after this does it go on to the
        // depot.
        shadowOf(main).receiveResult(forLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        next(main, DepotActivity.class);

        // logged in now: the report link opens the game report at once
        MainActivity report = link("shaker://report");
        // The report page is a WebActivity whose target comes in the extra.url extra.
        assertEquals("https://www.gaming-portal.example/gamehistory?replayPossible=false",
                next(report, WebActivity.class).getStringExtra("extra.url"));
    }

    @Test
    public void gameLinksOpenTheirScreens() throws Exception {
        // Each row pairs a link with the activity it must start. The quick links reuse the normal
        // betslip screens, and both ticket links go to the product categories screen.
        Object[][] links = {
                {"shaker://games/lotto", GameChoiceLottoActivity.class},
                {"shaker://games/lotto/normal", LottoNormalBetslipActivity.class},
                {"shaker://games/lotto/quick", LottoNormalBetslipActivity.class},
                {"shaker://games/lotto/system", LottoSystemTipOverviewActivity.class},
                {"shaker://games/euromillions", GameChoiceEuroActivity.class},
                {"shaker://games/euromillions/normal", EuroNormalBetslipActivity.class},
                {"shaker://games/euromillions/quick", EuroNormalBetslipActivity.class},
                {"shaker://games/euromillions/system", EuroSystemTipOverviewActivity.class},
                {"shaker://games/breakopenticket", ProductCategoriesActivity.class},
                {"shaker://games/scratchoffticket", ProductCategoriesActivity.class},
        };
        for (Object[] link : links) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) link[1];
            // Uses a fresh MainActivity for each link. next fails if another screen was started,
            // and the opened screen is then built from that same intent.
            Activity opened = open(screen, next(link((String) link[0]), screen));
            // Passes once the opened screen is not finishing, meaning it did not close itself
            // while loading.
            waitFor(link[0] + " open", () -> !opened.isFinishing());
        }
        // a games link without a game leaves the home screen as it is
        assertFalse(link("shaker://games").isFinishing());
    }
}
