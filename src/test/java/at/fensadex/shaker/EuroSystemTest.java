/*
 * Drives Euro system play screen by screen under Robolectric: each activity is built from the
 * intent the previous one started, and picker results are passed back with receiveResult. The test
 * chooses the third system from the overview and fills in six numbers and two stars. It adds a
 * joker, reopens the tip to see the picker show it, then buys and checks the ticket and balance on
 * StandInServer and in the app's customer data. Waiting, idling, texts, prices and tip numbers
 * come from LottoSystemTest's helpers.
 */
package at.fensadex.shaker;

import static at.fensadex.shaker.LottoSystemTest.idle;
import static at.fensadex.shaker.LottoSystemTest.number;
import static at.fensadex.shaker.LottoSystemTest.price;
import static at.fensadex.shaker.LottoSystemTest.text;
import static at.fensadex.shaker.LottoSystemTest.tipNumbers;
import static at.fensadex.shaker.LottoSystemTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import at.fensadex.shaker.entity.TipPickerData;
import at.fensadex.shaker.ui.activity.EuroSystemBetslipActivity;
import at.fensadex.shaker.ui.activity.EuroSystemTipOverviewActivity;
import at.fensadex.shaker.ui.activity.EuroSystemTipPickerActivity;
import at.fensadex.shaker.ui.widget.TipPickerNumberView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

/**
 * EuroMillions system play through the app's screens: overview -> betslip -> picker -> buy (GCP2 system move).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class EuroSystemTest {

    /**
     * Passed to number() to select main-number views; stars are found by their ids star1 to star12
     * instead.
     */
    private static final int NUMBER = TipPickerData.getEURO_POWER_NUMBER();

    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
    }

    @Test
    public void systemFromOverviewThroughPickerToBuy() throws Exception {
        Activity overview = Robolectric.buildActivity(EuroSystemTipOverviewActivity.class).setup().get();
        RecyclerView systems = overview.findViewById(R.id.recycler_view);
        // Eight system rows are expected; child 2, the third row, is labelled "6 2", matching the
        // six numbers and two stars picked below.
        waitFor(() -> systems.getChildCount() == 8);
        View system = systems.getChildAt(2);
        assertEquals("6 2", text(system, R.id.first_number) + " " + text(system, R.id.second_number));
        system.performClick();

        EuroSystemBetslipActivity betslip = Robolectric.buildActivity(EuroSystemBetslipActivity.class,
                shadowOf(overview).getNextStartedActivity()).setup().get();
        // The betslip opens the picker by itself once it is started, so the test waits until it
        // has started one.
        waitFor(() -> shadowOf(betslip).peekNextStartedActivity() != null);
        Intent pick = shadowOf(betslip).getNextStartedActivity();
        EuroSystemTipPickerActivity picker = Robolectric.buildActivity(EuroSystemTipPickerActivity.class, pick).setup().get();
        // The picker is ready only once its last star and number 50 exist.
        waitFor(() -> picker.findViewById(R.id.star12) != null && number(picker, NUMBER, 50) != null);
        View save = picker.findViewById(R.id.button_save);
        // A quick tip must make save clickable; delete then clears it for the hand-picked tip.
        picker.findViewById(R.id.button_quick_tip).performClick();
        idle();
        assertTrue(save.isClickable());
        picker.findViewById(R.id.button_delete).performClick();
        // Idles before each click so the previous pick is handled first.
        for (int n = 1; n <= 6; n++) {
            idle();
            number(picker, NUMBER, n).performClick();
        }
        idle();
        picker.findViewById(R.id.star1).performClick();
        idle();
        // Six numbers and a single star are not yet a complete tip.
        assertFalse("save before the tip is complete", save.isClickable());
        picker.findViewById(R.id.star2).performClick();
        idle();
        assertTrue(save.isClickable());
        save.performClick();
        shadowOf(betslip).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // tipNumbers gives the numbers and then the stars as strings, here numbers 1 to 6 followed
        // by stars 1 and 2.
        List<String> tip = Arrays.asList("1", "2", "3", "4", "5", "6", "1", "2");
        waitFor(() -> tip.equals(tipNumbers(betslip)));
        assertEquals("1 Ziehung(en)", text(betslip, R.id.text_draws_participation_count));
        // The "6 2" system for one draw costs 15.00; one joker adds 1.50, giving the 16.50 below
        // and the 1650 cents on the ticket.
        assertEquals(price(15.00), text(betslip, R.id.button_buy));

        betslip.findViewById(R.id.button_edit_jokers).performClick();
        AlertDialog joker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) shadowOf(joker).getView()).setValue(1);
        joker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1", text(betslip, R.id.text_joker_participation_count));
        assertEquals(price(16.50), text(betslip, R.id.button_buy));

        // Tapping the tip reopens it in the picker for editing.
        betslip.findViewById(R.id.click_container).performClick();
        Intent edit = shadowOf(betslip).getNextStartedActivity();
        EuroSystemTipPickerActivity editor = Robolectric.buildActivity(EuroSystemTipPickerActivity.class, edit).setup().get();
        waitFor(() -> editor.findViewById(R.id.star12) != null && number(editor, NUMBER, 50) != null);
        assertTrue("the picker shows the tip", number(editor, NUMBER, 6).isPicked());
        assertTrue(((TipPickerNumberView) editor.findViewById(R.id.star2)).isPicked());
        // Leaving with back and handing back the result must leave the tip unchanged.
        editor.onBackPressed();
        shadowOf(betslip).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle();
        assertEquals(tip, tipNumbers(betslip));

        betslip.getPresenter().getUserModel().login("max", "geheim", false).blockingGet();
        betslip.findViewById(R.id.button_buy).performClick();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The answer from the server comes as a new dialog, so the test waits until the latest
        // dialog is no longer the question.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != question);
        assertEquals(betslip.getString(R.string.tipoverview_sendtip_success),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The six-number, two-star system counts as 6 tips on the ticket.
        assertEquals(Arrays.asList("max euromillionensystem: [1, 2, 3, 4, 5, 6][1, 2], 6 Tipps, 1 Ziehungen, 1 Joker, 1650 Cent"), StandInServer.tickets());
        assertEquals(5000 - 1650, StandInServer.balance("max"));
        // The app's own customer data updates asynchronously, so the test waits until it shows the
        // new balance.
        waitFor(() -> betslip.getPresenter().getUserModel().getCustomerDataObservable().blockingFirst().getValue().balance == 5000 - 1650);
    }
}
