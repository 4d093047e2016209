package at.fensadex.shaker;

import static at.fensadex.shaker.LoginTest.menuItem;
import static at.fensadex.shaker.LoginTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import at.fensadex.shaker.model.EncryptedSharedPreferences;
import at.fensadex.shaker.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Issue 8: with the user name and the encrypted password kept by "stay logged in", the next start logs in by
 * itself (MainPresenter.tryAutoLogin) and the home menu is the logged-in one.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {

    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
    }

    @Test
    public void nextStartLogsInWithTheKeptCredentials() {
        Application app = RuntimeEnvironment.getApplication();
        EncryptedSharedPreferences kept = new EncryptedSharedPreferences(app, app.getSharedPreferences("prefs", 0));
        kept.edit().putString("w2d_user", "max").commit();
        kept.putEncrypted("w2d_pass", "geheim");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> menuItem(main, "Logout") != null);
        assertTrue(main.getUserModel().isLoggedIn());
    }
}
