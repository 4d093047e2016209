package at.fensadex.shaker.ocr;

/**
 * A camera frame in which no text was recognised.
 */
public final class OcrResultFailure {

    private final long timeRequired;
    private final long timestamp;

    public OcrResultFailure(long timeRequired) {
        this.timeRequired = timeRequired;
        this.timestamp = System.currentTimeMillis();
    }

    /** Milliseconds the failed recognition took. */
    public long getTimeRequired() {
        return timeRequired;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "OCR failed after " + timeRequired + " ms";
    }
}
