package hk.zenrotec.gogodriver.settings.serverconfig

import Md.C_2
import Md.J_2
import Md.r_2
import Md.u_2
import Md.w_2
import hk.zenrotec.gogodriver.data.DataHelpers

/**
 * Never rejects input for missing keys; absent car types stay null.
 */
class AdditionalHourCarTypeChargesConfigJsonAdapter(moshi: J_2) : r_2<AdditionalHourCarTypeChargesConfig>() {
    /**
     * Indexes 0 to 5 in fromJson follow this order; reordering the names means remapping the
     * branches.
     */
    private val options: u_2 = u_2.a("motorcycle", "sedan", "van", "lorry10", "lorry14", "lorry24")
    /**
     * One nullable adapter reads and writes all six car types.
     */
    private val nullableAdditionalHourItemConfigAdapter: r_2<AdditionalHourItemConfig?> = moshi.b(AdditionalHourItemConfig::class.java, emptySet(), "motorcycle")
    override fun fromJson(reader: w_2): AdditionalHourCarTypeChargesConfig {
        reader.c()
        var motorcycle: AdditionalHourItemConfig? = null
        var sedan: AdditionalHourItemConfig? = null
        var van: AdditionalHourItemConfig? = null
        var lorry10: AdditionalHourItemConfig? = null
        var lorry14: AdditionalHourItemConfig? = null
        var lorry24: AdditionalHourItemConfig? = null
        // A key that appears twice keeps its last value.
        while (reader.i()) {
            when (reader.H0(options)) {
                0 -> motorcycle = (nullableAdditionalHourItemConfigAdapter.fromJson(reader))
                1 -> sedan = (nullableAdditionalHourItemConfigAdapter.fromJson(reader))
                2 -> van = (nullableAdditionalHourItemConfigAdapter.fromJson(reader))
                3 -> lorry10 = (nullableAdditionalHourItemConfigAdapter.fromJson(reader))
                4 -> lorry14 = (nullableAdditionalHourItemConfigAdapter.fromJson(reader))
                5 -> lorry24 = (nullableAdditionalHourItemConfigAdapter.fromJson(reader))
                -1 -> {
                    reader.J0()
                    reader.K0()
                }
            }
        }
        reader.f()
        return AdditionalHourCarTypeChargesConfig(
                motorcycle = motorcycle,
                sedan = sedan,
                van = van,
                lorry10 = lorry10,
                lorry14 = lorry14,
                lorry24 = lorry24
        )
    }

    /**
     * Only the top-level value must be non-null; null car types go through the nullable adapter.
     */
    override fun toJson(writer: C_2, value_: AdditionalHourCarTypeChargesConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // All six keys are written on every call, including those whose value is null.
        writer.k("motorcycle")
        nullableAdditionalHourItemConfigAdapter.toJson(writer, value_.motorcycle)
        writer.k("sedan")
        nullableAdditionalHourItemConfigAdapter.toJson(writer, value_.sedan)
        writer.k("van")
        nullableAdditionalHourItemConfigAdapter.toJson(writer, value_.van)
        writer.k("lorry10")
        nullableAdditionalHourItemConfigAdapter.toJson(writer, value_.lorry10)
        writer.k("lorry14")
        nullableAdditionalHourItemConfigAdapter.toJson(writer, value_.lorry14)
        writer.k("lorry24")
        nullableAdditionalHourItemConfigAdapter.toJson(writer, value_.lorry24)
        writer.g()
    }

    /**
     * 56 is the length of the text: 21 + 34 + 1.
     */
    override fun toString(): String = DataHelpers.buildString(56, "GeneratedJsonAdapter(AdditionalHourCarTypeChargesConfig)")
}
