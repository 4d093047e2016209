package at.fensadex.shaker.ocr;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import at.fensadex.shaker.ui.activity.EurobonScanActivity;

import com.googlecode.tesseract.android.TessBaseAPI;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Runs the scanner's recognition: starts the camera preview, has each requested preview frame read
 * by the activity's TessBaseAPI on a background thread and hands the result back to the activity on
 * the main thread. In continuous mode a new frame is requested after every result, until the
 * handler is stopped or quit.
 */
public final class CaptureActivityHandler extends Handler {

    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private enum State { RUNNING, PAUSED, SUCCESS, DONE }

    private final EurobonScanActivity activity;
    private final CameraManager cameraManager;
    private final boolean continuousMode;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;

    /**
     * Starts the preview and asks for the first frame.
     *
     * @throws RuntimeException when the camera cannot start its preview
     */
    public CaptureActivityHandler(EurobonScanActivity activity, CameraManager cameraManager, boolean isContinuousMode) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        this.continuousMode = isContinuousMode;

        decodeThread = new HandlerThread("OcrDecode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == DECODE) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };

        state = State.RUNNING;
        cameraManager.startPreview();
        requestFrame();
    }

    @Override
    public void handleMessage(Message message) {
        if (state != State.RUNNING) {
            // Results of frames read before a stop or quit are dropped.
            return;
        }
        switch (message.what) {
            case DECODE_SUCCEEDED:
                OcrResult result = (OcrResult) message.obj;
                if (continuousMode) {
                    activity.handleOcrContinuousDecode(result);
                } else if (activity.handleOcrDecode(result)) {
                    state = State.SUCCESS;
                    return;
                }
                break;
            case DECODE_FAILED:
                if (continuousMode) {
                    activity.handleOcrContinuousDecode((OcrResultFailure) message.obj);
                }
                break;
            default:
                return;
        }
        // A valid code finishes the activity; then no further frame is read.
        if (state == State.RUNNING && !activity.isFinishing()) {
            requestFrame();
        }
    }

    /**
     * Pauses recognition; the preview keeps running. resetState resumes it.
     */
    public void stop() {
        if (state == State.RUNNING) {
            state = State.PAUSED;
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    /**
     * Resumes recognition after stop, or after a single-shot result. Does nothing once quit.
     */
    public void resetState() {
        if (state == State.PAUSED || state == State.SUCCESS) {
            state = State.RUNNING;
            requestFrame();
        }
    }

    /**
     * Stops the preview and the recognition thread, waiting a second at most for a recognition in
     * progress. The handler cannot be used afterwards.
     */
    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(1000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    private void requestFrame() {
        cameraManager.requestOcrDecode(decodeHandler, DECODE);
        activity.drawViewfinder();
    }

    /**
     * Reads the framing rectangle's part of an NV21 frame (its luminance, as grey pixels).
     */
    private void decode(byte[] data, int width, int height) {
        long start = System.currentTimeMillis();
        Rect rect = cameraManager.getFramingRectInPreview();
        if (data == null || rect == null || data.length < width * height
                || rect.right > width || rect.bottom > height || rect.isEmpty()) {
            obtainMessage(DECODE_FAILED, new OcrResultFailure(0L)).sendToTarget();
            return;
        }
        int cropWidth = rect.width();
        int cropHeight = rect.height();
        byte[] grey = new byte[cropWidth * cropHeight];
        for (int y = 0; y < cropHeight; y++) {
            System.arraycopy(data, (rect.top + y) * width + rect.left, grey, y * cropWidth, cropWidth);
        }

        String text = null;
        int meanConfidence = 0;
        int[] wordConfidences = new int[0];
        List<Rect> words = Collections.emptyList();
        TessBaseAPI baseApi = null;
        try {
            baseApi = activity.getBaseApi();
            baseApi.setImage(grey, cropWidth, cropHeight, 1, cropWidth);
            text = baseApi.getUTF8Text();
            meanConfidence = baseApi.meanConfidence();
            wordConfidences = baseApi.wordConfidences();
            words = baseApi.getWords().getBoxRects();
        } catch (RuntimeException e) {
            // The engine was ended or never set up (activity closing); the frame counts as unread.
            Timber.d(e, "OCR of the frame failed");
        } finally {
            if (baseApi != null) {
                try {
                    baseApi.clear();
                } catch (RuntimeException ignored) {
                    // already ended
                }
            }
        }
        long time = System.currentTimeMillis() - start;

        if (text == null || text.isEmpty()) {
            obtainMessage(DECODE_FAILED, new OcrResultFailure(time)).sendToTarget();
        } else {
            List<Rect> none = Collections.emptyList();
            obtainMessage(DECODE_SUCCEEDED, new OcrResult(text, wordConfidences, meanConfidence,
                    new Point(cropWidth, cropHeight), none, none, none, words, none, time)).sendToTarget();
        }
    }
}
