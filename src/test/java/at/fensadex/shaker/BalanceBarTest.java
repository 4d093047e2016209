/*
 * Opens the Lotto game choice screen while logged out and follows its 18+ bar through every state.
 * It checks the logged-out label, the 18+ image link, a login started from the bar's own text, the
 * balance shown afterwards and the label after a logout from the home menu, all through
 * HomeDriver's helpers.
 */
package at.fensadex.shaker;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import at.fensadex.shaker.ui.activity.GameChoiceLottoActivity;
import at.fensadex.shaker.ui.activity.LoginActivity;
import at.fensadex.shaker.ui.activity.MainActivity;
import at.fensadex.shaker.ui.activity.WebActivity;
import at.fensadex.shaker.ui.fragment.EighteenBarFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

import static at.fensadex.shaker.HomeDriver.*;
import static org.junit.Assert.assertEquals;

/** Job 14: the balance bar on a betting screen, logged out and in; its 18+ image. */
@RunWith(RobolectricTestRunner.class)
public class BalanceBarTest {

    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
        // Clearing the session keeps a login from an earlier test from showing a balance straight
        // away.
        LottoShakerApplication.setSessionData(null);
    }

    @Test
    public void loginThenBalanceThenLogoutShowsLoginAgain() throws Exception {
        GameChoiceLottoActivity game = open(GameChoiceLottoActivity.class, new Intent());
        // Looked up by tag so the test reads the very bar the screen added.
        EighteenBarFragment bar =
                (EighteenBarFragment) game.getSupportFragmentManager().findFragmentByTag("eighteenbar");
        View view = bar.getView();
        TextView text = view.findViewById(R.id.text18bar);
        assertEquals("Login", text.getText().toString());
        // the view calls of the base contract leave the bar as it is
        bar.showLoadingIndicator(true);
        bar.onError("Fehler");
        bar.onInfo("Info");

        view.findViewById(R.id.image18bar).performClick();
        assertEquals("https://www.portal.example/html/WD_jugendschutz?viewMode=app",
                next(game, WebActivity.class).getStringExtra("extra.url"));

        text.performClick();
        logIn(open(LoginActivity.class, next(game, LoginActivity.class)), "max", "geheim");
        // Accepts a dot or a comma as the decimal separator, so the check holds in any locale that
        // formats the amount.
        waitFor("the balance", () -> text.getText().toString().matches("Guthaben: 50[.,]00 €"));

        MainActivity home = home();
        // A count of 13 rows is how the test recognises the logged-in home menu before it taps
        // Logout.
        waitFor("logged-in menu", () -> rows(home) == 13);
        tapMenu(home, "Logout");
        // The bar on the game screen, which is still open, must switch back to Login without being
        // reopened.
        waitFor("Login after logout", () -> text.getText().toString().equals("Login"));
    }
}
