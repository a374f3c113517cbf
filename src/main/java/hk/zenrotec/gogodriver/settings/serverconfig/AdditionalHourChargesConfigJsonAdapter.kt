/*
 * Reads and writes AdditionalHourChargesConfig JSON with Moshi. The enabled flag is required:
 * fromJson fails if it is missing or null, while value may be absent or null. toJson writes both
 * keys every time.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionalHourChargesConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalHourChargesConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "value")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")
    private val nullableAdditionalHourChargesConfigValueAdapter: JsonAdapter<AdditionalHourChargesConfigValue?> = moshi.adapter(AdditionalHourChargesConfigValue::class.java, emptySet(), "value")
    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(AdditionalHourChargesConfig)") }

    override fun fromJson(reader: JsonReader): AdditionalHourChargesConfig {
        reader.beginObject()
        // The Boolean is nullable here only so the code can tell whether the key was seen; the
        // field on the built object is a non-null Boolean.
        var enabled: Boolean? = null
        var value: AdditionalHourChargesConfigValue? = null
        // The do/while with a break works the same as while (reader.hasNext()): it stops once the
        // object's keys run out.
        do {
            if (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        enabled = booleanAdapter.fromJson(reader)
                        // An explicit null throws at once. For example, {"enabled":null} fails
                        // here with unexpectedNull.
                        if (enabled == null) {
                            throw Util.unexpectedNull("enabled", "enabled", reader)
                        }
                    }
                    1 -> value = (nullableAdditionalHourChargesConfigValueAdapter.fromJson(reader))
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            } else {
                break
            }
        } while (true)
        reader.endObject()
        // The check happens only after the whole object is read. For example, {"value":{}} ends
        // the loop with enabled unset and throws missingProperty.
        if (enabled != null) {
            return AdditionalHourChargesConfig(enabled = enabled, value = value)
        }
        throw Util.missingProperty("enabled", "enabled", reader)
    }

    override fun toJson(writer: JsonWriter, value_: AdditionalHourChargesConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("value")
        nullableAdditionalHourChargesConfigValueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
