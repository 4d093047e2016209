/*
 * Holds one frame's recognition result in final fields: the constructor stores each argument as
 * given and every getter returns that same reference, so the lists and the confidence array stay
 * shared with the code that built the result. Only toString derives anything, by joining three of
 * the values.
 */
package at.fensadex.shaker.ocr;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

/**
 * The text recognised in one camera frame, with its confidences and the bounding boxes Tesseract
 * found. Boxes are in the coordinates of the recognised image (the framing rectangle's part of the
 * preview frame), whose size is bitmapDimensions.
 */
public final class OcrResult {

    private final String text;
    private final int[] wordConfidences;
    private final int meanConfidence;
    /**
     * x is the image width and y its height, in pixels.
     */
    private final Point bitmapDimensions;
    /**
     * Nothing here checks the box lists, so any of them may be empty or hold whatever the builder
     * passed.
     */
    private final List<Rect> regionBoundingBoxes;
    private final List<Rect> textlineBoundingBoxes;
    private final List<Rect> stripBoundingBoxes;
    private final List<Rect> wordBoundingBoxes;
    private final List<Rect> characterBoundingBoxes;
    /**
     * Measured by the code that built the result; this class does not time anything itself.
     */
    private final long recognitionTimeRequired;

    public OcrResult(String text, int[] wordConfidences, int meanConfidence, Point bitmapDimensions,
                     List<Rect> regionBoundingBoxes, List<Rect> textlineBoundingBoxes,
                     List<Rect> stripBoundingBoxes, List<Rect> wordBoundingBoxes,
                     List<Rect> characterBoundingBoxes, long recognitionTimeRequired) {
        this.text = text;
        this.wordConfidences = wordConfidences;
        this.meanConfidence = meanConfidence;
        this.bitmapDimensions = bitmapDimensions;
        this.regionBoundingBoxes = regionBoundingBoxes;
        this.textlineBoundingBoxes = textlineBoundingBoxes;
        this.stripBoundingBoxes = stripBoundingBoxes;
        this.wordBoundingBoxes = wordBoundingBoxes;
        this.characterBoundingBoxes = characterBoundingBoxes;
        this.recognitionTimeRequired = recognitionTimeRequired;
    }

    /** The recognised lines, separated by "\n". */
    public String getText() {
        return text;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes this result as well.
     */
    public int[] getWordConfidences() {
        return wordConfidences;
    }

    /** 0 to 100. */
    public int getMeanConfidence() {
        return meanConfidence;
    }

    public Point getBitmapDimensions() {
        return bitmapDimensions;
    }

    public List<Rect> getRegionBoundingBoxes() {
        return regionBoundingBoxes;
    }

    public List<Rect> getTextlineBoundingBoxes() {
        return textlineBoundingBoxes;
    }

    public List<Rect> getStripBoundingBoxes() {
        return stripBoundingBoxes;
    }

    public List<Rect> getWordBoundingBoxes() {
        return wordBoundingBoxes;
    }

    public List<Rect> getCharacterBoundingBoxes() {
        return characterBoundingBoxes;
    }

    /** Milliseconds the recognition of this frame took. */
    public long getRecognitionTimeRequired() {
        return recognitionTimeRequired;
    }

    /**
     * A null text prints as null; text 4711, mean confidence 87 and 320 ms give 4711 87 320.
     */
    @Override
    public String toString() {
        return text + " " + meanConfidence + " " + recognitionTimeRequired;
    }
}
