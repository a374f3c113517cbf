/*
 * Reads and writes DriverRegionPreferenceIds as a JSON object whose four keys match the property
 * names exactly, all parsed by one shared List<Int> adapter. Each property is required and
 * non-null. fromJson rejects a JSON null as soon as it is read, and it rejects a missing key only
 * after the whole object has been consumed. No defaults constructor or mask is involved, since
 * every value must be present.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DriverRegionPreferenceIdsJsonAdapter(moshi: Moshi) :
        JsonAdapter<DriverRegionPreferenceIds>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "immediateStart",
            "immediateEnd",
            "bookingStart",
            "bookingEnd"
    )

    /**
     * The adapter from moshi.adapter passes a JSON null through as null, which is why each read
     * below is checked.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(),
            "immediateStart"
    )

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DriverRegionPreferenceIds").append(')')
    }

    override fun fromJson(reader: JsonReader): DriverRegionPreferenceIds {
        var immediateStart: List<Int>? = null
        var immediateEnd: List<Int>? = null
        var bookingStart: List<Int>? = null
        var bookingEnd: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Repeated keys are allowed, and the last value read wins, since each branch simply
            // overwrites its local.
            when (reader.selectName(options)) {
                0 -> {
                    immediateStart = listOfIntAdapter.fromJson(reader)
                    // This fails fast, reporting the JSON path of the offending value, before any
                    // later keys are read.
                    if (immediateStart == null) {
                        throw unexpectedNull(
                                "immediateStart",
                                "immediateStart",
                                reader
                        )
                    }
                }
                1 -> {
                    immediateEnd = listOfIntAdapter.fromJson(reader)
                    if (immediateEnd == null) {
                        throw unexpectedNull(
                                "immediateEnd",
                                "immediateEnd",
                                reader
                        )
                    }
                }
                2 -> {
                    bookingStart = listOfIntAdapter.fromJson(reader)
                    if (bookingStart == null) {
                        throw unexpectedNull(
                                "bookingStart",
                                "bookingStart",
                                reader
                        )
                    }
                }
                3 -> {
                    bookingEnd = listOfIntAdapter.fromJson(reader)
                    if (bookingEnd == null) {
                        throw unexpectedNull("bookingEnd", "bookingEnd", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"immediateStart":[1],"immediateEnd":[],"bookingStart":[2]} gets through the
        // loop and then throws missingProperty for bookingEnd here; an empty list is accepted.
        return DriverRegionPreferenceIds(
                immediateStart = immediateStart ?: throw missingProperty(
                        "immediateStart",
                        "immediateStart",
                        reader
                ),
                immediateEnd = immediateEnd ?: throw missingProperty(
                        "immediateEnd",
                        "immediateEnd",
                        reader
                ),
                bookingStart = bookingStart ?: throw missingProperty(
                        "bookingStart",
                        "bookingStart",
                        reader
                ),
                bookingEnd = bookingEnd ?: throw missingProperty("bookingEnd", "bookingEnd", reader)
        )
    }

    /**
     * All four keys are always written in a fixed order, and the lists are never null because the
     * properties are non-null.
     */
    override fun toJson(writer: JsonWriter, value_: DriverRegionPreferenceIds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("immediateStart")
        listOfIntAdapter.toJson(writer, value_.immediateStart)
        writer.name("immediateEnd")
        listOfIntAdapter.toJson(writer, value_.immediateEnd)
        writer.name("bookingStart")
        listOfIntAdapter.toJson(writer, value_.bookingStart)
        writer.name("bookingEnd")
        listOfIntAdapter.toJson(writer, value_.bookingEnd)
        writer.endObject()
    }
}
