package at.fensadex.shaker.ocr;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the back camera, runs its preview on the scanner's surface and hands single preview frames
 * to a handler on request. It also keeps the framing rectangle: the part of the screen, and so of
 * each frame, in which the code is read.
 */
public final class CameraManager {

    private static final int MIN_FRAME_WIDTH = 50;
    private static final int MIN_FRAME_HEIGHT = 20;

    private final Context context;
    private Camera camera;
    private Point screenResolution;
    private Point previewSize;
    private Rect framingRect;
    private Rect framingRectInPreview;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;

    /**
     * One frame per request: the callback forgets the handler, so a further frame is only passed on
     * after the next requestOcrDecode.
     */
    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Handler handler;
            Point size;
            synchronized (CameraManager.this) {
                handler = previewHandler;
                size = previewSize;
                previewHandler = null;
            }
            if (handler != null && size != null && data != null) {
                // NV21: the first width * height bytes are the luminance plane.
                handler.obtainMessage(previewMessage, size.x, size.y, data).sendToTarget();
            }
        }
    };

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Opens the camera, if it is not open yet, and shows its preview on the holder's surface.
     *
     * @throws IOException when there is no camera or the surface cannot take the preview
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            Camera opened = Camera.open();
            if (opened == null) {
                throw new IOException("No camera available");
            }
            camera = opened;
        }
        camera.setPreviewDisplay(holder);
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewSize = new Point(size.width, size.height);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        framingRectInPreview = null;
    }

    /**
     * Releases the camera. The framing rectangle is kept for the next openDriver.
     */
    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
        previewHandler = null;
    }

    /**
     * Asks for the next preview frame. It arrives at the handler as a message with the given what,
     * the frame's width and height as arg1 and arg2 and its NV21 bytes as obj.
     */
    public synchronized void requestOcrDecode(Handler handler, int message) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = message;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * The framing rectangle in screen coordinates: centred, 7/8 of the screen wide and a quarter of
     * it high, until the user resizes it. Null while the camera is closed.
     */
    public synchronized Rect getFramingRect() {
        if (camera == null || screenResolution == null) {
            return null;
        }
        if (framingRect == null) {
            framingRect = centred(screenResolution.x * 7 / 8, screenResolution.y / 4);
        }
        return framingRect;
    }

    /**
     * Grows (or, with negative values, shrinks) the framing rectangle by the given pixels, keeping it
     * centred, on the screen and at least 50 x 20 pixels.
     */
    public synchronized void adjustFramingRect(int deltaWidth, int deltaHeight) {
        Rect rect = getFramingRect();
        if (rect == null) {
            return;
        }
        int width = Math.max(MIN_FRAME_WIDTH, Math.min(screenResolution.x, rect.width() + deltaWidth));
        int height = Math.max(MIN_FRAME_HEIGHT, Math.min(screenResolution.y, rect.height() + deltaHeight));
        framingRect = centred(width, height);
        framingRectInPreview = null;
    }

    /**
     * The framing rectangle in the coordinates of the preview frames, or null while the camera is
     * closed.
     */
    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect rect = getFramingRect();
            if (rect == null || previewSize == null) {
                return null;
            }
            Rect scaled = new Rect(
                    rect.left * previewSize.x / screenResolution.x,
                    rect.top * previewSize.y / screenResolution.y,
                    rect.right * previewSize.x / screenResolution.x,
                    rect.bottom * previewSize.y / screenResolution.y);
            if (!scaled.intersect(0, 0, previewSize.x, previewSize.y)) {
                return null;
            }
            framingRectInPreview = scaled;
        }
        return framingRectInPreview;
    }

    private Rect centred(int width, int height) {
        int left = (screenResolution.x - width) / 2;
        int top = (screenResolution.y - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
