/*
 * Converts a DriverImageUrls to and from a JSON object with five string keys, two of them in
 * snake_case. fromJson fills five local nullable slots as keys appear in any order and skips keys
 * it does not know. Once the object closes, it builds the instance and throws if any key never
 * appeared. toJson writes the same five keys back in a fixed order, so output can be read again by
 * fromJson.
 */
package hk.zenrotec.gogodriver.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DriverImageUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<DriverImageUrls>() {
    /**
     * Branch numbers in fromJson are positions in this list: large is 0 and square_small is 4.
     */
    private val options = JsonReader.Options.of(
        "large",
        "medium",
        "small",
        "square_medium",
        "square_small",
    )

    /**
     * A single String adapter serves all five fields, since each one is a required non-null
     * string.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "large")

    override fun fromJson(reader: JsonReader): DriverImageUrls {
        var large: String? = null
        var medium: String? = null
        var small: String? = null
        var squareMedium: String? = null
        var squareSmall: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> large = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("large", "large", reader)
                1 -> medium = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medium", "medium", reader)
                2 -> small = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("small", "small", reader)
                // Errors carry both the Kotlin name and the JSON key, here squareMedium and
                // square_medium, so a message points to the key actually sent.
                3 -> squareMedium = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("squareMedium", "square_medium", reader)
                4 -> squareSmall = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("squareSmall", "square_small", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object holding only large, medium and small throws missingProperty for
        // squareMedium first, because the arguments are checked in this order.
        return DriverImageUrls(
            large = large ?: throw Util.missingProperty("large", "large", reader),
            medium = medium ?: throw Util.missingProperty("medium", "medium", reader),
            small = small ?: throw Util.missingProperty("small", "small", reader),
            squareMedium = squareMedium ?: throw Util.missingProperty("squareMedium", "square_medium", reader),
            squareSmall = squareSmall ?: throw Util.missingProperty("squareSmall", "square_small", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DriverImageUrls?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("large")
        stringAdapter.toJson(writer, value_.large)
        writer.name("medium")
        stringAdapter.toJson(writer, value_.medium)
        writer.name("small")
        stringAdapter.toJson(writer, value_.small)
        // The property is written under its snake_case key, matching what fromJson expects.
        writer.name("square_medium")
        stringAdapter.toJson(writer, value_.squareMedium)
        writer.name("square_small")
        stringAdapter.toJson(writer, value_.squareSmall)
        writer.endObject()
    }

    /**
     * Capacity 37 is 21 characters of GeneratedJsonAdapter( plus 15 of DriverImageUrls plus the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DriverImageUrls").append(')')
    }

}
