/*
 * Helpers that check for a hyphen at a position in a string and write a Long's bytes as hex
 * characters, plus a Compose forwarding extension.
 */
package app.core2

import H.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.a_2
import kotlin.jvm.functions.Function1
import q0.r_2

@Composable
fun r_2.drawComposable(content: Function1<*, *>) {
    d_2.d(a_2.a(this, content))
}

fun String.checkHyphenAt(index: Int) {
    require(this[index] == '-') { "Expected '-' (hyphen) at index $index, but was '${this[index]}'" }
}

fun writeLongAsHex(
    value: Long,
    dst: ByteArray,
    dstOffset: Int,
    startHexIndex: Int,
    endHexIndex: Int
) {
    var j = dstOffset
    // Bytes count from the most significant one. For example, start 0 and end 2 on
    // 0x0123456789ABCDEF write the digits of 0x01 and then 0x23, four bytes from dstOffset.
    val start = 7 - startHexIndex
    val end = 8 - endHexIndex
    for (i in start downTo end) {
        val byte = (value shr (i shl 3) and 0xFFL).toInt()
        // Each entry holds the two hex digit characters of one byte
        val hexDigits = kotlin.text.d_2.a[byte]

        dst[j++] = (hexDigits shr 8).toByte()
        dst[j++] = hexDigits.toByte()
    }
}
