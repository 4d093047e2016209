/*
 * Opens ProductCategoriesActivity for the product "Brieflos" while logged out and waits until its
 * grid has children. It then checks the title, the item count, the section headers, the card size
 * and the placement of two cards in one row. One card is tapped twice: once logged out, which must
 * start LoginActivity, and once after a login through the screen's UserModel, which must start
 * WebActivity with the game URL. The WebActivity built from that intent must request landscape and
 * hide its app bar.
 */
package at.fensadex.shaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import at.fensadex.shaker.ui.activity.LoginActivity;
import at.fensadex.shaker.ui.activity.ProductCategoriesActivity;
import at.fensadex.shaker.ui.activity.WebActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Issue 9: ProductCategoriesActivity (Brieflos, as the banner and the deep link open it): the app service's card
 * sections in a 3-column grid, each under its title, the cards at the section's aspect ratio; a card tap opens
 * the login when logged out, and the card's game in WebActivity (landscape, full screen) when logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductCategoriesTest {

    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
        // Clearing the session makes the first card tap take the logged-out path.
        LottoShakerApplication.setSessionData(null);
    }

    @Test
    public void gridOfSectionsAndACardTapLoggedOutThenIn() throws Exception {
        // The toolbar's title comes from this extra, as the later assertion on "Brieflos" checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductCategoriesActivity.class)
                .putExtra("input.product.name", "Brieflos");
        ProductCategoriesActivity screen = Robolectric.buildActivity(ProductCategoriesActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.list);
        // Polls at most 100 times at about 200 ms each until the grid has children; the extra
        // settle after the loop lets the later rows bind too.
        for (int i = 0; i < 100 && grid.getChildCount() == 0; i++) {
            settle();
        }
        settle();
        assertEquals("Brieflos", ((TextView) screen.findViewById(R.id.toolbar_text)).getText().toString());
        // brieflos.json: "Neu" with 2 cards, "Alle Brieflose" with 3, aspect ratio 0.7
        assertEquals(7, grid.getAdapter().getItemCount());
        // Adapter positions run header 0, cards 1 and 2, header 3, cards 4 to 6, which is how 2 +
        // 3 cards give 7 items.
        assertEquals("Neu", ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals("Alle Brieflose", ((TextView) grid.findViewHolderForAdapterPosition(3).itemView).getText().toString());
        View card = grid.getChildAt(1);
        // Integer division sets the column width, so a 960-pixel grid gives a column of 320 and a
        // card height of (int) (320 * 0.7f) = 224.
        int column = grid.getWidth() / 3;
        assertTrue(column > 0);
        assertEquals((int) (column * 0.7f), card.getLayoutParams().height);
        // Equal tops for positions 1 and 2 show that the two cards share a row instead of
        // stacking.
        assertEquals(card.getTop(), grid.getChildAt(2).getTop());

        card.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The login goes through the screen's own UserModel, so the same card view now takes the
        // logged-in path.
        screen.getUserModel().login("max", "geheim", false).blockingGet();
        card.performClick();
        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("https://www.lottery-portal.example/html/brieflos?game=brieflos-1&viewMode=app",
                game.getStringExtra(WebActivity.Companion.getEXTRA_URL()));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, game).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());
        assertEquals(View.GONE, web.findViewById(R.id.appbar).getVisibility());
    }

    /**
     * Advances the main looper's clock by 100 ms and sleeps as long, so network results from other
     * threads can arrive before the next idle.
     */
    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(100);
    }
}
