/*
 * Converts ExtraRequirementHeader to and from a JSON object using Moshi's streaming reader and
 * writer. Field names are matched by index against a prebuilt options table. Each value is decoded
 * by a delegate adapter taken from the Moshi instance at construction. The three fields are
 * collected into nullable locals while the object is read, and the header is built only after the
 * object closes. Reading accepts fields in any order and skips unknown ones, while writing always
 * emits all three names in a fixed order.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtraRequirementHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraRequirementHeader>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is key, 1 is localization_key
     * and 2 is sort_order. Reordering this list means the branches must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "localization_key", "sort_order")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    /**
     * Looks up the adapter for primitive int, which serves the single Int field sortOrder.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "sortOrder")

    override fun toString(): String = "GeneratedJsonAdapter(ExtraRequirementHeader)"

    override fun fromJson(reader: JsonReader): ExtraRequirementHeader {
        reader.beginObject()
        var key: String? = null
        var localizationKey: String? = null
        var sortOrder: Int? = null
        while (reader.hasNext()) {
            // selectName returns the options index of a known name, or -1 for any other name. For
            // -1, both the name and its value are skipped, so extra fields in the payload do not
            // fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a field that is present throws at once instead of being treated
                // as missing.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                1 -> localizationKey = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("localizationKey", "localization_key", reader)
                2 -> sortOrder = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sortOrder", "sort_order", reader)
            }
        }
        reader.endObject()
        // Any field that never appeared throws here, after the object has closed. If a name
        // repeats, the last value read wins.
        return ExtraRequirementHeader(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                localizationKey = localizationKey ?: throw Util.missingProperty("localizationKey",
                        "localization_key", reader),
                sortOrder = sortOrder ?: throw Util.missingProperty("sortOrder", "sort_order", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExtraRequirementHeader?) {
        // Null is rejected because this adapter is non-nullable, so callers that need null must
        // wrap it with nullSafe().
        if (value_ === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("localization_key")
        stringAdapter.toJson(writer, value_.localizationKey)
        writer.name("sort_order")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.endObject()
    }
}
