/*
 * Converts CargoInsuranceConfig to and from a JSON object with keys enabled and value. enabled is
 * required: fromJson throws if it is JSON null or never appears, while value may be null or
 * absent. Unknown keys are skipped, and toJson writes both keys in a fixed order.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CargoInsuranceConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CargoInsuranceConfig>() {
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CargoInsuranceConfig").append(')')
    }

    /**
     * Index 0 is enabled and index 1 is value, which matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled",
        "value",
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    private val nullableCargoInsuranceConfigValueAdapter:
            JsonAdapter<CargoInsuranceConfigValue?> =
        moshi.adapter(CargoInsuranceConfigValue::class.java, emptySet(), "value")

    public override fun fromJson(reader: JsonReader): CargoInsuranceConfig {
        // This is held as Boolean? so that, after the loop, null can only mean the key never
        // appeared.
        var enabled: Boolean? = null
        var value: CargoInsuranceConfigValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    // A JSON null for enabled fails at once, with an error that names the property
                    // and the reader path.
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                }
                1 -> value = nullableCargoInsuranceConfigValueAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If enabled never appeared, missingProperty throws before the object is built; for
        // example, {"value": null} fails.
        return CargoInsuranceConfig(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            value = value,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CargoInsuranceConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("value")
        nullableCargoInsuranceConfigValueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
