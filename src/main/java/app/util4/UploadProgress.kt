package app.util4

/**
 * Progress of an upload made of one or more FileRequestBody parts: each part adds its length to
 * totalBytes when built and its written bytes to bytesWritten, and onProgress gets the percentage
 * of all registered bytes written so far.
 */
abstract class UploadProgress {
    var totalBytes: Long = 0L
    var bytesWritten: Long = 0L

    abstract fun onProgress(progress: Int)
}
