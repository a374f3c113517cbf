package hk.zenrotec.gogodriver.data

import com.squareup.moshi.JsonReader
import Sa.b_2
import android.content.Context
import android.content.SharedPreferences
import android.widget.ImageView
import android.widget.TextView
import com.braze.managers.c_2
import e0.o_2
import e0.r0_2
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.survey.SurveyUiColors
import io.intercom.android.sdk.survey.model.SurveyCustomization
import io.intercom.android.sdk.survey.toSurveyUiColors
import app.binding2.L_2
import app.binding2.O_2
import app.binding2.X5_2
import app.binding.adapters.a_2
import java.math.BigDecimal
import java.util.Collections
import app.tagged2.e_2

/**
 * Shifts [value] by [inMin], multiplies the result by [inMax] and adds [outMin].
 */
fun scaleValue(value: Float, inMin: Float, inMax: Float, outMin: Float): Float {
    // inMax works as a factor here, not an upper bound. For example, value 5, inMin 2, inMax 3 and
    // outMin 1 give 1 + (5 - 2) * 3 = 10.
    return outMin + (value - inMin) * inMax
}

/**
 * BigDecimal hashes include the scale, so 2.0 and 2.00 hash differently. The Int sum and product
 * wrap on overflow instead of failing.
 */
fun hashDecimal(value: BigDecimal, seed: Int, multiplier: Int): Int =
    (value.hashCode() + seed) * multiplier

// Makes a read-only copy of the map and drops it.
fun discardCopy(
    service: HashMap<*, *>
) {
    Collections.unmodifiableMap(HashMap<Any?, Any?>(service))
}

// Stores a new L_2 under O_2 in the builder's map, then builds a b_2 from the builder's name and a read-only copy of that map.
fun createRequest(
    value: Int,
    builder: e_2
): b_2 {
    val property = L_2(value)
    // The map is created on first use, so the cast below never meets null.
    if (builder.c == null) {
        builder.c = HashMap<Any?, Any?>()
    }
    val parameters = builder.c as HashMap<Any?, Any?>
    // The key is the class object, so a second call replaces the earlier L_2 rather than adding
    // one.
    parameters[O_2::class.java] = property
    return b_2(builder.b as String,
        if (builder.c == null) {
        Collections.emptyMap()
        } else {
        // The request gets a copy, so later changes to builder.c do not reach it.
        Collections.unmodifiableMap(HashMap<Any?, Any?>(builder.c as HashMap<*, *>))
    })
}

fun getPreferences(
    dpi: String,
    context: Context,
    format: String,
    quality: String,
    stroke: Int
): SharedPreferences =
    c_2.a(
        context, format, quality,
        StringBuilder(dpi),
        stroke)

fun buildWithFlags(
    slotId: o_2,
    letterSpacing: Boolean,
    secureScheme: Boolean
): r0_2? {
    // Both flags go to p in this order before r runs. The result may be null.
    slotId.p(letterSpacing)
    slotId.p(secureScheme)
    return slotId.r()
}

fun createSurveyColors(
    primaryColor: String,
    secondaryColor: String
): SurveyUiColors = SurveyCustomization(primaryColor, secondaryColor).toSurveyUiColors()

// Makes a read-only copy of the map, drops it and returns a new L_2.
fun newPropertyFromMap(
    map: HashMap<*, *>,
    value: Int
): L_2 =
    Collections.unmodifiableMap(HashMap<Any?, Any?>(map)).run {
        L_2(value)
    }

fun validateAndReturn(
    `object`: JsonReader,
    viewFactory: String,
    fallbackValue: Int
): Int? {
    `object`.c()
    // The result is always fallbackValue, whatever c() does.
    return fallbackValue
}

fun getAppConfig(): Any =
    Injector.get().getAppConfigProvider().get()

/**
 * The output order differs from the parameter order. For example, tileIndex "a", posY 3, format
 * "-" and rawValue 7 give "a3-7".
 */
fun joinWithSeparators(
    posY: Int,
    rawValue: Int,
    tileIndex: String,
    format: String
): String =
    StringBuilder(tileIndex).append(posY).append(format).append(rawValue).toString()

/**
 * capacity only sizes the initial buffer, and longer text still fits. A negative capacity throws
 * NegativeArraySizeException.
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
 * leftPosition must be a string resource id, or getString throws Resources.NotFoundException.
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
 * This mutates the caller's builder, and the appended text stays in it after return.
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

// Makes a read-only copy of the map, drops it and returns a new a_2.
fun newAdapterFromMap(
    `object`: HashMap<*, *>,
    holder: Int
): a_2 =
    Collections.unmodifiableMap(HashMap<Any?, Any?>(`object`)).run {
        a_2(holder)
    }

fun singletonMap(
    frameInfo: Class<*>,
    config: L_2
): HashMap<Any?, Any?> =
    HashMap<Any?, Any?>().apply {
        // The map holds exactly one entry, keyed by the class object.
        this[frameInfo] = config
    }

fun singletonAdapterMap(
    key: Class<*>,
    adapter: a_2
): HashMap<Any?, Any?> =
    HashMap<Any?, Any?>().apply {
        this[key] = adapter
    }

fun setDrawableFromContext(
    sourceView: ImageView,
    drawableResId: Int,
    imageView: ImageView
) {
    imageView.setImageDrawable(X5_2.b(sourceView.getContext(), drawableResId))
}

/**
 * Any code other than 1 or 2 throws NullPointerException instead of falling back to a default.
 */
fun getHttpMethod(code: Int): String =
    when (code) {
        1 -> "GET"
        2 -> "POST"
        else -> throw NullPointerException()
    }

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
 * Statuses 4 and 5 are final, 1 to 3 are not, and any other value throws.
 */
fun isFinalStatus(status: Int): Boolean = when (status) {
    1, 2, 3 -> false
    4, 5 -> true

    else -> throw NullPointerException()
}

/**
 * Status 3 counts as terminal here but not as final in isFinalStatus. Values outside 1 to 4 throw.
 */
fun isTerminalStatus(status: Int): Boolean = when (status) {
    1, 2 -> false
    3, 4 -> true

    else -> throw NullPointerException()
}

fun o_2.createNoWhenException(
    packageName: Int,
    nextIndex: Boolean
): NoWhenBranchMatchedException {
    // T runs before p. The exception is only returned, so the caller has to throw it.
    T(packageName)
    p(nextIndex)
    return NoWhenBranchMatchedException()
}
