package hk.zenrotec.gogodriver.settings.serverconfig

import Md.C_2
import Md.J_2
import Md.r_2
import Md.u_2
import Md.w_2
import Nd.f_2
import hk.zenrotec.gogodriver.data.DataHelpers

/**
 * Parsing fails unless enabled is present with a non-null boolean.
 */
class AdditionalHourChargesConfigJsonAdapter(moshi: J_2) : r_2<AdditionalHourChargesConfig>() {
    private val options: u_2 = u_2.a("enabled", "value")
    private val booleanAdapter: r_2<Boolean> = moshi.b(Boolean::class.javaPrimitiveType, emptySet(), "enabled")
    private val nullableAdditionalHourChargesConfigValueAdapter: r_2<AdditionalHourChargesConfigValue?> = moshi.b(AdditionalHourChargesConfigValue::class.java, emptySet(), "value")
    /**
     * 49 is the length of the text: 21 + 27 + 1.
     */
    override fun toString(): String = DataHelpers.buildString(49, "GeneratedJsonAdapter(AdditionalHourChargesConfig)")

    override fun fromJson(reader: w_2): AdditionalHourChargesConfig {
        reader.c()
        var enabled: Boolean? = null
        var value: AdditionalHourChargesConfigValue? = null
        do {
            if (reader.i()) {
                when (reader.H0(options)) {
                    0 -> {
                        // A JSON null for enabled is rejected as soon as it is read; a repeated
                        // key keeps its last value.
                        enabled = booleanAdapter.fromJson(reader)
                        if (enabled == null) {
                            throw f_2.m("enabled", "enabled", reader)
                        }
                    }
                    1 -> value = (nullableAdditionalHourChargesConfigValueAdapter.fromJson(reader))
                    -1 -> {
                        reader.J0()
                        reader.K0()
                    }
                }
            } else {
                break
            }
        } while (true)
        reader.f()
        if (enabled != null) {
            return AdditionalHourChargesConfig(enabled = enabled, value = value)
        }
        // Reached only when no enabled key was read.
        throw f_2.g("enabled", "enabled", reader)
    }

    override fun toJson(writer: C_2, value_: AdditionalHourChargesConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.k("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.k("value")
        nullableAdditionalHourChargesConfigValueAdapter.toJson(writer, value_.value)
        writer.g()
    }
}
