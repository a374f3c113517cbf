/*
 * Reads and writes ERVString as a JSON object with one string field, v. The read loop matches
 * names against the options table, keeps v and skips anything else. The wrapper is created once
 * the object has closed. Writing produces one name and its string value.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtraRequirementValue_ERVStringJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraRequirementValue.ERVString>() {
    private val options: JsonReader.Options = JsonReader.Options.of("v")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "v")

    override fun toString(): String = "GeneratedJsonAdapter(ExtraRequirementValue.ERVString)"

    override fun fromJson(reader: JsonReader): ExtraRequirementValue.ERVString {
        reader.beginObject()
        var v: String? = null
        while (reader.hasNext()) {
            // A result of 0 means v. A result of -1 means an unknown name, which is skipped
            // together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for v throws, so an empty string is the only way to carry "no text".
                0 -> v = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("v", "v", reader)
            }
        }
        reader.endObject()
        // A missing v, as in {}, raises a missing-property error here.
        return ExtraRequirementValue.ERVString(
                v = v ?: throw Util.missingProperty("v", "v", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExtraRequirementValue.ERVString?) {
        // Null inputs are rejected and have to be wrapped with nullSafe().
        if (value_ === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("v")
        stringAdapter.toJson(writer, value_.v)
        writer.endObject()
    }
}
