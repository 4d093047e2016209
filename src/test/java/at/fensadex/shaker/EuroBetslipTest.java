/*
 * Drives normal Euro play through the app's screens under Robolectric against StandInServer. The
 * betslip helper opens the game choice screen, waits until its presenter holds the game rules,
 * taps one choice and follows to the betslip. It then waits until the betslip has loaded. One test
 * prices a quick tip as draws and jokers are added, is sent to login when buying logged out, then
 * buys and checks the ticket and balance the server records. The other test works the tip picker's
 * limits, moves between tips and hands the saved tips back to the betslip by hand.
 */
package at.fensadex.shaker;

import static at.fensadex.shaker.BetslipScreens.click;
import static at.fensadex.shaker.BetslipScreens.confirmAndAwaitAnswer;
import static at.fensadex.shaker.BetslipScreens.dialogMessage;
import static at.fensadex.shaker.BetslipScreens.follow;
import static at.fensadex.shaker.BetslipScreens.idle;
import static at.fensadex.shaker.BetslipScreens.open;
import static at.fensadex.shaker.BetslipScreens.pickOption;
import static at.fensadex.shaker.BetslipScreens.press;
import static at.fensadex.shaker.BetslipScreens.screenTexts;
import static at.fensadex.shaker.BetslipScreens.text;
import static at.fensadex.shaker.BetslipScreens.views;
import static at.fensadex.shaker.BetslipScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import at.fensadex.shaker.ui.activity.EuroNormalBetslipActivity;
import at.fensadex.shaker.ui.activity.EuroNormalTipPickerActivity;
import at.fensadex.shaker.ui.activity.GameChoiceEuroActivity;
import at.fensadex.shaker.ui.activity.LoginActivity;
import at.fensadex.shaker.ui.widget.TipPickerNumberView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** EuroMillions normal play (issue 13): game choice, betslip, tip picker and the buy (GCP2), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class EuroBetslipTest {

    /**
     * Runs before every test; the reset after start clears tickets and balances left by earlier
     * tests, which the single-ticket and balance assertions depend on.
     */
    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
    }

    private static EuroNormalBetslipActivity betslip(int gameChoiceButton) throws InterruptedException {
        GameChoiceEuroActivity choice = open(GameChoiceEuroActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameChoiceEuroActivity.class));
        // The game rules reach the presenter asynchronously, so the click waits for them to avoid
        // acting on a screen still loading.
        waitFor(() -> choice.presenter.getGameRules() != null);
        click(choice, gameChoiceButton);
        // follow takes the screen the choice screen started and builds it as a betslip activity;
        // the next wait covers the betslip loading from the server.
        EuroNormalBetslipActivity betslip = follow(choice, EuroNormalBetslipActivity.class);
        waitFor(() -> betslip.presenter.getBetslip() != null);
        return betslip;
    }

    @Test
    public void quickTipDrawsJokerAndBuy() throws Exception {
        EuroNormalBetslipActivity betslip = betslip(R.id.button_quick_tip);
        assertTrue(screenTexts(betslip).contains("1. Tipp"));
        // One quick tip for one draw costs 2.50; the button text ends with the euro sign and that
        // price in brackets, and the first argument is the message shown on failure.
        assertTrue(text(betslip, R.id.button_buy), text(betslip, R.id.button_buy).endsWith(String.format("(\u20ac %.2f)", 2.50)));
        assertFalse(text(betslip, R.id.text_closing_date).isEmpty());
        assertEquals(View.GONE, betslip.findViewById(R.id.button_lotto_plus).getVisibility());

        // Option 2 of the draws dialog gives three draws and option 1 of the jokers dialog one
        // joker, as the next assertion shows; the price becomes 3 * (2.50 + 1.50) = 12.00, the
        // 1200 cents on the ticket below.
        pickOption(betslip, R.id.button_edit_draws, 2);
        pickOption(betslip, R.id.button_edit_jokers, 1);
        assertEquals("3 Ziehung(en)", text(betslip, R.id.text_draws_participation_count));
        assertTrue(text(betslip, R.id.button_buy), text(betslip, R.id.button_buy).endsWith(String.format("(\u20ac %.2f)", 3 * (2.50 + 1.50))));

        // Buying while logged out starts the login screen instead of buying.
        click(betslip, R.id.button_buy);
        assertEquals(LoginActivity.class.getName(), shadowOf(betslip).getNextStartedActivity().getComponent().getClassName());
        // Logs in straight through the user model; blockingGet waits for the server's answer
        // before the second buy.
        betslip.userModel.login("max", "geheim", false).blockingGet();
        click(betslip, R.id.button_buy);
        // The buy asks for confirmation first, and the success dialog only appears once the server
        // has answered.
        confirmAndAwaitAnswer();
        assertEquals("Ihr Wettschein wurde abgegeben. Viel Glück!", dialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(betslip.isFinishing());

        List<String> tickets = StandInServer.tickets();
        assertEquals(1, tickets.size());
        // Only the start and the end are compared because the quick-tip numbers in the middle
        // differ from run to run.
        assertTrue(tickets.get(0), tickets.get(0).startsWith("max euromillionen:") && tickets.get(0).endsWith("1 Tipps, 3 Ziehungen, 1 Joker, 1200 Cent"));
        // The account starts at 5000 cents, so 12.00 leaves 3800.
        assertEquals(5000 - 1200, StandInServer.balance("max"));
    }

    /** Clicks the numbers (stars: true) with those values. */
    private static void pick(Activity picker, boolean stars, int... values) throws InterruptedException {
        // For each value it scans every number view; the id test separates the two kinds, since
        // main numbers have no id and stars do, so 12 picks the star 12 and not the number 12.
        for (int n : values) {
            for (TipPickerNumberView view : views(picker.getWindow().getDecorView(), TipPickerNumberView.class)) {
                if (view.getValue() == n && (view.getId() != View.NO_ID) == stars) {
                    view.performClick();
                }
            }
            // Lets the picker handle each click before the next, so a pick beyond the limit is
            // refused against the updated state.
            idle(1);
        }
    }

    /** The picked numbers, then "*" and the picked stars. */
    private static String picked(Activity picker) {
        // The stars start with " *", so nothing picked gives "*" after trim; five numbers and two
        // stars give "4 8 17 33 50 * 1 12", in the order views returns them.
        StringBuilder numbers = new StringBuilder();
        StringBuilder stars = new StringBuilder(" *");
        for (TipPickerNumberView view : views(picker.getWindow().getDecorView(), TipPickerNumberView.class)) {
            if (view.isPicked()) {
                (view.getId() == View.NO_ID ? numbers : stars).append(" ").append(view.getValue());
            }
        }
        return (numbers.toString() + stars).trim();
    }

    @Test
    public void pickerRulesAndHandBack() throws Exception {
        EuroNormalBetslipActivity betslip = betslip(R.id.button_normal_tip);
        // peek leaves the intent queued for follow; the intent is kept because receiveResult needs
        // the original request.
        Intent request = shadowOf(betslip).peekNextStartedActivity();
        EuroNormalTipPickerActivity picker = follow(betslip, EuroNormalTipPickerActivity.class);
        waitFor(() -> text(picker, R.id.toolbar_text).equals("1. Tipp"));

        // 5 of 1..50 and 2 stars of 1..12: more are refused
        pick(picker, false, 50, 4, 17, 33, 8, 21);
        assertFalse(picker.findViewById(R.id.button_save).isClickable());
        pick(picker, true, 12, 1, 5);
        assertEquals("4 8 17 33 50 * 1 12", picked(picker));
        assertTrue(picker.findViewById(R.id.button_save).isClickable());

        click(picker, R.id.button_next_tip);
        assertEquals("2. Tipp", text(picker, R.id.toolbar_text));
        assertEquals("*", picked(picker));
        click(picker, R.id.button_quick_tip);
        // Five numbers, "*" and two stars give eight parts when split on spaces.
        assertEquals(8, picked(picker).split(" ").length);
        click(picker, R.id.button_delete);
        assertEquals("*", picked(picker));
        pick(picker, false, 1, 2, 3, 4, 5);
        pick(picker, true, 6, 7);
        // Going back shows the first tip unchanged after the second tip was filled in.
        click(picker, R.id.button_navigate_previous_tip);
        assertEquals("1. Tipp", text(picker, R.id.toolbar_text));
        assertEquals("4 8 17 33 50 * 1 12", picked(picker));

        click(picker, R.id.button_save);
        assertTrue(picker.isFinishing());
        // The picker's result is not routed to the betslip by itself, so it is passed in with the
        // original request.
        shadowOf(betslip).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle(10);
        List<String> texts = screenTexts(betslip);
        // The betslip now lists a second tip, along with 50 from the first tip and 7 from the
        // second.
        assertTrue(texts.toString(), texts.contains("2. Tipp") && texts.contains("50") && texts.contains("7"));
        // Two tips at 2.50 each for one draw give 5.00.
        assertTrue(text(betslip, R.id.button_buy), text(betslip, R.id.button_buy).endsWith(String.format("(\u20ac %.2f)", 5.00)));
    }
}
