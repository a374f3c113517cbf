/*
 * Reduces metadata values to a restricted set of forms: booleans and numbers pass through, short
 * plain strings stay as they are, and longer or multibyte-heavy strings, maps, collections and
 * arrays are serialized through a writer into an OpaqueValue; any other type becomes null.
 * wrapValue separately wraps a ValueSource once, choosing SerializableSourceWrapper when the
 * source is Serializable and leaving already wrapped sources untouched.
 */
package app.binding2

import app.source.SerializableSourceWrapper
import app.source.SourceWrapper
import app.source.ValueSource
import com.bugsnag.android.k0_2
import com.bugsnag.android.l0_2
import com.bugsnag.android.ndk.OpaqueValue
import java.io.Serializable
import java.io.StringWriter

object MetadataSanitizer {

    @JvmStatic
    fun sanitize(value: Any?): Any? =
        when (value) {
            is Boolean, is Number -> value
            is String -> {
                // A 63-character ASCII string is returned as is, while a 64-character string, or
                // 30 three-byte characters making 90 UTF-8 bytes, is serialized.
                if (value.length < 64 && !scan(value)) {
                    value
                } else {
                    writeValue(value)
                }
            }
            is Map<*, *>, is Collection<*>, is Array<*> -> writeValue(value)
            else -> null
        }

    // A short string still needs encoding when it holds non-ASCII characters and its UTF-8 form reaches 64 bytes
    private fun scan(string: String): Boolean {
        for (element in string) {
            if (element.code <= 0x7f) continue
            return string.byteLength() >= 64
        }
        return false
    }

    private fun String.byteLength(): Int = toByteArray(Charsets.UTF_8).size

    private fun writeValue(value: Any): OpaqueValue {
        val stringWriter = StringWriter(256)
        stringWriter.use {
            val writer = l0_2(it)
            if (value is k0_2) {
                value.toStream(writer)
            } else {
                writer.g.a(value, writer, false)
            }
        }
        return OpaqueValue(stringWriter.toString())
    }

    @JvmStatic
    fun wrapValue(source: ValueSource): ValueSource =
        when (source) {
            is SourceWrapper -> source
            is SerializableSourceWrapper -> source
            is Serializable -> SerializableSourceWrapper(source)
            else -> SourceWrapper(source)
        }
}
