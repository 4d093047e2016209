/*
 * Checks WebActivity in two ways: reaching it from the home menu after a login, and handing its
 * WebViewClient the links a page may follow. HomeDriver's statically imported helpers do the
 * driving. The checks look at the URL the WebView last loaded and at the client's
 * shouldOverrideUrlLoading results. Before each test the server is started and reset, and the
 * app's session data is cleared, so every test begins logged out.
 */
package at.fensadex.shaker;

import static at.fensadex.shaker.HomeDriver.*;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Issues 9 and 19: the home menu's game report opens the portal page with the portal parameters, the session
 * token and cookie, as shaker://report does; the page's app links: gameportalapp://exitgame finishes,
 * gameportalapp://login opens the login, shaker:// links go on to MainActivity (UrlSchemeHandler).
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Before
    public void startServer() {
        StandInServer.start();
        // start() comes first so there is a running server to reset. Reset and the null session
        // keep one test's login state from carrying into the next.
        StandInServer.reset();
        LottoShakerApplication.setSessionData(null);
    }

    @Test
    public void menuGameReportCarriesTheSession() throws Exception {
        MainActivity home = home();
        // blockingGet waits for the login to finish, so the session read on the next line is the
        // one it created.
        home.getUserModel().login("max", "geheim", false).blockingGet();
        SessionData session = LottoShakerApplication.getSessionData();
        // Thirteen rows is what this test takes as the logged-in menu; tapping earlier could miss
        // the report row.
        waitFor("logged-in menu", () -> rows(home) == 13);
        tapMenu(home, "Spielbericht");
        // getLastLoadedUrl records what the WebView was asked to load, so the query parameters can
        // be read straight from it without any page loading.
        String url = shadowOf(webView(open(WebActivity.class, next(home, WebActivity.class)))).getLastLoadedUrl();
        Uri loaded = Uri.parse(url);
        assertEquals("www.gaming-portal.example", loaded.getHost());
        assertEquals(session.sessionToken, loaded.getQueryParameter("sessionID"));
        assertEquals("app", loaded.getQueryParameter("viewMode"));
        assertEquals("ShakerAppAndroid", loaded.getQueryParameter("apID"));
        // the platform's session cookie goes to its own host only, not to the portal's
        assertFalse(String.valueOf(CookieManager.getInstance().getCookie(url)).contains("JSESSIONID"));
    }

    @Test
    public void appLinksFromThePage() throws Exception {
        // Started directly with only the URL extra and no session, so the client's link handling
        // is checked apart from the menu path.
        WebActivity web = open(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.Companion.getEXTRA_URL(), "https://www.gaming-portal.example/gamehistory"));
        WebView view = webView(web);
        // The test calls the client itself: true means the activity took the link over, false
        // means the WebView goes on to load it.
        WebViewClient client = shadowOf(view).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(view, "gameportalapp://login"));
        next(web, LoginActivity.class);

        assertTrue(client.shouldOverrideUrlLoading(view, "shaker://games/lotto"));
        // The shaker link leaves the activity as a view intent carrying the link unchanged; the
        // next assertion checks that it resolves to MainActivity.
        Intent link = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("shaker://games/lotto", link.getDataString());
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);

        // An ordinary page of the portal site is not intercepted and stays in the WebView.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://www.lottery-portal.example/html/faq"));
        String pdf = "https://www.lottery-portal.example/media/rules.pdf?game=lotto&year=2026";
        // A PDF link is intercepted and loaded through a viewer URL instead. The whole PDF
        // address, query included, becomes its url parameter. Uri.encode escapes the PDF's own ?,
        // & and =, so its parameters don't merge with the viewer's.
        assertTrue(client.shouldOverrideUrlLoading(view, pdf));
        assertEquals("https://docs.google.com/viewer?url=" + Uri.encode(pdf), shadowOf(view).getLastLoadedUrl());
        // Checked before the exit link, so the isFinishing that follows can only come from
        // exitgame.
        assertFalse(web.isFinishing());
        assertTrue(client.shouldOverrideUrlLoading(view, "gameportalapp://exitgame"));
        assertTrue(web.isFinishing());
    }

    private static WebView webView(WebActivity activity) {
        return activity.findViewById(R.id.webView);
    }
}
