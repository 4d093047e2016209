package at.fensadex.shaker.api.listeners

/**
 * Listener to display the current progress in a ProgressBar
 */
interface DownloadProgressListener {
    /**
     * contentLength is -1 when unknown; done is true once the stream is exhausted.
     */
    fun update(bytesRead: Long, contentLength: Long, done: Boolean)
}
