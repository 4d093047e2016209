/*
 * Tests the home screen under Robolectric with HomeDriver helpers and StandInServer data. It
 * covers the list of banners, jackpot items and menu rows, where banner taps lead, how the menu
 * changes on login and logout, and what shows with no banners or with an unknown product. It also
 * checks that a banner with text serializes. Each test resets server data and clears the session,
 * so the home screen starts logged out with the default banners.
 */
package at.fensadex.shaker;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import at.fensadex.shaker.ui.activity.GameChoiceEuroActivity;
import at.fensadex.shaker.ui.activity.GameChoiceLottoActivity;
import at.fensadex.shaker.ui.activity.LoginActivity;
import at.fensadex.shaker.ui.activity.MainActivity;
import at.fensadex.shaker.ui.activity.ProductCategoriesActivity;

import com.peldelio.lotterysupportlibrary.appservice.entities.Banner;
import com.peldelio.lotterysupportlibrary.appservice.entities.BannerText;
import com.peldelio.lotterysupportlibrary.appservice.entities.RGBColor;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

import static at.fensadex.shaker.HomeDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1 (home): banners, jackpot items and menu from the stand-in server; banner taps; the menu after login. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
        LottoShakerApplication.setSessionData(null);
    }

    @Test
    public void bannersJackpotsMenuAndBannerTaps() throws Exception {
        MainActivity home = home();
        // 4 banners, the LottoPlus and Joker items from the lottery data service, 5 menu rows
        waitFor("banners with the jackpot items", () -> rows(home) == 11);
        assertTrue(extraText(home, 1).startsWith("Es warten "));
        assertTrue(extraText(home, 2).startsWith("Joker-Jackpot "));
        // The items sit at positions 1 and 2, so the banners are rows 0, 3, 4 and 5; an image
        // counts as loaded once the drawable's class is PicassoDrawable.
        for (int banner : new int[] {0, 3, 4, 5}) {
            waitFor("image of banner " + banner, () -> "PicassoDrawable".equals(
                    ((ImageView) row(home, banner)).getDrawable().getClass().getSimpleName()));
        }
        assertEquals(Arrays.asList("Login", "Push-Benachrichtigungen", "Impressum", "Support", "Datenschutz"),
                menu(home));

        // Lotto, EuroMillions, Rubbellos, Brieflos
        row(home, 0).performClick();
        next(home, GameChoiceLottoActivity.class);
        row(home, 3).performClick();
        next(home, GameChoiceEuroActivity.class);
        row(home, 4).performClick();
        // Both paper games open the same product screen and differ only in the product name extra.
        assertEquals("Rubbellos", next(home, ProductCategoriesActivity.class).getStringExtra("input.product.name"));
        row(home, 5).performClick();
        assertEquals("Brieflos", next(home, ProductCategoriesActivity.class).getStringExtra("input.product.name"));

        tapMenu(home, "Login");
        Intent login = next(home, LoginActivity.class);
        logIn(open(LoginActivity.class, login), "max", "geheim");
        // After login, Login gives way to Logout, Spielbericht and Depot, so the menu has 7 rows
        // and the list 4 + 2 + 7 = 13.
        waitFor("logged-in menu", () -> rows(home) == 13);
        assertEquals(Arrays.asList("Logout", "Spielbericht", "Depot", "Push-Benachrichtigungen", "Impressum",
                "Support", "Datenschutz"), menu(home));

        tapMenu(home, "Logout");
        waitFor("logged-out menu", () -> rows(home) == 11);
        assertEquals("Login", menu(home).get(0));
    }

    /** No banners: the jackpot items alone; a product the app doesn't know: the error, as on other failures. */
    @Test
    public void noBannersOrAnUnknownProduct() throws Exception {
        // With an empty banner list only the two items and five menu rows remain, 7 rows, with the
        // Joker item first.
        StandInServer.setData("appservice/banners.json", "[]");
        MainActivity home = home();
        waitFor("the jackpot items alone", () -> rows(home) == 7);
        assertTrue(extraText(home, 0).startsWith("Joker-Jackpot "));

        // An unknown product in the banner data must show the error text on screen, found by
        // searching the view tree.
        StandInServer.setData("appservice/banners.json", "[{\"product\": \"toto\", \"image\": {}}]");
        MainActivity toto = home();
        waitFor("the error", () -> LoginTest.findText(toto.getWindow().getDecorView(), "Illegal BannerItem Product: toto") != null);
    }

    /** A banner with its text and colours goes into a bundle or intent as Serializable. */
    @Test
    public void bannerWithTextSerializes() throws Exception {
        Banner banner = new Banner();
        banner.setBannerText(new BannerText());
        banner.getBannerText().setColor(new RGBColor());
        // writeObject throws if any of the banner, its text or its colour is not Serializable,
        // which fails the test.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(banner);
    }

    private static String extraText(MainActivity home, int position) {
        return ((TextView) row(home, position).findViewById(R.id.extra_text)).getText().toString();
    }
}
