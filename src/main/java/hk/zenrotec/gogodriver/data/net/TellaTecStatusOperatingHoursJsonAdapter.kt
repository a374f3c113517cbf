/*
 * Maps JSON objects with start and end members to and from TellaTecStatusOperatingHours, renaming
 * them to startTime and endTime. A single string adapter, fetched from Moshi at construction,
 * serves both members in both directions. fromJson accepts the two keys in any order and ignores
 * other keys. It constructs the value only after the object is closed, and toJson emits start and
 * then end.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ``` kotlin
 * data class TellaTecStatusOperatingHours(
 *     @Json(name = "start") val startTime: String,
 *     @Json(name = "end") val endTime: String
 * )
 * ```
 */
public class TellaTecStatusOperatingHoursJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TellaTecStatusOperatingHours>() {
    /**
     * Index 0 is start and 1 is end, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "startTime")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("TellaTecStatusOperatingHours")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): TellaTecStatusOperatingHours {
        var startTime: String? = null
        var endTime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> startTime =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startTime", "start", reader)
                1 -> endTime =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endTime", "end", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array whole, so unknown members of any
                    // shape are passed over without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both members are required: for {"start": "a"} the loop succeeds, but construction then
        // fails with a missing-property error for end.
        return TellaTecStatusOperatingHours(
            startTime = startTime ?: throw Util.missingProperty("startTime", "start", reader),
            endTime = endTime ?: throw Util.missingProperty("endTime", "end", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TellaTecStatusOperatingHours?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("start")
        stringAdapter.toJson(writer, value_.startTime)

        writer.name("end")
        stringAdapter.toJson(writer, value_.endTime)

        writer.endObject()
    }
}
