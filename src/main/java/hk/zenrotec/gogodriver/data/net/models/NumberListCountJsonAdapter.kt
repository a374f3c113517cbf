/*
 * Reads and writes NumberListCount JSON, where both fields have defaults and may be absent.
 * fromJson records in a bitmask which fields appeared. If both appeared, it calls the ordinary
 * constructor. Otherwise it calls Kotlin's default-argument constructor, which it finds once by
 * reflection and caches, and passes the mask so that the missing fields take their defaults.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class NumberListCountJsonAdapter(moshi: Moshi) : JsonAdapter<NumberListCount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("counts", "priceTotal")

    /**
     * Holds the cached reflective constructor; it is Volatile so a lookup done on one thread is
     * seen by others, and a race between threads only repeats the lookup.
     */
    @Volatile

    private var constructorRef: Constructor<NumberListCount>? = null

    private val mutableMapOfStringIntAdapter: JsonAdapter<MutableMap<String, Int>> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
                    Int::class.javaObjectType), emptySet(), "counts")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "priceTotal")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("NumberListCount").append(')')
    }

    override fun fromJson(reader: JsonReader): NumberListCount {
        var counts: MutableMap<String, Int>? = null
        var priceTotal: BigDecimal? = null
        // All bits start set, meaning every parameter uses its default; each field that is read
        // clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    counts = mutableMapOfStringIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "counts", "counts",
                            reader)
                    // Clears bit 0 for counts; bit 1 is cleared below for priceTotal.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    priceTotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "priceTotal", "priceTotal",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits leaves 0xfffffffc. For example, {"counts":{},"priceTotal":5} takes
        // this branch, while {"priceTotal":5} keeps bit 0 set and goes to the default-argument
        // constructor, so counts becomes an empty map.
        return if (mask0 == 0xfffffffc.toInt()) {
            NumberListCount(
                    counts = counts as MutableMap<String, Int>,
                    priceTotal = priceTotal as BigDecimal
            )
        } else {
            val constructorRef = this.constructorRef
                    ?: NumberListCount::class.java.getDeclaredConstructor(
                            MutableMap::class.java,
                            BigDecimal::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // A null is passed for any field that was not read, and its set mask bit makes the
            // constructor ignore it and use the default. The last null fills the marker parameter.
            constructorRef.newInstance(
                    counts,
                    priceTotal,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NumberListCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("counts")
        mutableMapOfStringIntAdapter.toJson(writer, value_.counts)
        writer.name("priceTotal")
        bigDecimalAdapter.toJson(writer, value_.priceTotal)
        writer.endObject()
    }
}
