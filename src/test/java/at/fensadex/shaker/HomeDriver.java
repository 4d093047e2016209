package at.fensadex.shaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import at.fensadex.shaker.ui.activity.LoginActivity;
import at.fensadex.shaker.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app's screens for the home, deep-link, balance-bar and rate-dialog tests. */
final class HomeDriver {

    private HomeDriver() {
    }

    /** Runs the main looper while the Rx io threads talk to the stand-in server, until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        fail("Not reached: " + what);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return activity;
    }

    /** The home screen as the launcher starts it. */
    static MainActivity home() throws InterruptedException {
        return open(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** The screen started last, which must be of the given type. */
    static Intent next(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The row at the position of the home screen's list, scrolled into view. */
    static View row(MainActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.banner_recyclerview);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(MainActivity home) {
        return ((RecyclerView) home.findViewById(R.id.banner_recyclerview)).getAdapter().getItemCount();
    }

    /** The texts of the menu rows, which follow the banners. */
    static List<String> menu(MainActivity home) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows(home); i++) {
            View row = row(home, i);
            if (row.getId() == R.id.menu_text) {
                texts.add(((TextView) row).getText().toString());
            }
        }
        return texts;
    }

    /** Taps the home menu row with the text. */
    static void tapMenu(MainActivity home, String text) {
        for (int i = 0; i < rows(home); i++) {
            View row = row(home, i);
            if (row.getId() == R.id.menu_text && text.contentEquals(((TextView) row).getText())) {
                row.performClick();
                return;
            }
        }
        fail("No menu row " + text);
    }

    /** Logs in on the app's login screen and waits until it closes. */
    static void logIn(LoginActivity login, String user, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.edt_email)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor("login of " + user, login::isFinishing);
    }
}
