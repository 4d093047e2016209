/*
 * Runs the app under Robolectric as a launcher start or an opened link would, and reports where it
 * ends up. start() builds the first intent and open() resolves and starts each activity, then
 * pumps the main looper. The loop then follows every screen the current one starts, as long as the
 * app itself resolves that intent. The last screen's decor view is drawn into a bitmap and saved
 * as PNG. printTexts then walks its view tree and prints the texts that show. StandInServer is
 * started before any activity, so it runs by the time their start-up calls go out.
 */
package at.fensadex.shaker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (see README): runs the app from its launcher activity under Robolectric, with the stand-in server,
 * follows the screens it opens, writes target/screen.png of the screen reached and prints the texts it shows.
 * With -Dlink=shaker://... it opens that link (ACTION_VIEW) instead. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        // An absent or empty link property selects the launcher intent; any other value is parsed
        // as the data of a view intent.
        String link = System.getProperty("link", "");
        Intent intent = link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Restricting the intent to the app's own package means the resolveActivity lookups in
        // open() and resolves() only ever find this app's activities.
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(intent);
        // getNextStartedActivity takes the oldest start recorded for the current screen, and only
        // one intent per screen is followed before moving to the new screen. The walk stops at the
        // first intent the app cannot resolve, which leaves the current screen as the result
        // instead of throwing in open().
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null && resolves(next); ) {
            screen = open(next);
        }
        View root = screen.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on the decor view having
        // been laid out while open() idled the looper.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " (" + png.getAbsolutePath() + ")");
        printTexts(root);
    }

    /**
     * Makes the same lookup open() makes, so the loop condition rejects exactly the intents open()
     * would fail on.
     */
    private static boolean resolves(Intent intent) {
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) != null;
    }

    /** Starts the activity that the intent resolves to, and lets its start-up calls and images arrive. */
    private static Activity open(Intent intent) throws InterruptedException {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // Reached for an intent no activity of the app matches, which can only be the first
        // intent, since the loop checks resolves() before each later call.
        if (info == null) {
            throw new IllegalStateException("No activity of the app handles " + intent);
        }
        Class<? extends Activity> type;
        try {
            // The resolved class name is loaded by reflection; asSubclass throws
            // ClassCastException if that class is not an Activity.
            type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Forty rounds of idling with 100 ms sleeps give about four seconds for work posted from
        // other threads, such as replies and image loads, to reach the main looper and run.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return activity;
    }

    /**
     * Walks the tree depth-first in child order, and skips an INVISIBLE or GONE view together with
     * its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The check matches TextView subclasses such as buttons as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
