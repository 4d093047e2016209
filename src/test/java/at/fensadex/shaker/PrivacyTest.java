/*
 * Checks the privacy acceptance end to end: logs erika in through the home screen's UserModel,
 * waits for the dialog, and presses its positive button. It then checks that the user's pending
 * interaction order is gone. A second login made directly through a PlatformService from ApiModule
 * must come back without an order, which shows that the acceptance reached the server. Polling
 * uses LoginTest.waitFor and the text search uses LoginTest.findText.
 */
package at.fensadex.shaker;

import static at.fensadex.shaker.LoginTest.findText;
import static at.fensadex.shaker.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import at.fensadex.shaker.di.ApiModule;
import at.fensadex.shaker.model.UserModel;
import at.fensadex.shaker.ui.activity.MainActivity;

import com.peldelio.lotterysupportlibrary.platformservice.PlatformService;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformLoginRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * Issue 8: a login answer that asks for the privacy acceptance shows its dialog on the screen
 * (ShakerActivity.onPostCreate); its button (shaker://acceptPrivacyPolicy) sends optOut, and the server no
 * longer asks.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
    }

    @Test
    public void acceptingThePrivacyDialogSendsOptOut() {
        // a screen already closed shows no dialog
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        // Only this live screen may show the dialog; the exactly-one count below also proves the
        // destroyed screen showed none.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserModel user = main.getUserModel();
        // blockingGet waits for the login, so the dialog can only be triggered by its answer.
        user.login("erika", "geheim", false).blockingGet();

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "Datenschutz"));
        Button accept = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Akzeptieren", accept.getText().toString());
        accept.performClick();
        waitFor(() -> !dialog.isShowing());
        // A null value means the UserModel holds no pending interaction order after the click.
        assertNull(user.getUserInteractionOrder().blockingFirst().getValue());

        // A new service bypasses the UserModel, so the check sees the server's state; waitFor
        // repeats the login because optOut may land after the dialog has closed.
        PlatformService platform = new ApiModule().providePlatformService();
        PlatformLoginRequest again = new PlatformLoginRequest();
        again.userName = "erika";
        again.password = "geheim";
        waitFor(() -> platform.login(again).blockingFirst().userInteractionOrder == null);
    }
}
