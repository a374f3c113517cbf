/*
 * Packs two non-negative Ints into one Long, with start in the high and end in the low 32 bits,
 * and clamps such a packed range to a maximum. It also turns a String into a ContentBody.
 * encodeString takes its charset and content type from the pair returned by c2.a, writes the text
 * into a new buffer and wraps it.
 */
package app.binding.adapters

import com.google.android.gms.internal.measurement.c2
import errors.RangeErrors
import http.ContentBody
import http.ContentType
import io.ByteBuffer
import io.ByteSource
import java.nio.charset.Charset
import text.RangeLimits

// Packs start into the upper and end into the lower 32 bits.
internal fun packRange(start: Int, end: Int): Long {
    if (start < 0 || end < 0) {
        RangeErrors.report(
            "start and end cannot be negative." +
                    " [start: $start, end: $end]",
        )
    }
    // Masking end stops its sign bits from overwriting start: packRange(3, 7) gives
    // 0x0000_0003_0000_0007.
    return ((start.toLong() shl 32) or (end.toLong() and 0xffff_ffffL))
        .also { RangeLimits.marker }
}

// Clamps both ends of a packed range into [0, max].
internal fun coerceRange(max: Int, range: Long): Long {
    RangeLimits.marker

    // Unpacks with the same layout as packRange; each half is clamped on its own, so start can
    // still exceed end.
    var start: Int = (range shr 32).toInt()
    if (start < 0) start = 0
    if (start > max) start = max

    var end: Int = (range and 0xffff_ffffL).toInt()
    if (end < 0) end = 0
    if (end > max) end = max

    // The original value is returned when nothing was clamped; with max 5, (2, 9) is repacked as
    // (2, 5), and non-negative halves raise no report in packRange.
    return if (start == (range shr 32).toInt() && end == (range and 0xffff_ffffL).toInt())
        range
    else
        packRange(start, end)
}

fun ByteSource.wrapBuffer(contentLength: Long, contentType: ContentType?): ContentBody =
    ContentBody(contentLength, buffer = this, contentType)

fun String.encodeString(contentType: ContentType?): ContentBody {
    val contentCharset: Charset
    val contentLength: Long
    val buffer: ByteBuffer
    val contentTypeMaybeRepaired: ContentType?
    c2.a(contentType).also {
        contentCharset = it.first
        contentTypeMaybeRepaired = it.second

        buffer = ByteBuffer().apply {
            val endIndex: Int = this@encodeString.length
            require(endIndex >= 0) { "endIndex < beginIndex: $endIndex < 0" }
            require(endIndex <= this@encodeString.length) {
                "endIndex > string.length: $endIndex > ${this@encodeString.length}"
            }
            if (contentCharset == Charsets.UTF_8) {
                writeUtf8(0, endIndex, this@encodeString)
            } else {
                val bytes: ByteArray = this@encodeString.substring(0, endIndex).toByteArray(contentCharset)
                write(bytes, 0, bytes.size)
            }
        }
        // Measured after writing, so the length counts encoded bytes rather than characters.
        contentLength = buffer.size
    }
    return buffer.wrapBuffer(contentLength, contentTypeMaybeRepaired)
}
