package at.fensadex.shaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import at.fensadex.shaker.di.ApiModule;
import at.fensadex.shaker.ui.activity.LoginActivity;
import at.fensadex.shaker.ui.activity.MainActivity;
import at.fensadex.shaker.ui.activity.WebActivity;

import com.peldelio.lotterysupportlibrary.platformservice.PlatformService;
import com.peldelio.lotterysupportlibrary.platformservice.entities.CustomerData;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerDataRequest;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * Issue 8: log in through the menu and LoginActivity against the stand-in server (empty field, wrong and
 * right password, stay logged in), the register link, the session on later platform calls, and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
        LottoShakerApplication.setSessionData(null);
    }

    @Test
    public void loginFromTheMenuThenLogout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the whole home list (4 banners, 2 jackpot items, 5 menu rows), so that it stands still
        waitFor(() -> HomeDriver.rows(main) == 11 && menuItem(main, "Login") != null);
        menuItem(main, "Login").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        View button = login.findViewById(R.id.btn_login);

        // the register link opens its page once, under /html/
        login.findViewById(R.id.registerButton).performClick();
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.games-portal.example/html/registration", page.getStringExtra(WebActivity.Companion.getEXTRA_URL()));

        // an empty user name or password is refused before any call: the button stays enabled
        ((EditText) login.findViewById(R.id.edt_password)).setText("geheim");
        button.performClick();
        assertTrue(button.isEnabled());
        ((EditText) login.findViewById(R.id.edt_email)).setText("max");
        ((EditText) login.findViewById(R.id.edt_password)).setText("");
        button.performClick();
        assertTrue(button.isEnabled());

        ((EditText) login.findViewById(R.id.edt_password)).setText("falsch");
        ((CheckBox) login.findViewById(R.id.cb_stay_logged_in)).setChecked(true);
        button.performClick();
        assertFalse(button.isEnabled());
        waitFor(() -> findText(login.getWindow().getDecorView(), "Benutzername oder Passwort ist nicht korrekt.") != null);
        assertFalse(login.isFinishing());
        assertTrue(button.isEnabled());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0);
        assertFalse(prefs.contains("w2d_pass"));

        ((EditText) login.findViewById(R.id.edt_password)).setText("geheim");
        button.performClick();
        waitFor(login::isFinishing);
        assertEquals(3524, shadowOf(login).getResultCode());
        // kept for the next start: the user name, and the password only encrypted
        assertEquals("max", prefs.getString("w2d_user", null));
        assertNotEquals("geheim", prefs.getString("w2d_pass", "geheim"));
        assertEquals("geheim", login.getPresenter().getEncryptedSharedPreferences().getDecrypted("w2d_pass"));

        // the home menu turns to the logged-in one; later platform calls carry the session
        waitFor(() -> menuItem(main, "Logout") != null);
        PlatformService platform = new ApiModule().providePlatformService();
        CustomerData customer = platform.getCustomerData(new PlatformCustomerDataRequest()).blockingFirst().customerData;
        assertNotNull(customer);
        assertEquals("max", customer.userName);

        menuItem(main, "Logout").performClick();
        waitFor(() -> menuItem(main, "Login") != null);
        assertFalse(prefs.contains("w2d_pass"));
        // the platform logout has ended the session
        waitFor(() -> platform.getCustomerData(new PlatformCustomerDataRequest()).blockingFirst().customerData == null);
    }

    /** A device whose digits are not ASCII (Persian) still sends a valid User-Agent, so the login goes through. */
    @Test
    @Config(qualifiers = "fa")
    public void loginWithPersianDigits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("max", main.getUserModel().login("max", "geheim", false).blockingGet().userName);
    }

    /** Runs the main looper (and a little of its clock) while the app's io threads talk to the server. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("waited 10 s in vain");
    }

    /** The home screen's menu row with that title, scrolled into view, or null. The menu rows come last. */
    static View menuItem(MainActivity main, String title) {
        RecyclerView list = main.findViewById(R.id.banner_recyclerview);
        for (int position = list.getAdapter().getItemCount() - 1; position >= 0; position--) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            TextView text = row == null ? null : row.itemView.findViewById(R.id.menu_text);
            if (text == null) {
                return null;
            }
            if (text.getText().toString().equals(title)) {
                return row.itemView;
            }
        }
        return null;
    }

    /** The shown TextView with that text, or null. */
    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
