package hk.zenrotec.gogodriver.data

import com.squareup.moshi.JsonReader
import java.math.BigDecimal

/**
 * The small helpers the generated Moshi adapters and the models of this package call as
 * DataHelpers: an adapter's toString text, the start of an object read, and the hash step of a
 * BigDecimal field.
 */
object DataHelpers {

    /** Builds [text] in a buffer of [capacity] characters (the adapters pass the text's length). */
    @JvmStatic
    fun buildString(capacity: Int, text: String): String =
        StringBuilder(capacity).append(text).toString()

    /**
     * Opens the JSON object that [reader] stands at and returns [initial], the first field's start
     * value. [name] is the parameter name of the null check that Kotlin makes on entry.
     */
    @JvmStatic
    fun validateAndReturn(reader: JsonReader, name: String, initial: Int): Int {
        reader.beginObject()
        return initial
    }

    /** Same step as [validateAndReturn], under the name the vehicle adapter calls. */
    @JvmStatic
    fun beginReading(reader: JsonReader, name: String, initial: Int): Int =
        validateAndReturn(reader, name, initial)

    /** Same step as [validateAndReturn], the start value boxed for a nullable field. */
    @JvmStatic
    fun checkReaderAndBox(reader: JsonReader, name: String, initial: Int): Int? =
        validateAndReturn(reader, name, initial)

    /** One step of a data class hash: ([value]'s hash + [result]) times [multiplier]. */
    @JvmStatic
    fun combineDecimal(value: BigDecimal, result: Int, multiplier: Int): Int =
        (value.hashCode() + result) * multiplier
}
