/*
 * Robolectric test of the update flow from start to finish. updateInfo sets the update document
 * that StandInServer serves, and a fresh MainActivity reads it on start. settle runs the main
 * looper while background threads reach the server, and started pulls intents off the recorded
 * queue to find DownloadApkActivity or the install intent. The single test checks the same-version
 * case first, then a newer version, then walks the download screen through back, permission,
 * cancel and a full download. Each step depends on the one before, because started uses up every
 * intent it passes over.
 */
package at.fensadex.shaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import at.fensadex.shaker.ui.activity.DownloadApkActivity;
import at.fensadex.shaker.ui.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

/**
 * Mandatory app update: the stand-in's update info with a newer Android version and updatePriority "1" makes the
 * home screen open DownloadApkActivity, which downloads appApkUrl from the stand-in and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
    }

    /**
     * Builds the update JSON with the given Android versionNumber and updatePriority "1". version
     * is pasted into the JSON text as is, so it must hold no quote characters.
     */
    private static void updateInfo(String version) {
        StandInServer.setData("updateinfo.json", "{\"MobileApp\": {\"appId\": \"ShakerAppAndroid\","
                + " \"MobileAppVersions\": [{\"platform\": \"Android\", \"versionNumber\": \"" + version + "\", \"updatePriority\": \"1\"}]},"
                + " \"AppParameters\": [{\"name\": \"appApkUrl\", \"value\": \"https://app.service.example/media/shaker.apk\"}]}");
    }

    /**
     * Runs the main looper 30 times with a 100 ms sleep after each, about 3 s in all. Work that io
     * threads post back during a sleep is run by the next idle.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /** The next started activity that matches: of the class named, or the action given. */
    private static Intent started(String classOrAction) {
        // Each call pops one intent off the application's started-activity queue. Intents that
        // don't match are dropped for good, so a later call to started cannot find them.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // && binds tighter than ||, so an action match is enough on its own, and the class
            // name is checked only for intents that have a component.
            if (classOrAction.equals(next.getAction())
                    || next.getComponent() != null && next.getComponent().getClassName().equals(classOrAction)) {
                return next;
            }
        }
        // The queue ran empty without a match.
        return null;
    }

    @Test
    public void mandatoryUpdateDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        // The test app's own versionName. Offering exactly this version must not count as an
        // update.
        String installed = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
        updateInfo(installed);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertNull("no newer version opens nothing", started(DownloadApkActivity.class.getName()));

        // newer by number, though not by text: 4.1.10 after the installed 4.1.3
        updateInfo("4.1.10");
        // A new MainActivity is needed so the home screen reads the changed update info when it
        // starts.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        Intent intent = started(DownloadApkActivity.class.getName());
        assertNotNull("a newer mandatory version opens the download", intent);

        // Starts the download screen with the exact intent the home screen sent, so any extras it
        // carries come along.
        DownloadApkActivity download = Robolectric.buildActivity(DownloadApkActivity.class, intent).setup().get();
        settle();
        assertEquals("App aktualisieren", download.getTitle().toString());
        // For a mandatory update, Back must not finish the screen.
        download.onBackPressed();
        assertFalse("Back is blocked", download.isFinishing());

        Button button = download.findViewById(R.id.button_download);
        button.performClick();
        // The first tap only asks for the permission; the download does not start until the result
        // comes in.
        ShadowActivity.PermissionsRequest request = shadowOf(download).getLastRequestedPermission();
        assertNotNull("the button asks for the storage permission", request);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Robolectric does not call onRequestPermissionsResult by itself, so the test grants the
        // permission in the shadow and then hands the result to the screen.
        download.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Download abbrechen", button.getText().toString());

        // The second tap cancels the running download.
        button.performClick();
        assertEquals("a second tap cancels", "Herunterladen", button.getText().toString());
        settle();
        // Even after a full settle, the cancelled download must start no install intent.
        assertNull(started(Intent.ACTION_VIEW));
        assertFalse(download.isFinishing());

        // The third tap starts a new download, which this time is left to run to the end.
        button.performClick();
        assertEquals(View.VISIBLE, download.findViewById(R.id.progress_container).getVisibility());
        Intent install = null;
        // Allows up to 10 settle rounds, about 30 s, for the install intent to appear.
        for (int i = 0; i < 10 && install == null; i++) {
            settle();
            install = started(Intent.ACTION_VIEW);
        }
        assertNotNull("the APK goes to the package installer", install);
        assertEquals("100 %", ((TextView) download.findViewById(R.id.progress_value)).getText().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a FileProvider content URI, not a file path, which is why the
        // read-URI grant flag is checked next.
        assertEquals("content://at.fensadex.shaker.fileprovider/download/fensadex_shaker.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(Environment.getExternalStorageDirectory(), "download/fensadex_shaker.apk");
        // A byte-for-byte match with the file the server serves shows the whole APK was written to
        // external storage.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/media/shaker.apk")), Files.readAllBytes(apk.toPath()));
        assertTrue(download.isFinishing());
    }
}
