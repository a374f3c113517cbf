package hk.zenrotec.gogodriver.settings.serverconfig

import Md.JsonAdapter
import Md.JsonReader
import Md.JsonWriter
import Md.Moshi
import Md.u_2

class AdditionalHourChargesConfigValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalHourChargesConfigValue>() {
    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("AdditionalHourChargesConfigValue").append(')')
    }

    /**
     * Each name's position here is its branch number in fromJson. Reordering or inserting names
     * changes which field each key fills.
     */
    private val options: u_2 = u_2.a(
        "delivery",
        "transport",
        "moving",
    )

    /**
     * One adapter reads and writes all three fields. The "delivery" string only labels it and does
     * not limit it to that key.
     */
    private val nullableAdditionalHourCarTypeChargesConfigAdapter:
            JsonAdapter<AdditionalHourCarTypeChargesConfig?> =
        moshi.b(AdditionalHourCarTypeChargesConfig::class.java, emptySet(), "delivery")

    public override fun fromJson(reader: JsonReader): AdditionalHourChargesConfigValue {
        // A field whose key never appears stays null. If a key repeats, the later value overwrites
        // the earlier one.
        var delivery: AdditionalHourCarTypeChargesConfig? = null
        var transport: AdditionalHourCarTypeChargesConfig? = null
        var moving: AdditionalHourCarTypeChargesConfig? = null
        reader.c()
        while (reader.i()) {
            // A -1 result leaves every field unchanged, and the loop moves on to the next entry.
            when (reader.H0(options)) {
                -1 -> {
                    reader.J0()
                    reader.K0()
                }
                0 -> delivery = nullableAdditionalHourCarTypeChargesConfigAdapter.fromJson(reader)
                1 -> transport = nullableAdditionalHourCarTypeChargesConfigAdapter.fromJson(reader)
                2 -> moving = nullableAdditionalHourCarTypeChargesConfigAdapter.fromJson(reader)
            }
        }
        reader.f()
        return AdditionalHourChargesConfigValue(
            delivery = delivery,
            transport = transport,
            moving = moving,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AdditionalHourChargesConfigValue?) {
        // A null top-level value is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // All three keys are always written, even when their values are null.
        writer.k("delivery")
        nullableAdditionalHourCarTypeChargesConfigAdapter.toJson(writer, value_.delivery)
        writer.k("transport")
        nullableAdditionalHourCarTypeChargesConfigAdapter.toJson(writer, value_.transport)
        writer.k("moving")
        nullableAdditionalHourCarTypeChargesConfigAdapter.toJson(writer, value_.moving)
        writer.g()
    }
}
