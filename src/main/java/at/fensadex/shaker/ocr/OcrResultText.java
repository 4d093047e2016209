package at.fensadex.shaker.ocr;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

/**
 * An OCR result as the viewfinder shows it over the framing rectangle. Box coordinates are those of
 * the recognised image, of size bitmapDimensions.
 */
public final class OcrResultText {

    private final String text;
    private final int[] wordConfidences;
    private final int meanConfidence;
    private final Point bitmapDimensions;
    private final List<Rect> regionBoundingBoxes;
    private final List<Rect> textlineBoundingBoxes;
    private final List<Rect> stripBoundingBoxes;
    private final List<Rect> wordBoundingBoxes;
    private final List<Rect> characterBoundingBoxes;

    public OcrResultText(String text, int[] wordConfidences, int meanConfidence, Point bitmapDimensions,
                         List<Rect> regionBoundingBoxes, List<Rect> textlineBoundingBoxes,
                         List<Rect> stripBoundingBoxes, List<Rect> wordBoundingBoxes,
                         List<Rect> characterBoundingBoxes) {
        this.text = text;
        this.wordConfidences = wordConfidences;
        this.meanConfidence = meanConfidence;
        this.bitmapDimensions = bitmapDimensions;
        this.regionBoundingBoxes = regionBoundingBoxes;
        this.textlineBoundingBoxes = textlineBoundingBoxes;
        this.stripBoundingBoxes = stripBoundingBoxes;
        this.wordBoundingBoxes = wordBoundingBoxes;
        this.characterBoundingBoxes = characterBoundingBoxes;
    }

    public String getText() {
        return text;
    }

    public int[] getWordConfidences() {
        return wordConfidences;
    }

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

    @Override
    public String toString() {
        return text + " " + meanConfidence;
    }
}
