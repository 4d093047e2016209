/*
 * Plays a Lotto system bet under Robolectric against StandInServer on a tall screen so the lists
 * lay out all their rows. The overview lists systems, the chosen one opens the betslip, the
 * betslip starts the picker, and the picked tip comes back to be priced, edited and bought.
 * Activities are built from the intents each screen starts, and results are handed back with
 * receiveResult. waitFor and idle run the main looper and sleep so io threads can finish server
 * calls. Two more tests cover the closed-draw message and cached rules when the network call
 * fails.
 */
package at.fensadex.shaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import at.fensadex.shaker.entity.TipPickerData;
import at.fensadex.shaker.model.GamesDataProvider;
import at.fensadex.shaker.ui.activity.LottoSystemBetslipActivity;
import at.fensadex.shaker.ui.activity.LottoSystemTipOverviewActivity;
import at.fensadex.shaker.ui.activity.LottoSystemTipPickerActitvity;
import at.fensadex.shaker.ui.widget.TipPickerNumberView;

import io.reactivex.observers.TestObserver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

/**
 * Lotto system play through the app's screens: overview -> betslip -> picker -> buy (GCP3 system move).
 * A tall screen, so the lists lay out all their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LottoSystemTest {

    /**
     * Section types of the picker's number views; number() matches a view by section and value.
     */
    private static final int POWER = TipPickerData.getLOTTO_POWER_NUMBER();
    private static final int LUCKY = TipPickerData.getLOTTO_LUCKY_NUMBER();

    /**
     * Start then reset before each test, so tickets and balances begin from the server's reset
     * values.
     */
    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
    }

    @Test
    public void systemFromOverviewThroughPickerToBuy() throws Exception {
        Activity overview = Robolectric.buildActivity(LottoSystemTipOverviewActivity.class).setup().get();
        RecyclerView systems = overview.findViewById(R.id.recycler_view);
        // Nine systems are laid out; the one at index 4 shows "1" and "6".
        waitFor(() -> systems.getChildCount() == 9);
        View system = systems.getChildAt(4);
        assertEquals("1 6", text(system, R.id.first_number) + " " + text(system, R.id.second_number));
        system.performClick();

        LottoSystemBetslipActivity betslip = Robolectric.buildActivity(LottoSystemBetslipActivity.class,
                shadowOf(overview).getNextStartedActivity()).setup().get();
        // The betslip starts the picker on its own; peek waits without taking the intent, which is
        // then taken to build the picker.
        waitFor(() -> shadowOf(betslip).peekNextStartedActivity() != null);
        Intent pick = shadowOf(betslip).getNextStartedActivity();
        LottoSystemTipPickerActitvity picker = Robolectric.buildActivity(LottoSystemTipPickerActitvity.class, pick).setup().get();
        // The picker is ready once value 45 of the LUCKY section is bound to a view.
        waitFor(() -> number(picker, LUCKY, 45) != null);
        View save = picker.findViewById(R.id.button_save);
        // A quick tip makes save clickable; delete clears it again before the manual tip.
        picker.findViewById(R.id.button_quick_tip).performClick();
        idle();
        assertTrue(save.isClickable());
        picker.findViewById(R.id.button_delete).performClick();
        idle();
        // One POWER number and six LUCKY ones: save is checked before each LUCKY click, so it must
        // stay off through five picks and turn on only after the sixth.
        number(picker, POWER, 7).performClick();
        for (int n = 1; n <= 6; n++) {
            idle();
            assertFalse("save before the tip is complete", save.isClickable());
            number(picker, LUCKY, n).performClick();
        }
        idle();
        assertTrue(save.isClickable());
        save.performClick();
        shadowOf(betslip).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Expected betslip numbers: the POWER value first, then the six LUCKY ones.
        List<String> tip = Arrays.asList("7", "1", "2", "3", "4", "5", "6");
        waitFor(() -> tip.equals(tipNumbers(betslip)));
        assertEquals("1 Ziehung(en)", text(betslip, R.id.text_draws_participation_count));
        assertEquals("0", text(betslip, R.id.text_joker_participation_count));
        // 7.20 is 6 tips × 1.20 for one draw without joker; Lotto Plus adds 6 × 0.50 = 3.00,
        // giving 10.20.
        assertEquals(price(7.20), text(betslip, R.id.button_buy));

        betslip.findViewById(R.id.button_lotto_plus).performClick();
        AlertDialog lottoPlus = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) shadowOf(lottoPlus).getView()).setValue(0);
        lottoPlus.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Ja", text(betslip, R.id.text_lotto_plus_option));
        assertEquals(price(10.20), text(betslip, R.id.button_buy));

        // A tap on the tip opens the picker with it; Back keeps it on the betslip.
        betslip.findViewById(R.id.click_container).performClick();
        // Tapping the tip starts the picker with it, and the editor must show the same numbers
        // picked.
        Intent edit = shadowOf(betslip).getNextStartedActivity();
        LottoSystemTipPickerActitvity editor = Robolectric.buildActivity(LottoSystemTipPickerActitvity.class, edit).setup().get();
        waitFor(() -> number(editor, LUCKY, 45) != null);
        assertTrue("the picker shows the tip", number(editor, POWER, 7).isPicked());
        assertTrue(number(editor, LUCKY, 6).isPicked());
        // Back hands the result intent over like a save, and the betslip's numbers must stay
        // unchanged.
        editor.onBackPressed();
        shadowOf(betslip).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle();
        assertEquals(tip, tipNumbers(betslip));

        // Logs in through the user model and blocks, so the buy goes straight to the confirmation
        // question.
        betslip.getPresenter().getUserModel().login("max", "geheim", false).blockingGet();
        betslip.findViewById(R.id.button_buy).performClick();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button sends the ticket; the answer has arrived once a new dialog replaces
        // the question.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != question);
        assertEquals(betslip.getString(R.string.tipoverview_sendtip_success),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The ticket line holds both sections, 6 tips, 1 draw, no joker, Lotto Plus and 1020 cents
        // (10.20 €); max goes from 5000 to 3980.
        assertEquals(Arrays.asList("max lottosystem: [7] [1, 2, 3, 4, 5, 6], 6 Tipps, 1 Ziehungen, 0 Joker, LottoPlus, 1020 Cent"), StandInServer.tickets());
        assertEquals(5000 - 1020, StandInServer.balance("max"));
        waitFor(() -> betslip.getPresenter().getUserModel().getCustomerDataObservable().blockingFirst().getValue().balance == 5000 - 1020);
    }

    @Test
    public void closedDrawIsShown() throws Exception {
        // The draw is closed before the overview opens, so the message appears and the list stays
        // empty.
        StandInServer.closeDraw("lottosystem", true);
        Activity overview = Robolectric.buildActivity(LottoSystemTipOverviewActivity.class).setup().get();
        String message = "Die Annahme für diese Ziehung ist geschlossen. Bitte versuchen Sie es nach der Ziehung wieder.";
        waitFor(() -> texts(overview.getWindow().getDecorView()).contains(message));
        assertEquals(0, ((RecyclerView) overview.findViewById(R.id.recycler_view)).getChildCount());
    }

    /** Cached rules and a failing network call (the draw closed since): the stream ends with the cached rules. */
    @Test
    public void cachedRulesEndTheStreamWhenTheNetworkFails() throws Exception {
        LottoSystemTipOverviewActivity overview = Robolectric.buildActivity(LottoSystemTipOverviewActivity.class).setup().get();
        GamesDataProvider rules = overview.presenter.gameDataProvider;
        // The first call fills the cache from the network; closing the draw afterwards makes the
        // next network call fail.
        rules.getGameRulesForGame("LOTTO").blockingLast();
        StandInServer.closeDraw("lottosystem", true);
        // The second subscription must end within 10 s having emitted exactly one value.
        TestObserver<?> cached = rules.getGameRulesForGame("LOTTO").test();
        assertTrue(cached.awaitTerminalEvent(10, TimeUnit.SECONDS));
        cached.assertValueCount(1);
    }

    /**
     * Full buy-button text, e.g. 7.20 gives "Kostenpflichtig abgeben (€ 7.20)".
     */
    static String price(double euro) {
        return String.format("Kostenpflichtig abgeben (\u20ac %.2f)", euro);
    }

    /** Lets the main looper and the io threads' server calls run until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks first, then runs up to 100 rounds of idle plus 100 ms sleep (about 10 s); the
        // final assert checks once more after the last round.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(100);
        }
        assertTrue("waited 10 s in vain", condition.getAsBoolean());
    }

    static void idle() {
        // Advances the main looper's clock by 100 ms and runs the posted and delayed tasks due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The picker's number view of that section and value, or null while it is not shown. */
    static TipPickerNumberView number(Activity picker, int type, int value) {
        // Walks the picker's recycler_view tree and returns null while that number is not bound to
        // a view.
        for (View view : all(picker.findViewById(R.id.recycler_view))) {
            if (view instanceof TipPickerNumberView && ((TipPickerNumberView) view).getValueType() == type
                    && ((TipPickerNumberView) view).getValue() == value) {
                return (TipPickerNumberView) view;
            }
        }
        return null;
    }

    /** The numbers of the tip rows on the betslip, in order. */
    static List<String> tipNumbers(Activity betslip) {
        List<String> numbers = new ArrayList<>();
        for (View view : all(betslip.findViewById(R.id.recycler_view))) {
            // Tip numbers are TextViews with id number, read in the order all() visits them.
            if (view.getId() == R.id.number) {
                numbers.add(((TextView) view).getText().toString());
            }
        }
        return numbers;
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : all(root)) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Breadth-first walk: the list doubles as the queue, grown while it is read by index, so
     * children land after every view already found; the root is included.
     */
    static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int c = 0; c < group.getChildCount(); c++) {
                    views.add(group.getChildAt(c));
                }
            }
        }
        return views;
    }
}
