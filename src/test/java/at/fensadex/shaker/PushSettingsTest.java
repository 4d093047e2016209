/*
 * Drives the push settings through the home screen's menu. openPushSettings starts MainActivity,
 * scrolls its banner list to the end and finds the menu entry by its text. It then climbs to the
 * first clickable ancestor and builds PushAboActivity from the intent that the click starts. The
 * test reads OneSignal.getSentTags for the "lotto" and "euroMillions" tags and checks the radio
 * buttons, once with the defaults and again after a change. The second call to openPushSettings
 * starts a new home screen, so it checks what a fresh start sends and shows.
 */
package at.fensadex.shaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import at.fensadex.shaker.ui.activity.MainActivity;
import at.fensadex.shaker.ui.activity.PushAboActivity;

import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Push settings: the home screen keeps the default levels, the menu opens PushAboActivity, which shows the kept
 * Lotto and EuroMillions levels and keeps and sends a change as the push tags lotto and euroMillions.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSettingsTest {

    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
    }

    /**
     * Thirty rounds of idling plus a 100 ms sleep, about three seconds, let the server's answers
     * reach the main looper.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly; it returns
     * null when no view in the tree matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static PushAboActivity openPushSettings() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        RecyclerView list = main.findViewById(R.id.banner_recyclerview);
        // A RecyclerView only has child views for its laid-out positions, so scrolling to the last
        // item lets withText find the menu entry at the end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        View item = withText(list, main.getString(R.string.services_push_title));
        assertNotNull("the menu has the push settings", item);
        // The matched text view need not carry the listener itself, so the loop climbs the parents
        // to the first one with a click listener.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // Robolectric only records the started intent; the next line builds the screen from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PushAboActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PushAboActivity.class, intent).setup().get();
    }

    private static boolean checked(PushAboActivity push, int id) {
        return ((RadioButton) push.findViewById(id)).isChecked();
    }

    @Test
    public void levelsAreKeptAndSentAsTags() throws Exception {
        PushAboActivity push = openPushSettings();
        // These defaults are sent as soon as the home screen has started, before any change on the
        // settings screen.
        assertEquals("2", OneSignal.getSentTags().get("lotto"));
        assertEquals("2", OneSignal.getSentTags().get("euroMillions"));
        assertTrue(checked(push, R.id.radioLotto2) && checked(push, R.id.radioEuro2));

        // Each click sends its tag at once; no save step is needed for the assertions below.
        push.findViewById(R.id.radioLotto0).performClick();
        push.findViewById(R.id.radioEuro1).performClick();
        assertEquals("0", OneSignal.getSentTags().get("lotto"));
        assertEquals("1", OneSignal.getSentTags().get("euroMillions"));

        // The next start keeps the choice instead of the defaults, and the screen shows it.
        push = openPushSettings();
        // A new home screen must send the kept levels 0 and 1 rather than the default 2.
        assertEquals("0", OneSignal.getSentTags().get("lotto"));
        assertEquals("1", OneSignal.getSentTags().get("euroMillions"));
        assertTrue(checked(push, R.id.radioLotto0) && checked(push, R.id.radioEuro1));
    }
}
