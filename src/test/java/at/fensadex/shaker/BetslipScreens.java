/*
 * Static helpers for Robolectric game-screen tests. Time moves forward only through idle: each
 * round advances the main looper by 10 ms, then sleeps 100 ms so Rx io threads can reach the
 * server and post back. open, follow, click and press each act and then idle. The tree walkers see
 * only visible views, and the dialog helpers always work on the latest AlertDialog, so a test's
 * steps must run in screen order.
 */
package at.fensadex.shaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** Drives the game screens as StartApp does: start, let the Rx io threads talk to the stand-in, click, read texts. */
final class BetslipScreens {

    private BetslipScreens() {
    }

    static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            // idleFor runs main-looper tasks due within the next 10 ms. The real sleep after it
            // lets io threads finish their calls and post results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(100);
        }
    }

    /** Lets the screens and the io threads run until done holds (at most 20 s). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks the condition before each round, so it stops after at most 200 rounds (about 20
        // s). It throws nothing if the condition never holds; the caller must assert.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(1);
        }
        // One more round after the condition holds runs what the screen posts right after that
        // change.
        idle(1);
    }

    static <A extends Activity> A open(Class<A> type, Intent intent) throws InterruptedException {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(5);
        return activity;
    }

    /** Opens the screen that the activity started last. */
    static <A extends Activity> A follow(Activity from, Class<A> type) throws InterruptedException {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Looks only at the next started intent and uses it up. A null intent, or one for another
        // class, fails at once with what was actually started.
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started: " + next);
        }
        return open(type, next);
    }

    static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        idle(3);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // View.class matches every view, but with the views list null only texts are gathered.
        collect(view, View.class, out, null);
        return out;
    }

    static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        collect(root, type, null, out);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> void collect(View view, Class<V> type, List<String> texts, List<V> views) {
        // A view that is not VISIBLE is skipped along with all its children, so GONE or INVISIBLE
        // parts add no texts and no views.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. The walk goes depth-first, parent before children, which gives
        // the screen order that byId and screenTexts rely on.
        if (texts != null && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (views != null && type.isInstance(view)) {
            views.add((V) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, texts, views);
            }
        }
    }

    /** The shown views with that id, in screen order (e.g. one per tip row). */
    static List<View> byId(Activity activity, int id) {
        List<View> out = new ArrayList<>();
        // Walks the whole visible tree instead of using findViewById, which returns only the first
        // match, for example only one of several tip rows.
        for (View view : views(activity.getWindow().getDecorView(), View.class)) {
            if (view.getId() == id) {
                out.add(view);
            }
        }
        return out;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<String> screenTexts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Throws if the latest dialog has already been dismissed, so a step never acts on an old
        // dialog.
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog showing");
        }
        return dialog;
    }

    static String dialogMessage() {
        // String.valueOf turns a missing message into the text "null" instead of throwing.
        return String.valueOf(shadowOf(dialog()).getMessage());
    }

    /** Picks the value at that index in the option dialog's number picker and confirms. */
    static void pickOption(Activity activity, int optionButton, int index) throws InterruptedException {
        click(activity, optionButton);
        AlertDialog dialog = dialog();
        // Uses the first NumberPicker in the dialog and sets index directly as its value, so index
        // must lie within the picker's min..max range.
        views(dialog.getWindow().getDecorView(), NumberPicker.class).get(0).setValue(index);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    static void press(int button) throws InterruptedException {
        dialog().getButton(button).performClick();
        idle(3);
    }

    /** Confirms the dialog and waits for the dialog with the server's answer. */
    static void confirmAndAwaitAnswer() throws InterruptedException {
        AlertDialog pressed = dialog();
        press(AlertDialog.BUTTON_POSITIVE);
        // Waits until some other dialog has become the latest, which means the server's answer has
        // been shown.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != pressed);
    }
}
