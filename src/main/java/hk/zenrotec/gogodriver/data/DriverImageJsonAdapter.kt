/*
 * Converts a DriverImage to and from a JSON object with the keys id, type and status, plus urls as
 * a nested object. fromJson reads keys in any order into local nullable slots. Once the object
 * closes, it checks that each of the three strings was seen, while urls may be absent or null.
 * toJson writes all four keys in a fixed order. Both inner adapters are looked up once from the
 * Moshi instance and reused on every call.
 */
package hk.zenrotec.gogodriver.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DriverImageJsonAdapter(moshi: Moshi) : JsonAdapter<DriverImage>() {
    /**
     * selectName returns a position in this list, so the numbered branches in fromJson must follow
     * the same order.
     */
    private val options = JsonReader.Options.of(
        "id",
        "type",
        "status",
        "urls",
    )

    /**
     * One String adapter serves id, type and status alike.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val nullableDriverImageUrlsAdapter =
        moshi.adapter<DriverImageUrls?>(DriverImageUrls::class.java,
            emptySet(), "urls")

    override fun fromJson(reader: JsonReader): DriverImage {
        var id: String? = null
        var type: String? = null
        var status: String? = null
        var urls: DriverImageUrls? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, but an absent key fails only after the loop,
                // and a repeated key keeps its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> urls = nullableDriverImageUrlsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","type":"t","status":"s","x":1} yields urls = null and ignores x,
        // while leaving out status throws missingProperty.
        return DriverImage(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            urls = urls
        )
    }

    override fun toJson(writer: JsonWriter, value_: DriverImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("urls")
        nullableDriverImageUrlsAdapter.toJson(writer, value_.urls)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(DriverImage).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DriverImage").append(')')
    }

}
