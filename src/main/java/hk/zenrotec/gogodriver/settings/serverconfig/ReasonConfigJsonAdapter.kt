/*
 * Converts ReasonConfig to and from a JSON object with keys "enabled" and "value" using Moshi.
 * Reading walks the object once, matches each key against the options table, hands values to a
 * Boolean adapter and a List<String> adapter, and skips unknown keys. Both keys must be present
 * and non-null or reading throws. Writing emits both keys in fixed order through the same
 * delegates.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ReasonConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReasonConfig>() {

    /**
     * The index order here fixes the branch numbers in fromJson: 0 is "enabled" and 1 is "value".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "value")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "enabled",
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "value",
    )

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("ReasonConfig")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ReasonConfig {
        // A local that is still null after the loop means that key never appeared. For example,
        // {"enabled":true} leaves value_ null, so the constructor call throws missingProperty for
        // "value".
        var enabled: Boolean? = null
        var value_: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one.
                    enabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "enabled",
                        "enabled",
                        reader
                    )
                }
                1 -> {
                    value_ = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "value__",
                        "value",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes both the unknown key and its whole value, so extra fields are
                    // ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReasonConfig(
            enabled = enabled ?: throw missingProperty("enabled", "enabled", reader),
            value = value_ ?: throw missingProperty("value__", "value", reader)
        )
    }

    /**
     * A null object throws here, so callers must wrap the adapter in nullSafe() for nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, value_: ReasonConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("value")
        listOfStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
