/*
 * Converts RemoveNetCharges to and from a JSON object with keys "half" and "full" using Moshi.
 * Both fields are nullable, so a missing key or a null value leaves that field null instead of
 * failing. A single nullable Int adapter serves both keys, and unknown keys are skipped.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RemoveNetChargesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoveNetCharges>() {

    private val options: JsonReader.Options = JsonReader.Options.of("half", "full")

    /**
     * Uses the boxed Integer type so that null can be read and passed through. This adapter is
     * shared by both keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "half",
    )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("RemoveNetCharges")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RemoveNetCharges {
        // Absent keys stay null. For example, {"full":5} gives RemoveNetCharges(half=null,
        // full=5).
        var half: Int? = null
        var full: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    half = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    full = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the unknown key together with its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoveNetCharges(
            half = half,
            full = full
        )
    }

    /**
     * A null object throws here, so wrap the adapter with nullSafe() for nullable values. Null
     * field values are still handed to the delegate adapter.
     */
    override fun toJson(writer: JsonWriter, value_: RemoveNetCharges?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("half")
        nullableIntAdapter.toJson(writer, value_.half)
        writer.name("full")
        nullableIntAdapter.toJson(writer, value_.full)
        writer.endObject()
    }
}
