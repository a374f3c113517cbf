/*
 * Converts HkfpsToken to and from a JSON object with one string field, "image". Reading matches
 * each name against the option table, hands the value to Moshi's String adapter and skips unknown
 * fields with their values. Writing emits only "image".
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HkfpsTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HkfpsToken>() {
    /**
     * Index 0 here is the "image" name matched by selectName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "image")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("HkfpsToken").append(')')
    }

    override fun fromJson(reader: JsonReader): HkfpsToken {
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    image = stringAdapter.fromJson(reader)
                    // A JSON null for "image" fails at once rather than being treated as absent.
                    if (image == null) throw Util.unexpectedNull("image", "image", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "image" field leaves image null and throws a missing-property error.
        return HkfpsToken(
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    /**
     * Writing null throws; wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: HkfpsToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
