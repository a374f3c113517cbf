/*
 * Maps a JSON object with a single status member to and from TellaTecStatus. fromJson keeps the
 * status string and discards every other member. toJson writes an object containing only status.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ``` kotlin
 * data class TellaTecStatus(
 *     val status: String
 * )
 * ```
 */
public class TellaTecStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TellaTecStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TellaTecStatus").append(')')
    }

    override fun fromJson(reader: JsonReader): TellaTecStatus {
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for status is rejected at once, and if the key repeats, the last
                // value read is kept.
                0 -> status =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point without a status, as with an empty object {}, raises a
        // missing-property error instead of building the value.
        return TellaTecStatus(
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TellaTecStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)

        writer.endObject()
    }
}
