/*
 * Drives RateThisApp's survey by writing its install date and launch count straight into its
 * shared preferences, then starting the home screen through HomeDriver.home. launch() and tap()
 * compare the newest dialog before and after an action and return a new showing dialog, or null
 * when none appeared. The first test walks the thumbs-up path through the rating dialog to the
 * Play Store intent. The second walks the thumbs-down path to the mail chooser, and then through
 * "later" and "no" after clearing the opt-out flag. The home field always holds the latest screen,
 * whose started intents the tests read.
 */
package at.fensadex.shaker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import at.fensadex.shaker.ui.activity.MainActivity;

import com.kobakei.ratethisapp.RateThisApp;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

import static at.fensadex.shaker.HomeDriver.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: the survey after 5 days and 7 launches; thumbs up to the store, thumbs down to the mail. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    /**
     * The same preferences RateThisApp reads, so writes here set what the next launch sees.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(RateThisApp.PREFS_NAME, Context.MODE_PRIVATE);
    /**
     * Replaced by every launch(); tests read the store and mail intents from the latest screen.
     */
    private MainActivity home;

    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
        // Each test starts logged out, whatever session an earlier test left behind.
        LottoShakerApplication.setSessionData(null);
    }

    /** Stands for an install the given days ago, launched the given times before. */
    private void installed(long days, int launches) {
        // The extra minute puts the install just past the day boundary; launches counts the
        // earlier starts, so installed(4, 6) makes the next launch the 7th after 4 days, which
        // opens nothing.
        long installDate = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days) - TimeUnit.MINUTES.toMillis(1);
        prefs.edit().putLong(RateThisApp.KEY_INSTALL_DATE, installDate)
                .putInt(RateThisApp.KEY_LAUNCH_TIMES, launches).commit();
    }

    /** Starts the home screen; the dialog it opens, or null. */
    private AlertDialog launch() throws InterruptedException {
        // Dialogs are compared by identity, so a dialog left showing from an earlier launch does
        // not count as a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        home = home();
        Dialog after = ShadowDialog.getLatestDialog();
        return after != before && after.isShowing() ? (AlertDialog) after : null;
    }

    /** Taps a button of the dialog; the dialog it leads to, or null. */
    private static AlertDialog tap(AlertDialog dialog, int button) {
        Dialog before = ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Running the main looper lets the click's follow-up dialog be shown before it is looked
        // up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog after = ShadowDialog.getLatestDialog();
        return after != before && after.isShowing() ? (AlertDialog) after : null;
    }

    private static String message(AlertDialog dialog) {
        // The AlertDialog's own message view, found by the platform id.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void surveyAfterFiveDaysAndSevenLaunchesThumbsUpToTheStore() throws Exception {
        installed(4, 6);
        assertNull("7th launch, 4 days", launch());
        // Five days but only the 6th launch opens nothing; the next launch() without a rewrite is
        // the 7th with 5 days and shows the survey.
        installed(5, 5);
        assertNull("6th launch, 5 days", launch());
        AlertDialog survey = launch();
        assertEquals("Gefällt Ihnen die App?", message(survey));
        // The neutral button leads to no dialog, yet the next launch below shows the survey again.
        assertNull(tap(survey, DialogInterface.BUTTON_NEUTRAL));

        AlertDialog rating = tap(launch(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Das freut uns! Wollen Sie die App im Play Store bewerten?", message(rating));
        tap(rating, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=at.fensadex.shaker", store.getDataString());
        // Once rated, even a later launch past both thresholds opens nothing.
        assertNull("rated: never again", launch());
    }

    @Test
    public void thumbsDownToTheFeedbackMailDecliningStopsIt() throws Exception {
        // Ten days and 6 earlier launches make the first launch() the 7th, past both thresholds.
        installed(10, 6);
        AlertDialog mail = tap(launch(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Schade! Wollen Sie uns per E-Mail sagen, was wir besser machen können?", message(mail));
        tap(mail, DialogInterface.BUTTON_POSITIVE);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertNull("mail sent: never again", launch());

        // Removing the opt-out set by the sent mail lets the survey come back for the rest of the
        // test.
        prefs.edit().remove(RateThisApp.KEY_OPT_OUT).commit();
        // Thumbs down then the neutral button on the mail dialog gives no further dialog, and the
        // next launch asks again.
        assertNull(tap(tap(launch(), DialogInterface.BUTTON_NEGATIVE), DialogInterface.BUTTON_NEUTRAL));
        AlertDialog again = launch();
        assertNotNull("mail later: asked again", again);
        // Thumbs down then the negative button on the mail dialog declines, which stops the survey
        // for good.
        tap(tap(again, DialogInterface.BUTTON_NEGATIVE), DialogInterface.BUTTON_NEGATIVE);
        assertNull("declined: never again", launch());
    }
}
