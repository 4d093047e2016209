/*
 * Stand-in for com.googlecode.leptonica.android.Pixa (the Leptonica binding inside tess-two,
 * whose .so files are Android-only): here only the bounding boxes of the image parts that
 * TessBaseAPI's getRegions, getTextlines, getStrips, getWords and getConnectedComponents found.
 */
package com.googlecode.leptonica.android;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class Pixa {

    private final ArrayList<Rect> boxes;
    private boolean recycled;

    public Pixa(List<Rect> boxes) {
        this.boxes = new ArrayList<>(boxes);
    }

    public int size() {
        return boxes.size();
    }

    /** The bounding boxes, each a new Rect. */
    public ArrayList<Rect> getBoxRects() {
        if (recycled) {
            throw new IllegalStateException("Pixa has been recycled");
        }
        ArrayList<Rect> copy = new ArrayList<>(boxes.size());
        for (Rect r : boxes) {
            copy.add(new Rect(r));
        }
        return copy;
    }

    public void recycle() {
        recycled = true;
        boxes.clear();
    }
}
