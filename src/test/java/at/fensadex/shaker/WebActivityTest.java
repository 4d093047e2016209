package at.fensadex.shaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import at.fensadex.shaker.ui.activity.LoginActivity;
import at.fensadex.shaker.ui.activity.MainActivity;
import at.fensadex.shaker.ui.activity.WebActivity;

import com.peldelio.lotterysupportlibrary.platformservice.entities.SessionData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Issue 9: WebActivity loads a portal page (the game report, as the report link opens it) with the portal
 * parameters, and when logged in with the session token and cookie; the app's shaker:// links from the page:
 * exit game finishes, login opens the login, other app links go on to MainActivity (UrlSchemeHandler).
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static final String REPORT = "https://www.gaming-portal.example/gamehistory?replayPossible=false";

    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
        LottoShakerApplication.setSessionData(null);
    }

    @Test
    public void reportLoadsWithPortalParametersAndTheSessionWhenLoggedIn() {
        WebActivity loggedOut = open(REPORT);
        assertEquals(REPORT + "&apID=ShakerAppAndroid&viewMode=app", shadowOf(webView(loggedOut)).getLastLoadedUrl());

        loggedOut.getUserModel().login("max", "geheim", false).blockingGet();
        SessionData session = LottoShakerApplication.getSessionData();
        String url = shadowOf(webView(open(REPORT))).getLastLoadedUrl();
        Uri loaded = Uri.parse(url);
        assertEquals(session.sessionToken, loaded.getQueryParameter("sessionID"));
        assertEquals("app", loaded.getQueryParameter("viewMode"));
        assertEquals("ShakerAppAndroid", loaded.getQueryParameter("apID"));
        assertTrue(CookieManager.getInstance().getCookie(url).contains("JSESSIONID=" + session.sessionCookie));
    }

    @Test
    public void appLinksFromThePage() {
        WebActivity web = open(REPORT);
        WebView view = webView(web);
        WebViewClient client = shadowOf(view).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(view, "shaker://login"));
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        assertTrue(client.shouldOverrideUrlLoading(view, "shaker://games/lotto"));
        Intent link = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("shaker://games/lotto", link.getDataString());
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);

        assertFalse(client.shouldOverrideUrlLoading(view, "https://www.lottery-portal.example/html/faq"));
        assertFalse(web.isFinishing());
        assertTrue(client.shouldOverrideUrlLoading(view, "shaker://exitgame"));
        assertTrue(web.isFinishing());
    }

    private static WebActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.Companion.getEXTRA_URL(), url);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static WebView webView(WebActivity activity) {
        return activity.findViewById(R.id.webView);
    }
}
