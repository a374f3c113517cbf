/*
 * Converts NightHoldingChargeConfig to and from a JSON object with enabled and charges keys. The
 * Boolean and the VehicleType-to-Int map are handled by adapters obtained from the given Moshi.
 * Reading requires enabled to be present and non-null, while charges may be absent or null.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import hk.zenrotec.gogodriver.data.order.VehicleType

class NightHoldingChargeConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NightHoldingChargeConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "charges")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "enabled")

    /**
     * Map values use the boxed Integer type, since a generic type argument must be a reference
     * type.
     */
    private val nullableMapOfVehicleTypeIntAdapter: JsonAdapter<Map<VehicleType, Int>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, VehicleType::class.java,
        Int::class.javaObjectType), emptySet(), "charges")

    override fun toString(): String = "GeneratedJsonAdapter(NightHoldingChargeConfig)"

    override fun fromJson(reader: JsonReader): NightHoldingChargeConfig {
        var enabled: Boolean? = null
        var charges: Map<VehicleType, Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for enabled fails here with unexpectedNull instead of reaching
                    // the constructor.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                            "enabled", reader)
                }
                1 -> charges = nullableMapOfVehicleTypeIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An absent enabled key leaves the local null and fails with missingProperty, while a
        // missing charges key simply yields null.
        return NightHoldingChargeConfig(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            charges = charges
        )
    }

    override fun toJson(writer: JsonWriter, value_: NightHoldingChargeConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("charges")
        nullableMapOfVehicleTypeIntAdapter.toJson(writer, value_.charges)
        writer.endObject()
    }
}
