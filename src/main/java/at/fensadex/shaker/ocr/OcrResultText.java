package at.fensadex.shaker.ocr;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

/**
 * An OCR result as the viewfinder shows it over the framing rectangle: the text and the word boxes. Box
 * coordinates are those of the recognised image, of size bitmapDimensions.
 */
public final class OcrResultText {

    private final String text;
    private final Point bitmapDimensions;
    private final List<Rect> wordBoundingBoxes;

    public OcrResultText(String text, int[] wordConfidences, int meanConfidence, Point bitmapDimensions,
                         List<Rect> regionBoundingBoxes, List<Rect> textlineBoundingBoxes,
                         List<Rect> stripBoundingBoxes, List<Rect> wordBoundingBoxes,
                         List<Rect> characterBoundingBoxes) {
        this.text = text;
        this.bitmapDimensions = bitmapDimensions;
        this.wordBoundingBoxes = wordBoundingBoxes;
    }

    public String getText() {
        return text;
    }

    public Point getBitmapDimensions() {
        return bitmapDimensions;
    }

    public List<Rect> getWordBoundingBoxes() {
        return wordBoundingBoxes;
    }
}
