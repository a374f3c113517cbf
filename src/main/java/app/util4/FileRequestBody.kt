/*
 * Streams a file as an OkHttp request body while reporting upload progress to a shared
 * UploadProgress. Several bodies can feed one listener. Each body adds its file length to
 * totalBytes when constructed, then adds every written chunk to bytesWritten and reports the
 * overall percentage.
 */
package app.util4

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class FileRequestBody constructor(
    private val file : File,
    private val contentType : MediaType,
    private val progressListener : UploadProgress
) : RequestBody(){
    /**
     * Counts the bytes this body has added to bytesWritten, so a later writeTo call can subtract
     * them before writing again.
     */
    private var bytesCounted = 0L
    init {
        progressListener.totalBytes += this.file.length()
    }
    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType? {
        return contentType
    }

    override fun writeTo(sink: BufferedSink) {
        progressListener.bytesWritten -= bytesCounted
        bytesCounted = 0L
        file.source().use {
            var read: Long
            while (
                (it.read(
                    sink.buffer,
                    2048L
                )).also {
                    read = it
                } !=
                -1L) {
                sink.flush()
                progressListener.bytesWritten += read
                bytesCounted += read
                // This is a percentage across all files. For example, 3000 of 8000 total bytes
                // gives 100*3000/8000 = 37 after Long division.
                val progress = (100 * progressListener.bytesWritten / progressListener.totalBytes).toInt()
                progressListener.onProgress(
                    progress
                )
            }
        }
    }
}
