/*
 * Plays Lotto normal tips under Robolectric against StandInServer: game choice, betslip, tip
 * picker, favourites and the buy. betslip() is the common entry. It opens the choice screen, waits
 * for its game rules, clicks a choice button, follows the started intent and waits until the
 * presenter holds a betslip. Screen access and looper waits come from BetslipScreens; the checks
 * read the buy button's price, the picker's number views, and the server's tickets and balances.
 * favouriteKeptAcrossRestart also replaces the application's base component between two betslips
 * so favourites are read through new models.
 */
package at.fensadex.shaker;

import static at.fensadex.shaker.BetslipScreens.byId;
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

import at.fensadex.shaker.di.DaggerBaseComponent;
import at.fensadex.shaker.ui.activity.DepotActivity;
import at.fensadex.shaker.ui.activity.GameChoiceLottoActivity;
import at.fensadex.shaker.ui.activity.LoginActivity;
import at.fensadex.shaker.ui.activity.LottoNormalBetslipActivity;
import at.fensadex.shaker.ui.activity.LottoNormalTipPickerActivity;
import at.fensadex.shaker.ui.widget.TipPickerNumberView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** Lotto normal play (issue 11): game choice, betslip, tip picker, favourites and the buy, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class LottoBetslipTest {

    /**
     * Start then reset before each test, so ticket lists and balances begin from the server's
     * reset values, such as the 5000 cents the buy test subtracts from.
     */
    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
    }

    /**
     * Both waits matter: the choice buttons act on loaded game rules, and callers read the betslip
     * only once the presenter holds one.
     */
    private static LottoNormalBetslipActivity betslip(int gameChoiceButton) throws InterruptedException {
        GameChoiceLottoActivity choice = open(GameChoiceLottoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameChoiceLottoActivity.class));
        waitFor(() -> choice.presenter.getGameRules() != null);
        click(choice, gameChoiceButton);
        LottoNormalBetslipActivity betslip = follow(choice, LottoNormalBetslipActivity.class);
        waitFor(() -> betslip.presenter.getBetslip() != null);
        return betslip;
    }

    /**
     * Buy-button suffix rounded to two places, e.g. price(2 * 3.20) = price(6.40) gives "(€
     * 6.40)".
     */
    private static String price(double euro) {
        return String.format("(\u20ac %.2f)", euro);
    }

    @Test
    public void quickTipJokerLottoPlusAndBuy() throws Exception {
        // A quick tip puts one tip on the slip at 1.20 for the default single draw.
        LottoNormalBetslipActivity betslip = betslip(R.id.button_quick_tip);
        assertTrue(screenTexts(betslip).contains("1. Tipp"));
        assertTrue(text(betslip, R.id.button_buy).endsWith(price(1.20)));
        assertFalse(text(betslip, R.id.text_closing_date).isEmpty());

        // Option indexes as the test uses them: 1 of the jokers dialog gives one joker, 0 of Lotto
        // Plus gives "Ja", 1 of the draws dialog gives two draws.
        pickOption(betslip, R.id.button_edit_jokers, 1);
        assertEquals("1", text(betslip, R.id.text_joker_participation_count));
        pickOption(betslip, R.id.button_lotto_plus, 0);
        assertEquals("Ja", text(betslip, R.id.text_lotto_plus_option));
        pickOption(betslip, R.id.button_edit_draws, 1);
        // Worked price: 2 draws × (1.20 tip + 1.50 joker + 0.50 Lotto Plus) = 2 × 3.20 = 6.40.
        assertTrue(text(betslip, R.id.button_buy).endsWith(price(2 * (1.20 + 1.50 + 0.50))));

        // logged out: the login first
        click(betslip, R.id.button_buy);
        // Logged out, the buy only starts LoginActivity; no dialog and no ticket follow.
        assertEquals(LoginActivity.class.getName(), shadowOf(betslip).getNextStartedActivity().getComponent().getClassName());

        // Logs in through the user model and blocks until the server answers, without the login
        // screen, then buys again.
        betslip.userModel.login("max", "geheim", false).blockingGet();
        click(betslip, R.id.button_buy);
        // The confirmation must name the 6.40 total; the message is passed to assertTrue so a
        // failure shows the dialog text.
        assertTrue(dialogMessage(), dialogMessage().contains(String.format("%.2f", 6.40)));
        confirmAndAwaitAnswer();
        assertEquals("Ihr Wettschein wurde abgegeben. Viel Glück!", dialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        // Pressing the positive button of the success dialog finishes the betslip.
        assertTrue(betslip.isFinishing());

        List<String> tickets = StandInServer.tickets();
        assertEquals(1, tickets.size());
        // The server records one ticket line: user and game first, then counts and the price in
        // cents (6.40 € = 640).
        assertTrue(tickets.get(0), tickets.get(0).startsWith("max lotto:") && tickets.get(0).endsWith("1 Tipps, 2 Ziehungen, 1 Joker, LottoPlus, 640 Cent"));
        // Server balance 5000 − 640 = 4360; the app's customer data refreshes asynchronously,
        // hence the wait before reading it.
        assertEquals(5000 - 640, StandInServer.balance("max"));
        waitFor(() -> betslip.userModel.getCustomerDataObservable().blockingFirst().getValue().balance == 5000 - 640);
        assertEquals(5000 - 640, betslip.userModel.getCustomerDataObservable().blockingFirst().getValue().balance);
    }

    @Test
    public void tooLittleBalanceLeadsToDepot() throws Exception {
        // One tip with one joker for one draw costs 1.20 + 1.50 = 2.70, more than knapp's 100
        // cents.
        LottoNormalBetslipActivity betslip = betslip(R.id.button_quick_tip);
        pickOption(betslip, R.id.button_edit_jokers, 1);
        betslip.userModel.login("knapp", "geheim", false).blockingGet();
        click(betslip, R.id.button_buy);
        confirmAndAwaitAnswer();
        assertEquals("Ihr Guthaben reicht für diesen Wettschein nicht aus.", dialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        // After the refusal the positive button leads to the depot screen, and the server holds no
        // ticket and the same 100 cents.
        assertEquals(DepotActivity.class.getName(), shadowOf(betslip).getNextStartedActivity().getComponent().getClassName());
        assertTrue(StandInServer.tickets().isEmpty());
        assertEquals(100, StandInServer.balance("knapp"));
    }

    /**
     * For each value, clicks every number view showing it, then lets the looper run so the picker
     * updates before the next value.
     */
    private static void pickNumbers(Activity picker, int... numbers) throws InterruptedException {
        for (int n : numbers) {
            for (TipPickerNumberView view : views(picker.getWindow().getDecorView(), TipPickerNumberView.class)) {
                if (view.getValue() == n) {
                    view.performClick();
                }
            }
            idle(1);
        }
    }

    /**
     * Joins picked values in view-tree order with spaces; the result is empty when nothing is
     * picked.
     */
    private static String picked(Activity picker) {
        StringBuilder out = new StringBuilder();
        for (TipPickerNumberView view : views(picker.getWindow().getDecorView(), TipPickerNumberView.class)) {
            out.append(view.isPicked() ? " " + view.getValue() : "");
        }
        return out.toString().trim();
    }

    @Test
    public void pickerRulesHandBackAndEdit() throws Exception {
        LottoNormalBetslipActivity betslip = betslip(R.id.button_normal_tip);
        // peek leaves the picker intent queued for follow, while this copy is kept as the request
        // that receiveResult answers later.
        Intent request = shadowOf(betslip).peekNextStartedActivity();
        LottoNormalTipPickerActivity picker = follow(betslip, LottoNormalTipPickerActivity.class);
        waitFor(() -> text(picker, R.id.toolbar_text).equals("1. Tipp"));
        // Save is not clickable before a tip is complete.
        assertFalse(picker.findViewById(R.id.button_save).isClickable());

        // 6 of 1..45: a seventh is refused
        pickNumbers(picker, 3, 14, 7, 45, 22, 9, 30);
        // Seven values clicked, six kept: 30 as the seventh is refused, and the rest read in
        // ascending order whatever the click order.
        assertEquals("3 7 9 14 22 45", picked(picker));
        assertTrue(picker.findViewById(R.id.button_save).isClickable());

        click(picker, R.id.button_next_tip);
        assertEquals("2. Tipp", text(picker, R.id.toolbar_text));
        assertEquals("", picked(picker));
        click(picker, R.id.button_quick_tip);
        // A quick tip fills exactly six numbers.
        assertEquals(6, picked(picker).split(" ").length);
        click(picker, R.id.button_delete);
        assertEquals("", picked(picker));
        pickNumbers(picker, 1, 2, 3, 4, 5, 6);
        // Going back to tip 1 shows its numbers again; tip 2's picks are kept and show up later in
        // the editor.
        click(picker, R.id.button_navigate_previous_tip);
        assertEquals("1. Tipp", text(picker, R.id.toolbar_text));
        assertEquals("3 7 9 14 22 45", picked(picker));

        click(picker, R.id.button_save);
        assertTrue(picker.isFinishing());
        // The picker's result is handed to the betslip by hand, with the request it answers.
        shadowOf(betslip).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle(10);
        List<String> texts = screenTexts(betslip);
        // Both tips reach the slip (the second header, 45 from tip 1, 6 from tip 2), and two tips
        // at 1.20 make 2.40.
        assertTrue(texts.toString(), texts.contains("2. Tipp") && texts.contains("45") && texts.contains("6"));
        assertTrue(text(betslip, R.id.button_buy).endsWith(price(2.40)));

        // a tap on a tip edits it
        byId(betslip, R.id.clickContainer).get(1).performClick();
        // clickContainer index 1 is the second tip, so the editor must open on it with 1 to 6
        // picked.
        LottoNormalTipPickerActivity edit = follow(betslip, LottoNormalTipPickerActivity.class);
        waitFor(() -> text(edit, R.id.toolbar_text).equals("2. Tipp"));
        assertEquals("1 2 3 4 5 6", picked(edit));
    }

    /** The numbers of each tip row, tips first, then favourites. */
    private static List<String> rows(Activity betslip) {
        // One string per number_container view, in the order byId returns them, each row's texts
        // joined by spaces.
        List<String> out = new ArrayList<>();
        for (View row : byId(betslip, R.id.number_container)) {
            out.add(String.join(" ", BetslipScreens.texts(row)));
        }
        return out;
    }

    @Test
    public void favouriteKeptAcrossRestart() throws Exception {
        LottoNormalBetslipActivity betslip = betslip(R.id.button_quick_tip);
        // The quick tip's numbers, compared later with the favourite row that copies them.
        String tip = rows(betslip).get(0);
        byId(betslip, R.id.button_favorize).get(0).performClick();
        // Favouring adds a favourite row after the tip, so rows become [tip, tip] and the
        // favourites header appears.
        waitFor(() -> rows(betslip).size() == 2);
        assertEquals(Arrays.asList(tip, tip), rows(betslip));
        assertTrue(screenTexts(betslip).contains("Favoriten"));

        // the favourite offered again is refused: it is on the slip already
        byId(betslip, R.id.clickContainer).get(1).performClick();
        // Tapping the favourite offers it to the slip again; since the same tip is there, a
        // message is shown and no row is added.
        idle(3);
        assertTrue(screenTexts(betslip).contains("Dieser Tipp ist schon im Wettschein."));
        assertEquals(2, rows(betslip).size());

        // delete (the swipe's button): the tip leaves the slip, the favourite stays
        byId(betslip, R.id.button_delete).get(0).performClick();
        // After the tip's delete button only the favourite row remains.
        idle(5);
        assertEquals(Arrays.asList(tip), rows(betslip));
        betslip.finish();

        // a new start of the app builds a new component (database helper, models)
        LottoShakerApplication.setBaseComponent(DaggerBaseComponent.builder().context(RuntimeEnvironment.getApplication()).build());
        LottoNormalBetslipActivity restarted = betslip(R.id.button_quick_tip);
        // The new betslip has a fresh quick tip at row 0 and the kept favourite at row 1.
        assertEquals(tip, rows(restarted).get(1));
        // The favourite's own favorize button removes it: one row left, no header, and a further
        // new betslip also shows only its tip.
        byId(restarted, R.id.button_favorize).get(1).performClick();
        waitFor(() -> rows(restarted).size() == 1);
        assertFalse(screenTexts(restarted).contains("Favoriten"));
        assertEquals(1, rows(betslip(R.id.button_quick_tip)).size());
    }
}
