/*
 * Reads and writes DriverOrderPreferenceConfig as a JSON object with the keys enabled and value,
 * handing each value to an adapter obtained from the Moshi instance at construction. fromJson
 * collects both fields in any order and skips unknown keys, then builds the config once the object
 * closes. toJson writes both names in a fixed order.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import hk.zenrotec.gogodriver.data.order.VehicleType

class DriverOrderPreferenceConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DriverOrderPreferenceConfig>() {
    /**
     * Index order here sets the when branches in fromJson: 0 is enabled, 1 is value.
     */
    private val options: JsonReader.Options = 
            JsonReader.Options.of("enabled", "value")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    private val nullableMapOfVehicleTypeDriverOrderPreferenceAdapter:
            JsonAdapter<Map<VehicleType, DriverOrderPreference>?> =
            moshi.adapter(newParameterizedType(Map::class.java, VehicleType::class.java,
            DriverOrderPreference::class.java), emptySet(), "value")

    /**
     * 49 is the length of the resulting text, used as the builder's initial capacity.
     */
    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("DriverOrderPreferenceConfig").append(')') }

    override fun fromJson(reader: JsonReader): DriverOrderPreferenceConfig {
        var enabled: Boolean? = null
        var value_: Map<VehicleType, DriverOrderPreference>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for enabled fails here, while an absent enabled fails later at
                // construction; a repeated key keeps its last value.
                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("enabled",
                        "enabled", reader)
                // value may be null or absent, and either way the map stays null.
                1 -> value_ = nullableMapOfVehicleTypeDriverOrderPreferenceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DriverOrderPreferenceConfig(
            enabled = enabled ?: throw missingProperty("enabled", "enabled",
                    reader),
            value = value_
        )
    }

    override fun toJson(writer: JsonWriter, value_: DriverOrderPreferenceConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("value")
        nullableMapOfVehicleTypeDriverOrderPreferenceAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
