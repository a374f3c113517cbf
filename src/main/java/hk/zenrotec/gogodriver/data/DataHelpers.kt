/*
 * Standalone top-level helpers: float and decimal arithmetic, string and StringBuilder joins in
 * fixed orders, Android resource lookups through a view's context, and mappings from small integer
 * codes to an HTTP method or status flag. No function shares state with another. The code-mapping
 * functions throw NullPointerException for any code outside their listed cases.
 */
package hk.zenrotec.gogodriver.data

import com.squareup.moshi.JsonReader
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import java.math.BigDecimal
import java.util.Collections

/**
 * Shifts [value] by [inMin], multiplies the result by [inMax] and adds [outMin].
 */
fun scaleValue(value: Float, inMin: Float, inMax: Float, outMin: Float): Float {
    // Example: value 5, inMin 2, inMax 3, outMin 1 gives 1 + (5 - 2) * 3 = 10.
    return outMin + (value - inMin) * inMax
}

/**
 * BigDecimal's hash includes its scale, so 1.0 and 1.00 give different results; the Int arithmetic
 * wraps on overflow.
 */
fun hashDecimal(value: BigDecimal, seed: Int, multiplier: Int): Int =
    (value.hashCode() + seed) * multiplier

// Makes a read-only copy of the map and drops it.
fun discardCopy(
    service: HashMap<*, *>
) {
    Collections.unmodifiableMap(HashMap<Any?, Any?>(service))
}

fun validateAndReturn(
    `object`: JsonReader,
    viewFactory: String,
    fallbackValue: Int
): Int? {
    `object`.beginObject()
    // The result is always fallbackValue, whatever beginObject() does.
    return fallbackValue
}

/**
 * Output order is tileIndex, posY, format, rawValue; tileIndex "a", posY 3, format "-", rawValue 7
 * gives "a3-7".
 */
fun joinWithSeparators(
    posY: Int,
    rawValue: Int,
    tileIndex: String,
    format: String
): String =
    StringBuilder(tileIndex).append(posY).append(format).append(rawValue).toString()

/**
 * Capacity only presizes the buffer, so the result equals text; a negative capacity throws.
 */
fun buildString(
    capacity: Int,
    text: String
): String =
    StringBuilder(capacity).append(text).toString()

fun appendLong(
    expectedBytes: Long,
    builder: String
): String =
    StringBuilder(builder).append(expectedBytes).toString()

/**
 * Resolves leftPosition as a string resource ID through the view's context.
 */
fun getTextResource(
    tileIndex: TextView,
    leftPosition: Int,
    textParts: String
): String =
    tileIndex
        .getContext()
            .getString(leftPosition)

fun concatFour(
    k: String,
    i: String,
    n: String,
    version: String
): String =
    k + i + n + version

/**
 * Mutates the caller's builder, so the result also contains whatever it held before.
 */
fun appendAndToString(
    letterSpacing: StringBuilder,
    fontSize: String,
    outputValue: Char
): String {
        letterSpacing.append(fontSize)
        letterSpacing.append(outputValue)
        return letterSpacing.toString()
    }

/**
 * The drawable is resolved with sourceView's context but shown in imageView.
 */
fun setDrawableFromContext(
    sourceView: ImageView,
    drawableResId: Int,
    imageView: ImageView
) {
    imageView.setImageDrawable(AppCompatResources.getDrawable(sourceView.getContext(), drawableResId))
}

fun getHttpMethod(code: Int): String =
    when (code) {
        1 -> "GET"
        2 -> "POST"
        else -> throw NullPointerException()
    }

/**
 * Order is pixelValue, instIndex, itemPath; the builder is returned unconverted for further
 * appends.
 */
fun buildStringBuilder(
    pixelValue: String,
    itemPath: String,
    instIndex: Long
): StringBuilder =
    StringBuilder(pixelValue).append(instIndex).append(itemPath)

fun concatStrings(
    itemPath: String,
    ext: String,
    tail: String
): StringBuilder =
    StringBuilder(itemPath).append(ext).append(tail)

/**
 * Codes 4 and 5 are final and 1 to 3 are not.
 */
fun isFinalStatus(status: Int): Boolean = when (status) {
    1, 2, 3 -> false
    4, 5 -> true

    else -> throw NullPointerException()
}

/**
 * Unlike isFinalStatus, code 3 counts as true here and 5 throws.
 */
fun isTerminalStatus(status: Int): Boolean = when (status) {
    1, 2 -> false
    3, 4 -> true

    else -> throw NullPointerException()
}
