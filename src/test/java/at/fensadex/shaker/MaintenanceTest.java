/*
 * Runs the maintenance flow against a config node that the test writes as JSON into a temp file,
 * whose path goes in the FirebaseDatabase.DATA_FILE_PROPERTY system property. window() rewrites
 * that file, calls notifyDataChanged and drains the main looper, so the app reacts as if the node
 * had changed. The single test moves the window three times: past, open and past again. After each
 * move it checks which activity was started and whether the open MaintenanceActivity finishes.
 * setUp and tearDown create and remove the file and the property around each test, so no config
 * carries over between tests.
 */
package at.fensadex.shaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import at.fensadex.shaker.ui.activity.MainActivity;
import at.fensadex.shaker.ui.activity.MaintenanceActivity;

import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Maintenance: the realtime database's config node (the Firebase stand-in's data file) opens MaintenanceActivity
 * from a resumed screen while now lies in its window; the screen keeps Back and closes once the window has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    /**
     * Holds the config node's JSON and is created fresh in setUp; FirebaseDatabase finds it only
     * through the system property set there.
     */
    private File data;

    @Before
    public void setUp() throws Exception {
        // The server is reset after starting on every test, so a server already running from an
        // earlier test class is brought back to its initial data.
        StandInServer.start();
        StandInServer.reset();
        data = File.createTempFile("firebase-database", ".json");
        // Must be set before the test starts any screen that reads the database; tearDown clears
        // it so later test classes do not read this file.
        System.setProperty(FirebaseDatabase.DATA_FILE_PROPERTY, data.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty(FirebaseDatabase.DATA_FILE_PROPERTY);
        data.delete();
    }

    /** Writes the config node with a window from now + fromHours to now + toHours and tells the listeners. */
    private void window(int fromHours, int toHours) throws Exception {
        // Truncating to seconds keeps the ISO-8601 strings free of fractions; both bounds come
        // from the same now, so window(-1, 1) spans two hours centred on now.
        OffsetDateTime now = OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        String json = "{\"config\": {\"title\": \"Wartungsarbeiten\", \"description\": \"Bitte später wieder.\","
                + " \"startDate\": \"" + now.plusHours(fromHours) + "\", \"endDate\": \"" + now.plusHours(toHours) + "\"}}";
        // The whole file is overwritten, so each call replaces the previous window rather than
        // adding a second one.
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Listeners are told only after the write completes, so they read the new window and not
        // the old one.
        FirebaseDatabase.getInstance().notifyDataChanged();
        settle();
    }

    /**
     * Thirty rounds of idling plus a 100 ms sleep give about three seconds for background work to
     * post its results, which the next idle then runs on the main looper.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static Intent startedMaintenance() {
        // Drains the application's queue of started activities and returns the first
        // MaintenanceActivity intent; other intents met on the way are consumed, and it returns
        // null when the queue runs dry.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(MaintenanceActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void windowOpensMaintenanceUntilItHasPassed() throws Exception {
        // The passed window is written before the home screen exists, so the screen's first read
        // already sees a window that has ended.
        window(-2, -1);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertNull("a passed window opens nothing", startedMaintenance());

        // The window now opens while MainActivity is resumed; the change notification alone must
        // lead to the start.
        window(-1, 1);
        Intent intent = startedMaintenance();
        assertNotNull("the resumed home screen opens the maintenance screen", intent);

        // Robolectric records a started activity but does not launch it, so the screen is built
        // from the captured intent.
        MaintenanceActivity maintenance = Robolectric.buildActivity(MaintenanceActivity.class, intent).setup().get();
        settle();
        assertEquals("Wartungsarbeiten", ((TextView) maintenance.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Bitte später wieder.", ((TextView) maintenance.findViewById(R.id.txtMessage)).getText().toString());
        maintenance.onBackPressed();
        assertFalse("Back is blocked", maintenance.isFinishing());

        // Writing a passed window again must finish the already open maintenance screen, with no
        // further call from the test.
        window(-2, -1);
        assertTrue("closes once the window has passed", maintenance.isFinishing());
    }
}
