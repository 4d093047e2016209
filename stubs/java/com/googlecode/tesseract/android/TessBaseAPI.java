/*
 * Stand-in for com.googlecode.tesseract.android.TessBaseAPI (tess-two, whose .so files are
 * Android-only). It hands every call on to the Tesseract library of this machine (Debian's
 * libtesseract5, installed with tesseract-ocr and tesseract-ocr-eng) through tess4j's JNA binding
 * of Tesseract's C API (net.sourceforge.tess4j.TessAPI), which loads on x86_64 and arm64.
 *
 * Trained data: init(datapath, language) uses <datapath>/tessdata/<language>.traineddata when it
 * is there, as tess-two does; otherwise the machine's tessdata folder: the system property
 * "tessdata.dir" (TESSDATA_DIR_PROPERTY), else $TESSDATA_PREFIX, else
 * /usr/share/tesseract-ocr/5/tessdata or /usr/share/tesseract-ocr/4.00/tessdata.
 *
 * Images: setImage(Bitmap), setImage(File), or setImage(byte[], width, height, bpp, bpl) with raw
 * pixels (for example the Y plane of a camera preview frame: bpp 1, bpl = width). Bitmaps and
 * files are handed on as 8-bit grey.
 */
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.googlecode.leptonica.android.Pixa;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class TessBaseAPI {

    /** System property naming the folder that holds <language>.traineddata files. */
    public static final String TESSDATA_DIR_PROPERTY = "tessdata.dir";

    /** Tesseract's OCR engine modes. */
    public static final int OEM_TESSERACT_ONLY = 0;
    public static final int OEM_LSTM_ONLY = 1;
    public static final int OEM_TESSERACT_LSTM_COMBINED = 2;
    public static final int OEM_DEFAULT = 3;

    /** Tesseract variable: the only characters to recognise. */
    public static final String VAR_CHAR_WHITELIST = "tessedit_char_whitelist";
    /** Tesseract variable: characters never to recognise. */
    public static final String VAR_CHAR_BLACKLIST = "tessedit_char_blacklist";

    /** Tesseract's page segmentation modes (the values of its PageSegMode enum). */
    public static final class PageSegMode {
        public static final int PSM_OSD_ONLY = 0;
        public static final int PSM_AUTO_OSD = 1;
        public static final int PSM_AUTO_ONLY = 2;
        public static final int PSM_AUTO = 3;
        public static final int PSM_SINGLE_COLUMN = 4;
        public static final int PSM_SINGLE_BLOCK_VERT_TEXT = 5;
        public static final int PSM_SINGLE_BLOCK = 6;
        public static final int PSM_SINGLE_LINE = 7;
        public static final int PSM_SINGLE_WORD = 8;
        public static final int PSM_CIRCLE_WORD = 9;
        public static final int PSM_SINGLE_CHAR = 10;
        public static final int PSM_SPARSE_TEXT = 11;
        public static final int PSM_SPARSE_TEXT_OSD = 12;
        public static final int PSM_RAW_LINE = 13;

        private PageSegMode() {
        }
    }

    /** Tesseract's page iterator levels. */
    public static final class PageIteratorLevel {
        public static final int RIL_BLOCK = 0;
        public static final int RIL_PARA = 1;
        public static final int RIL_TEXTLINE = 2;
        public static final int RIL_WORD = 3;
        public static final int RIL_SYMBOL = 4;

        private PageIteratorLevel() {
        }
    }

    private static TessAPI api;

    private ITessAPI.TessBaseAPI handle;
    private boolean initialized;
    private boolean ended;
    private int pageSegMode = PageSegMode.PSM_SINGLE_BLOCK;
    /** Keeps the pixels handed to Tesseract alive while it may read them. */
    private ByteBuffer image;

    public TessBaseAPI() {
        handle = tess().TessBaseAPICreate();
    }

    private static synchronized TessAPI tess() {
        if (api == null) {
            api = Native.load("tesseract", TessAPI.class);
        }
        return api;
    }

    /** Initialises the engine with the default engine mode. */
    public boolean init(String datapath, String language) {
        return init(datapath, language, OEM_DEFAULT);
    }

    /**
     * Initialises the engine for a language ("eng", or several joined by '+') and an engine mode.
     * Returns false when the trained data is missing or Tesseract refuses it.
     */
    public synchronized boolean init(String datapath, String language, int ocrEngineMode) {
        checkNotEnded();
        if (language == null || language.isEmpty()) {
            throw new IllegalArgumentException("Language must not be empty");
        }
        String dir = tessdataDir(datapath, language);
        if (dir == null) {
            return false;
        }
        initialized = tess().TessBaseAPIInit2(handle, dir, language, ocrEngineMode) == 0;
        if (initialized) {
            tess().TessBaseAPISetPageSegMode(handle, pageSegMode);
        }
        return initialized;
    }

    /** The folder with every language's trained data: the caller's, else this machine's. */
    static String tessdataDir(String datapath, String language) {
        List<File> candidates = new ArrayList<>();
        if (datapath != null) {
            candidates.add(new File(datapath, "tessdata"));
            candidates.add(new File(datapath));
        }
        String property = System.getProperty(TESSDATA_DIR_PROPERTY);
        if (property != null && !property.isEmpty()) {
            candidates.add(new File(property));
        }
        String prefix = System.getenv("TESSDATA_PREFIX");
        if (prefix != null && !prefix.isEmpty()) {
            candidates.add(new File(prefix));
            candidates.add(new File(prefix, "tessdata"));
        }
        candidates.add(new File("/usr/share/tesseract-ocr/5/tessdata"));
        candidates.add(new File("/usr/share/tesseract-ocr/4.00/tessdata"));
        for (File dir : candidates) {
            boolean all = true;
            for (String lang : language.split("\\+")) {
                all &= new File(dir, lang + ".traineddata").isFile();
            }
            if (all) {
                return dir.getAbsolutePath();
            }
        }
        return null;
    }

    public synchronized int getPageSegMode() {
        return pageSegMode;
    }

    public synchronized void setPageSegMode(int mode) {
        checkNotEnded();
        pageSegMode = mode;
        tess().TessBaseAPISetPageSegMode(handle, mode);
    }

    /** Sets a Tesseract variable; false when Tesseract knows no such variable. */
    public synchronized boolean setVariable(String var, String value) {
        checkNotEnded();
        return tess().TessBaseAPISetVariable(handle, var, value) != 0;
    }

    /** Raw pixels: bpp bytes per pixel (1 grey, 3 RGB, 4 RGBA), bpl bytes per line. */
    public synchronized void setImage(byte[] imagedata, int width, int height, int bpp, int bpl) {
        checkReady();
        if (width <= 0 || height <= 0 || bpl < width * bpp || imagedata.length < bpl * height) {
            throw new IllegalArgumentException("image data does not fit " + width + "x" + height);
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(bpl * height).order(ByteOrder.nativeOrder());
        buffer.put(imagedata, 0, bpl * height);
        buffer.flip();
        image = buffer;
        tess().TessBaseAPISetImage(handle, buffer, width, height, bpp, bpl);
    }

    public void setImage(Bitmap bmp) {
        if (bmp == null) {
            throw new IllegalArgumentException("Bitmap must not be null");
        }
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        setImage(grey(pixels), width, height, 1, width);
    }

    public void setImage(File file) {
        BufferedImage read;
        try {
            read = ImageIO.read(file);
        } catch (IOException e) {
            throw new RuntimeException("Cannot read image " + file, e);
        }
        if (read == null) {
            throw new RuntimeException("No image in " + file);
        }
        int width = read.getWidth();
        int height = read.getHeight();
        int[] pixels = read.getRGB(0, 0, width, height, null, 0, width);
        setImage(grey(pixels), width, height, 1, width);
    }

    /** ARGB pixels to 8-bit luminance (transparent counts as white). */
    private static byte[] grey(int[] argb) {
        byte[] out = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int p = argb[i];
            int a = p >>> 24;
            int r = p >> 16 & 0xff;
            int g = p >> 8 & 0xff;
            int b = p & 0xff;
            int y = (r * 299 + g * 587 + b * 114) / 1000;
            y = (y * a + 255 * (255 - a)) / 255;
            out[i] = (byte) y;
        }
        return out;
    }

    /** Restricts recognition to a part of the image set last. */
    public synchronized void setRectangle(int left, int top, int width, int height) {
        checkReady();
        tess().TessBaseAPISetRectangle(handle, left, top, width, height);
    }

    public void setRectangle(Rect rect) {
        setRectangle(rect.left, rect.top, rect.width(), rect.height());
    }

    /** Recognises the image and returns its text (trimmed), or null when there is no image. */
    public synchronized String getUTF8Text() {
        checkReady();
        if (image == null) {
            return null;
        }
        Pointer text = tess().TessBaseAPIGetUTF8Text(handle);
        if (text == null) {
            return null;
        }
        try {
            return text.getString(0, "UTF-8").trim();
        } finally {
            tess().TessDeleteText(text);
        }
    }

    /** The mean confidence (0..100) of the last recognition. */
    public synchronized int meanConfidence() {
        checkReady();
        return tess().TessBaseAPIMeanTextConf(handle);
    }

    /** The confidence (0..100) of each word of the last recognition. */
    public synchronized int[] wordConfidences() {
        checkReady();
        IntByReference ref = tess().TessBaseAPIAllWordConfidences(handle);
        if (ref == null || ref.getPointer() == null) {
            return new int[0];
        }
        Pointer p = ref.getPointer();
        int n = 0;
        while (p.getInt(4L * n) != -1) {
            n++;
        }
        int[] confidences = p.getIntArray(0, n);
        tess().TessDeleteIntArray(p.getByteBuffer(0, 4L * (n + 1)).order(ByteOrder.nativeOrder()).asIntBuffer());
        return confidences;
    }

    /** The text regions (blocks) of the image set last, with their bounding boxes. */
    public Pixa getRegions() {
        return new Pixa(getBoxes(PageIteratorLevel.RIL_BLOCK));
    }

    /** The text lines of the image set last. */
    public Pixa getTextlines() {
        return new Pixa(getBoxes(PageIteratorLevel.RIL_TEXTLINE));
    }

    /** The text strips of the image set last (here: its text lines). */
    public Pixa getStrips() {
        return new Pixa(getBoxes(PageIteratorLevel.RIL_TEXTLINE));
    }

    /** The words of the image set last. */
    public Pixa getWords() {
        return new Pixa(getBoxes(PageIteratorLevel.RIL_WORD));
    }

    /** The connected components (characters) of the image set last. */
    public Pixa getConnectedComponents() {
        return new Pixa(getBoxes(PageIteratorLevel.RIL_SYMBOL));
    }

    /**
     * The bounding boxes of the recognised blocks, lines, words or characters (a
     * PageIteratorLevel), in image coordinates.
     */
    private synchronized List<Rect> getBoxes(int level) {
        checkReady();
        List<Rect> boxes = new ArrayList<>();
        if (image == null) {
            return boxes;
        }
        // The results of getUTF8Text's recognition, else a recognition now.
        ITessAPI.TessResultIterator it = tess().TessBaseAPIGetIterator(handle);
        if (it == null) {
            if (tess().TessBaseAPIRecognize(handle, null) != 0) {
                return boxes;
            }
            it = tess().TessBaseAPIGetIterator(handle);
            if (it == null) {
                return boxes;
            }
        }
        try {
            ITessAPI.TessPageIterator page = tess().TessResultIteratorGetPageIterator(it);
            tess().TessPageIteratorBegin(page);
            java.nio.IntBuffer left = java.nio.IntBuffer.allocate(1);
            java.nio.IntBuffer top = java.nio.IntBuffer.allocate(1);
            java.nio.IntBuffer right = java.nio.IntBuffer.allocate(1);
            java.nio.IntBuffer bottom = java.nio.IntBuffer.allocate(1);
            do {
                if (tess().TessPageIteratorBoundingBox(page, level, left, top, right, bottom) != 0) {
                    boxes.add(new Rect(left.get(0), top.get(0), right.get(0), bottom.get(0)));
                }
            } while (tess().TessPageIteratorNext(page, level) != 0);
        } finally {
            tess().TessResultIteratorDelete(it);
        }
        return boxes;
    }

    /** Forgets the image and the results; the engine stays initialised. */
    public synchronized void clear() {
        checkNotEnded();
        tess().TessBaseAPIClear(handle);
        image = null;
    }

    /** Frees the engine; it must not be used afterwards. */
    public synchronized void end() {
        if (ended) {
            return;
        }
        tess().TessBaseAPIEnd(handle);
        tess().TessBaseAPIDelete(handle);
        handle = null;
        image = null;
        ended = true;
        initialized = false;
    }

    private void checkNotEnded() {
        if (ended) {
            throw new IllegalStateException("TessBaseAPI was ended");
        }
    }

    private void checkReady() {
        checkNotEnded();
        if (!initialized) {
            throw new IllegalStateException("TessBaseAPI is not initialized");
        }
    }
}
