/*
 * Wraps a response body so that each read through its source reports three things to an optional
 * listener: the running byte total, the wrapped body's declared length, and whether the stream is
 * exhausted. Content type and length pass straight through to the wrapped body. The buffered
 * source is built on the first call and then cached, so one counter spans all reads of this body.
 */
package at.fensadex.shaker.api.utils

import at.fensadex.shaker.api.listeners.DownloadProgressListener
import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

/**
 * Part of the progressbar logic
 */
internal class DownloadProgressResponseBody(
        private val responseBody: ResponseBody,
        private val progressListener: DownloadProgressListener?): ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): BufferedSource? {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()))
        }
        return bufferedSource
    }

    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {

            internal var totalBytesRead:Long = 0

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                // Also fires on the final read, which returns -1, with done set to true and the
                // total unchanged. For example, reads of 8192 then -1 give update(8192, n, false)
                // followed by update(8192, n, true).
                progressListener?.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1L)
                return bytesRead
            }
        }
    }
}
