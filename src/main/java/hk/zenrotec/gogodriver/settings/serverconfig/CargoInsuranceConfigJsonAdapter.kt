package hk.zenrotec.gogodriver.settings.serverconfig

import Md.JsonAdapter
import Md.JsonReader
import Md.JsonWriter
import Md.Moshi
import Md.u_2
import Nd.Util

class CargoInsuranceConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CargoInsuranceConfig>() {
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CargoInsuranceConfig").append(')')
    }

    private val options: u_2 = u_2.a(
        "enabled",
        "value",
    )

    /**
     * This is a non-null Boolean adapter because enabled is required, unlike value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.b(Boolean::class.java, emptySet(), "enabled")

    private val nullableCargoInsuranceConfigValueAdapter:
            JsonAdapter<CargoInsuranceConfigValue?> =
        moshi.b(CargoInsuranceConfigValue::class.java, emptySet(), "value")

    public override fun fromJson(reader: JsonReader): CargoInsuranceConfig {
        // Held as nullable so that a missing key can be told apart from a real false.
        var enabled: Boolean? = null
        var value: CargoInsuranceConfigValue? = null
        reader.c()
        while (reader.i()) {
            when (reader.H0(options)) {
                -1 -> {
                    reader.J0()
                    reader.K0()
                }
                0 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    // An explicit null for enabled throws here, at that key, before the rest of
                    // the object is read.
                    if (enabled == null) {
                        throw Util.m("enabled", "enabled", reader)
                    }
                }
                // value may be absent or null, and the config is still built.
                1 -> value = nullableCargoInsuranceConfigValueAdapter.fromJson(reader)
            }
        }
        reader.f()
        return CargoInsuranceConfig(
            enabled = enabled ?: throw Util.g("enabled", "enabled", reader),
            value = value,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CargoInsuranceConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.k("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.k("value")
        nullableCargoInsuranceConfigValueAdapter.toJson(writer, value_.value)
        writer.g()
    }
}
