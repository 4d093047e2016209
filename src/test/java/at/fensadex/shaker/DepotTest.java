/*
 * Builds DepotActivity while logged out and checks that it sends the user to LoginActivity. It
 * then logs in through the user model and idles until the payment buttons show max's stored
 * payment. Next it checks the stored-payment page intent and taps a card button, whose confirm
 * dialog starts the card scanner for a result. A scanned card is fed back the way card.io returns
 * one, and a WebActivity built from the resulting intent reveals the URL its WebView loaded.
 */
package at.fensadex.shaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import at.fensadex.shaker.ui.activity.DepotActivity;
import at.fensadex.shaker.ui.activity.LoginActivity;
import at.fensadex.shaker.ui.activity.WebActivity;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * Issue 16: the depot asks for the login first; logged in as max (who has stored payment data) its stored-payment
 * button opens that payment's page; Visa -> "Karte scannen" -> the card scanner's result (a MasterCard, handed back
 * as card.io hands it) opens the MasterCard page with the card number and expiry.
 * card.io's classes carry no stack map frames (Java 7 class files, which this JVM refuses); Robolectric's
 * instrumentation writes them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "io.card.payment")
public class DepotTest {

    /**
     * The extra key comes from WebActivity's companion, so the test always uses the same key the
     * screen reads.
     */
    private static final String EXTRA_URL = WebActivity.Companion.getEXTRA_URL();

    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
        // Clearing the session makes the depot start logged out, which the first assertion needs.
        LottoShakerApplication.setSessionData(null);
    }

    @Test
    public void scannedCardOpensItsCardPage() throws InterruptedException {
        DepotActivity depot = Robolectric.buildActivity(DepotActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(depot).getNextStartedActivity().getComponent().getClassName());
        // blockingGet runs the login to completion on the test thread, so the login screen started
        // above never has to be opened. idle then lets the depot react on the main thread.
        depot.getUserModel().login("max", "geheim", false).blockingGet();
        idle();

        View stored = depot.findViewById(R.id.btnStoredPayInOption);
        assertEquals(View.VISIBLE, stored.getVisibility());
        // With payment data stored, only the stored-payment button shows; the last-pay-in button
        // stays gone.
        assertEquals(View.GONE, depot.findViewById(R.id.btnLastPayInOption).getVisibility());
        stored.performClick();
        Intent storedPage = shadowOf(depot).getNextStartedActivity();
        assertEquals("https://www.games-portal.example/html/depositcreditcard.jsp?j_paymenttype=SECURECODE",
                storedPage.getStringExtra(EXTRA_URL));
        assertEquals("Mastercard **** 4444", storedPage.getStringExtra(WebActivity.Companion.getEXTRA_TITLE()));

        // The card button first shows a confirm dialog, and its positive button leads to the
        // scanner.
        depot.findViewById(R.id.visa).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog click posted, so the scanner start gets recorded.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult scanner = shadowOf(depot).getNextStartedActivityForResult();
        assertEquals(CardIOActivity.class.getName(), scanner.intent.getComponent().getClassName());
        assertEquals(DepotActivity.CARD_SCAN_REQUEST, scanner.requestCode);

        // Builds the result extra as card.io delivers a scan: card number, expiry month and expiry
        // year, with the remaining fields null.
        Intent result = new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT,
                new CreditCard("5555555555554444", 11, 2030, null, null, null));
        // Calls the depot's result handling with card.io's card-info result code, as a finished
        // scan would.
        shadowOf(depot).receiveResult(scanner.intent, CardIOActivity.RESULT_CARD_INFO, result);
        Intent cardPage = shadowOf(depot).getNextStartedActivity();
        assertEquals("MasterCard", cardPage.getStringExtra(WebActivity.Companion.getEXTRA_TITLE()));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, cardPage).setup().get();
        // The shadow WebView records the URL instead of loading it, so the test can check the
        // query the screen built from the scanned number and expiry.
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.games-portal.example/html/depositcreditcard.jsp?j_paymenttype=SECURECODE&"));
        assertTrue(url, url.contains("j_cardnumberdisplay=5555555555554444"));
        assertTrue(url, url.contains("j_expiryMonth=11"));
        assertTrue(url, url.contains("j_expiryYear=2030"));
    }

    private static void idle() throws InterruptedException {
        // Runs 20 rounds of looper idle plus a 100 ms sleep, about 2 s, for the work the login
        // posts to the main thread.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }
}
