/*
 * Tests the Eurobon scanner under Robolectric with native graphics, so text drawn into a bitmap
 * gives real pixels. The first test opens the scanner from the depot with camera permission
 * granted. It feeds rendered preview frames of CODE into the camera callback until the scanner
 * finishes, then hands the result to the depot and checks the web page it opens. The second test
 * works the help panel and manual entry, where confirm is enabled only for a code the scanner
 * accepts. Each test starts from a reset server and an empty session.
 */
package at.fensadex.shaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import at.fensadex.shaker.ocr.CameraManager;
import at.fensadex.shaker.ui.activity.DepotActivity;
import at.fensadex.shaker.ui.activity.EurobonScanActivity;
import at.fensadex.shaker.ui.activity.WebActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

/**
 * Issue 16: the Eurobon scanner reads a printed 16-digit code from the camera's preview frames (Tesseract) and the
 * depot opens the prepaid page with it; manual entry takes only a code whose check digit is valid; the help panel
 * opens and closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EurobonScanTest {

    /**
     * Manual entry accepts this code and refuses the same digits with a last digit of 6.
     */
    private static final String CODE = "4708152026120005";

    @Before
    public void startServer() {
        StandInServer.start();
        StandInServer.reset();
        // Clears the session so each test starts logged out.
        LottoShakerApplication.setSessionData(null);
    }

    @Test
    public void scannedCodeOpensThePrepaidPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Logging in between create and start means the depot is already logged in when it starts
        // and resumes.
        ActivityController<DepotActivity> controller = Robolectric.buildActivity(DepotActivity.class).create();
        DepotActivity depot = controller.get();
        depot.getUserModel().login("max", "geheim", false).blockingGet();
        controller.start().postCreate(null).resume().visible();

        depot.findViewById(R.id.eurobon).performClick();
        ShadowActivity.IntentForResult request = shadowOf(depot).getNextStartedActivityForResult();
        assertEquals(EurobonScanActivity.Companion.getSCAN_EUROBON_REQUEST(), request.requestCode);
        EurobonScanActivity scan = Robolectric.buildActivity(EurobonScanActivity.class, request.intent).setup().get();
        // Calls the surface callback directly so the scanner receives the preview holder and can
        // open the camera.
        scan.surfaceCreated(((SurfaceView) scan.findViewById(R.id.preview_view)).getHolder());

        // The camera is a private field of CameraManager and is null until opened, so it is read
        // by reflection on every round.
        Field cameraField = CameraManager.class.getDeclaredField("camera");
        cameraField.setAccessible(true);
        byte[] frame = null;
        // Up to 900 rounds of about 100 ms each, roughly 90 seconds, stopping as soon as the
        // scanner finishes.
        for (int i = 0; i < 900 && !scan.isFinishing(); i++) {
            Camera camera = (Camera) cameraField.get(scan.getCameraManager());
            if (camera != null) {
                // The frame is rendered once, from the first opened camera's preview size and the
                // framing rectangle.
                if (frame == null) {
                    frame = printedCode(camera.getParameters().getPreviewSize(),
                            scan.getCameraManager().getFramingRectInPreview());
                }
                // Delivers the frame to the preview callback; idling the main looper then lets a
                // result posted to it run.
                shadowOf(camera).invokePreviewCallback(frame);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("no code read", scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals(CODE, result.getStringExtra("SCAN_RESULT"));

        // Passing the result to the depot makes it start the web screen with the prepaid URL
        // followed by the code.
        shadowOf(depot).receiveResult(request.intent, Activity.RESULT_OK, result);
        Intent page = shadowOf(depot).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(DepotActivity.PREPAID_EUROBON_CARD_HTML_URL + CODE,
                page.getStringExtra(WebActivity.Companion.getEXTRA_URL()));
    }

    @Test
    public void helpPanelAndManualEntryTakesOnlyAValidCode() {
        EurobonScanActivity scan = Robolectric.buildActivity(EurobonScanActivity.class).setup().get();
        View help = scan.findViewById(R.id.container_help);
        scan.findViewById(R.id.img_info).performClick();
        // Runs ten 100 ms steps so the panel's change can complete.
        frames();
        assertEquals(View.VISIBLE, help.getVisibility());
        // Back closes the open help panel instead of finishing the screen.
        scan.onBackPressed();
        frames();
        assertEquals(View.GONE, help.getVisibility());
        assertFalse(scan.isFinishing());

        scan.findViewById(R.id.btn_manual_input).performClick();
        frames();
        assertEquals(View.VISIBLE, scan.findViewById(R.id.container_manuel_entry).getVisibility());
        EditText input = scan.findViewById(R.id.manual_input);
        View confirm = scan.findViewById(R.id.btn_manual_input_confirm);
        // Differs from CODE only in the last digit; confirm stays disabled and a click does not
        // finish the screen.
        input.setText("4708152026120006");
        assertFalse(confirm.isEnabled());
        confirm.performClick();
        assertFalse(scan.isFinishing());

        input.setText(CODE);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals(CODE, shadowOf(scan).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    /** An NV21 preview frame of the code printed in groups of four, black on white, inside the framing rectangle. */
    private static byte[] printedCode(Camera.Size size, Rect band) {
        Bitmap picture = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text is a third of the band's height, and the baseline sits a ninth of it below the
        // centre; for a 90 px band that is 30 px text with its baseline 10 px below the centre, so
        // the digits sit roughly centred.
        paint.setTextSize(band.height() / 3f);
        // The regex puts a space after each four digits that are followed by another digit, giving
        // four groups with no trailing space.
        canvas.drawText(CODE.replaceAll("(\\d{4})(?=\\d)", "$1 "), band.centerX(), band.centerY() + band.height() / 9f, paint);
        int[] pixels = new int[size.width * size.height];
        picture.getPixels(pixels, 0, size.width, 0, 0, size.width, size.height);
        // NV21 holds a full-size luminance plane followed by interleaved chroma at half that size,
        // so 1.5 bytes per pixel.
        byte[] nv21 = new byte[pixels.length * 3 / 2];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Luminance weights red, green and blue by 299, 587 and 114 thousandths; white gives
            // 255 and black 0.
            nv21[i] = (byte) (((p >> 16 & 0xff) * 299 + (p >> 8 & 0xff) * 587 + (p & 0xff) * 114) / 1000);
        }
        // A chroma value of 128 means no colour, so the frame is grey.
        java.util.Arrays.fill(nv21, pixels.length, nv21.length, (byte) 128);
        return nv21;
    }

    private static void frames() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
