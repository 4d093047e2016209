/*
 * Drives the app's info screens under Robolectric against StandInServer. One test walks from the
 * home list's menu to the support page. It checks the page's six parts and what each one starts or
 * copies to the clipboard. The other test opens the dynamic page by a path extra and checks its
 * toolbar title, image and parts. Both go through open, which builds the activity and then calls
 * settle until a readiness predicate holds, because page content arrives later from io threads
 * talking to the server.
 */
package at.fensadex.shaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.fensadex.shaker.config.ShakerConstants;
import at.fensadex.shaker.ui.activity.DynamicJSONPageActivity;
import at.fensadex.shaker.ui.activity.JsonPageActivity;
import at.fensadex.shaker.ui.activity.MainActivity;
import at.fensadex.shaker.ui.activity.WebActivity;

import com.peldelio.lotterysupportlibrary.util.Installation;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Issue 9: the info pages. Support from the home screen's menu (JsonPageActivity): its title, text, buttons with
 * their actions and the support-info block; DynamicJSONPageActivity shows the page at its path (the imprint, with
 * its image) and the page's title in the toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoPageTest {

    /**
     * Application context from Robolectric, used to build the explicit intents the tests start
     * screens with.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, start and then reset in that order, so each test begins from the
     * server's reset state.
     */
    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
    }

    @Test
    public void supportFromTheMenuShowsEachPartAndItsAction() throws Exception {
        // Ready once the home list holds more than 10 items, so the menu rows that follow the
        // other items are in the adapter before scrolling.
        MainActivity home = open(MainActivity.class, new Intent(app, MainActivity.class),
                a -> ((RecyclerView) a.findViewById(R.id.banner_recyclerview)).getAdapter().getItemCount() > 10);
        RecyclerView menu = home.findViewById(R.id.banner_recyclerview);
        // A RecyclerView only has child views for bound rows, so scrolling to the last item is
        // needed before find can see the menu rows at the end.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        settle();
        // Empties the queue of intents the home screen started during startup, so the
        // getNextStartedActivity after the click returns the one the Support row started.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the start opened on its own
        }
        // Finds the view showing exactly this text and clicks its nearest ancestor with a
        // listener, since the text view itself may have none.
        click(home.getWindow().getDecorView(), "Support");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(JsonPageActivity.class.getName(), started.getComponent().getClassName());

        // Builds the support page from the captured intent and waits until at least one part has
        // been added to its container.
        JsonPageActivity page = open(JsonPageActivity.class, started, a -> container(a).getChildCount() > 0);
        assertEquals("Support", ((TextView) page.findViewById(R.id.toolbar_text)).getText().toString());
        LinearLayout parts = container(page);
        // Expected order: text block at 0, buttons at 1 to 4 (dial, mail, web page, in-app link),
        // support-info block at 5.
        assertEquals(6, parts.getChildCount());
        assertEquals("Wir helfen Ihnen gerne", ((TextView) parts.getChildAt(0).findViewById(R.id.headline)).getText().toString());
        assertTrue(((TextView) parts.getChildAt(0).findViewById(R.id.description)).getText().toString().startsWith("Unser Kundenservice"));

        // tap clicks before returning the view as a Button, so the started dial intent is already
        // queued when the text is checked.
        assertEquals("Anrufen", tap(parts.getChildAt(1)).getText().toString());
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+4310000000", dial.getDataString());
        tap(parts.getChildAt(2));
        // The started intent wraps the SENDTO intent under EXTRA_INTENT, the extra an
        // Intent.createChooser result uses, so the mail intent is read from there.
        Intent mail = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.at", mail.getDataString());
        tap(parts.getChildAt(3));
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.lottery-portal.example/html/faq?viewMode=app", web.getStringExtra(WebActivity.Companion.getEXTRA_URL()));
        tap(parts.getChildAt(4));
        Intent link = shadowOf(page).getNextStartedActivity();
        // The in-app link goes back to MainActivity with the URI as its data instead of opening
        // the target screen directly.
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("shaker://depot", link.getDataString());

        View info = parts.getChildAt(5);
        // The app version is name plus code in parentheses; the release and model come from
        // Robolectric's Build values, so those checks follow the runtime.
        assertEquals("4.1.3 (100033)", ((TextView) info.findViewById(R.id.app_version)).getText().toString());
        assertEquals(Build.VERSION.RELEASE, ((TextView) info.findViewById(R.id.android_version)).getText().toString());
        assertEquals(Build.MODEL, ((TextView) info.findViewById(R.id.phone_version)).getText().toString());
        TextView token = info.findViewById(R.id.installation_token);
        // The token shows Installation's id for this context, and a click must put that same id
        // into the primary clip's first item.
        assertEquals(Installation.INSTANCE.id(page), token.getText().toString());
        token.performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Installation.INSTANCE.id(page), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void dynamicPageShowsThePageAtItsPathWithItsTitle() throws Exception {
        // The path extra selects which page the activity loads.
        Intent intent = new Intent(app, DynamicJSONPageActivity.class)
                .putExtra(ShakerConstants.EXTRA_JSONPAGEPATH, "Impressum-shaker");
        // Ready needs children and a drawable on child 0, because the image arrives apart from the
        // text parts and a child count alone could pass too early.
        DynamicJSONPageActivity page = open(DynamicJSONPageActivity.class, intent,
                a -> container(a).getChildCount() > 0 && ((ImageView) container(a).getChildAt(0)).getDrawable() != null);
        assertEquals("Impressum", ((TextView) page.findViewById(R.id.toolbar_text)).getText().toString());
        LinearLayout parts = container(page);
        // Five parts: image at 0, headline block at 1, a Button at 4; the casts throw if that
        // order changes.
        assertEquals(5, parts.getChildCount());
        assertNotNull(((ImageView) parts.getChildAt(0)).getDrawable());
        assertEquals("Medieninhaber und Herausgeber", ((TextView) parts.getChildAt(1).findViewById(R.id.headline)).getText().toString());
        assertEquals("Zur Webseite", ((Button) parts.getChildAt(4)).getText().toString());
    }

    /**
     * Every page puts its parts into the view with id container.
     */
    private static LinearLayout container(Activity activity) {
        return activity.findViewById(R.id.container);
    }

    /**
     * Clicks first and casts afterwards, so a view that is not a Button still gets the click
     * before the ClassCastException.
     */
    private static Button tap(View view) {
        view.performClick();
        return (Button) view;
    }

    /** Clicks the clickable view that holds the text. */
    private static void click(View root, String text) {
        // The loop has no stop at the root, so it relies on some ancestor of the found view having
        // a click listener.
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first, pre-order search: the first TextView whose characters equal the string wins,
     * and hidden views are searched too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the activity and lets the main looper and the io threads run until it is ready (at most 10 s). */
    private static <T extends Activity> T open(Class<T> type, Intent intent, Predicate<T> ready) throws InterruptedException {
        // setup() runs the lifecycle up to a resumed, visible activity, so its views exist before
        // polling.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // At most 100 rounds, each with 100 ms of real sleep (about 10 s); if ready never holds
        // the activity is still returned and the assertions fail.
        for (int i = 0; i < 100 && !ready.test(activity); i++) {
            settle();
        }
        return activity;
    }

    private static void settle() throws InterruptedException {
        // Advances the paused main looper's clock by 100 ms and runs the tasks due; the real sleep
        // gives io threads time to post their results for the next round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(100);
    }
}
