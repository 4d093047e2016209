/*
 * Draws an overlay on a camera preview, placed around the framing rectangle that CameraManager
 * reports. Callers set the camera manager first and then push or clear an OcrResultText. Each
 * setter stores its state and calls invalidate, and onDraw reads that state on the next drawing
 * pass. One Paint is reused for the mask, the outline, the word boxes and the text, so each
 * drawing step sets the style, width and colour it needs.
 */
package at.fensadex.shaker.ocr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Lies over the camera preview: darkens everything outside the framing rectangle, outlines it and
 * shows the last recognised text, with its word boxes, over and below it.
 */
public final class ViewfinderView extends View {

    /**
     * Translucent black (ARGB alpha 0x60), so the preview stays visible but dimmed outside the
     * frame.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = Color.WHITE;
    private static final int WORD_COLOR = 0xFF4CAF50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;
    private OcrResultText resultText;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    /** Redraws the frame, for example after the camera has opened. */
    public void drawViewfinder() {
        invalidate();
    }

    public void addResultText(OcrResultText resultText) {
        this.resultText = resultText;
        invalidate();
    }

    public void removeResultText() {
        this.resultText = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a camera manager or a framing rect, nothing is drawn at all, not even the mask.
        Rect frame = cameraManager == null ? null : cameraManager.getFramingRect();
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // The four rectangles cover everything outside the frame: a full-width band above it, a
        // strip on the left and one on the right at frame height, and a full-width band below it.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // STROKE stays set through the word-box loop below, which is why those boxes are drawn as
        // outlines. The text step switches back to FILL.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame, paint);

        // Read once into a local, so the null checks and all drawing below use the same result
        // even if the field is replaced.
        OcrResultText result = resultText;
        if (result == null || result.getText() == null) {
            return;
        }
        Point size = result.getBitmapDimensions();
        // Missing or zero bitmap dimensions skip only the word boxes, which also avoids dividing
        // by zero. The text is still drawn.
        if (size != null && size.x > 0 && size.y > 0 && result.getWordBoundingBoxes() != null) {
            // Maps bitmap pixels to view pixels on each axis. Example: a 600x300 frame over a
            // 1200x600 bitmap gives 0.5 on both axes, so a box with left 100 is drawn at
            // frame.left + 50.
            float scaleX = frame.width() / (float) size.x;
            float scaleY = frame.height() / (float) size.y;
            paint.setStrokeWidth(2f);
            paint.setColor(WORD_COLOR);
            for (Rect box : result.getWordBoundingBoxes()) {
                canvas.drawRect(frame.left + box.left * scaleX, frame.top + box.top * scaleY,
                        frame.left + box.right * scaleX, frame.top + box.bottom * scaleY, paint);
            }
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(FRAME_COLOR);
        // Text height follows the frame. Example: a frame 300 px tall gives 60 px text, a first
        // baseline 90 px below the frame, and 72 px between lines.
        paint.setTextSize(frame.height() / 5f);
        float y = frame.bottom + paint.getTextSize() * 1.5f;
        // Each newline starts a new line. String.split drops trailing empty pieces, so a final
        // newline adds no blank line.
        for (String line : result.getText().split("\n")) {
            canvas.drawText(line, frame.left, y, paint);
            y += paint.getTextSize() * 1.2f;
        }
    }
}
