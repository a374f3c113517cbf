package app.util

import A0.a_2
import Cj.e_2
import Uj.D_2
import Uj.J_2
import Uj.L_2
import Uj.j_2
import Uj.l_2

import java.io.IOException

/**
 * Source that copies every chunk it reads into [cacheBuffer] and aborts the cache write
 * through [exchange] when reading fails or the body is not fully consumed on close.
 */
class ErrorSuppressingSource(
    val source: l_2,
    val exchange: a_2,
    val cacheBuffer: D_2
): J_2 {

    /**
     * Set when the cache write is aborted or finished at end of stream, so exchange.e() and
     * cacheBuffer.close() each run at most once.
     */
    var closed = false

    @Throws(IOException::class)
    override fun close() {
        if (!closed) {
            // Try to drain the rest of the body within 100 ms; if that fails the cached copy is incomplete.
            val discarded = try {
                e_2.g(this, 100)
            } catch (e: IOException) {
                false
            }
            if (!discarded) {
                closed = true
                exchange.e()
            }
        }
        // The underlying source is closed whether or not the cache write was aborted.
        source.close()
    }

    override fun timeout(): L_2 {
        return source.timeout()
    }

    override fun w0(sink: j_2, byteCount: Long): Long {
        val bytesRead: Long
        try {
            bytesRead = source.w0(sink, byteCount)
        } catch (e: IOException) {
            if (!closed) {
                closed = true
                exchange.e()
            }
            // The exception is rethrown after the abort, so callers still see the read failure.
            throw e
        }

        val cacheBuffer = this.cacheBuffer

        return if (bytesRead == -1L) {
            if (!closed) {
                closed = true
                cacheBuffer.close()
            }
            -1L
        } else {
            // The copy offset is sink.b minus bytesRead. For example, with sink.b at 100 after
            // reading 30 bytes, copying starts at offset 70 for 30 bytes.
            sink.f(cacheBuffer.b, sink.b - bytesRead, bytesRead)
            cacheBuffer.a()
            bytesRead
        }
    }
}
