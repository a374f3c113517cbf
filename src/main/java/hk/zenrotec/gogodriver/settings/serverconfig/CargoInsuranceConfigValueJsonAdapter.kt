/*
 * Reads and writes CargoInsuranceConfigValue as a flat JSON object of twelve optional numbers
 * named tier10 through tier43. fromJson matches each key against a prebuilt options table, decodes
 * matched values through one shared nullable Double adapter and skips all other keys, then builds
 * the value from what it found. toJson writes the same twelve names in the same fixed order
 * through that adapter.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CargoInsuranceConfigValueJsonAdapter(moshi: Moshi) : JsonAdapter<CargoInsuranceConfigValue>() {
    /**
     * selectName returns the position of a matched name here, 0 for "tier10" up to 11 for
     * "tier43", so the when branches in fromJson depend on this order; inserting a name shifts
     * every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "tier10", "tier11", "tier12", "tier13", "tier20", "tier22", "tier23", "tier30",
            "tier32", "tier33", "tier40", "tier43")

    /**
     * One adapter serves all twelve fields; asking for the boxed Double type gives an adapter that
     * reads a JSON null as null rather than failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "tier10")

    override fun toString(): String =
            buildString(47) { append("GeneratedJsonAdapter(CargoInsuranceConfigValue)") }

    /**
     * Every tier starts null, so a key missing from the JSON leaves that tier null; if a key
     * repeats, the later value wins, e.g. tier10 given 1.5 then 2.0 ends as 2.0.
     */
    override fun fromJson(reader: JsonReader): CargoInsuranceConfigValue {
        var tier10: Double? = null
        var tier11: Double? = null
        var tier12: Double? = null
        var tier13: Double? = null
        var tier20: Double? = null
        var tier22: Double? = null
        var tier23: Double? = null
        var tier30: Double? = null
        var tier32: Double? = null
        var tier33: Double? = null
        var tier40: Double? = null
        var tier43: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tier10 = nullableDoubleAdapter.fromJson(reader)
                1 -> tier11 = nullableDoubleAdapter.fromJson(reader)
                2 -> tier12 = nullableDoubleAdapter.fromJson(reader)
                3 -> tier13 = nullableDoubleAdapter.fromJson(reader)
                4 -> tier20 = nullableDoubleAdapter.fromJson(reader)
                5 -> tier22 = nullableDoubleAdapter.fromJson(reader)
                6 -> tier23 = nullableDoubleAdapter.fromJson(reader)
                7 -> tier30 = nullableDoubleAdapter.fromJson(reader)
                8 -> tier32 = nullableDoubleAdapter.fromJson(reader)
                9 -> tier33 = nullableDoubleAdapter.fromJson(reader)
                10 -> tier40 = nullableDoubleAdapter.fromJson(reader)
                11 -> tier43 = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before the value; skipValue drops a nested object or array whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments go in by position, so their order must match the constructor's parameter
        // order.
        return CargoInsuranceConfigValue(
                tier10,
                tier11,
                tier12,
                tier13,
                tier20,
                tier22,
                tier23,
                tier30,
                tier32,
                tier33,
                tier40,
                tier43
        )
    }

    override fun toJson(writer: JsonWriter, value_: CargoInsuranceConfigValue?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve names are written even when a tier is null; with the writer's default
        // settings a null value is dropped together with its name.
        writer.beginObject()
        writer.name("tier10")
        nullableDoubleAdapter.toJson(writer, value_.tier10)
        writer.name("tier11")
        nullableDoubleAdapter.toJson(writer, value_.tier11)
        writer.name("tier12")
        nullableDoubleAdapter.toJson(writer, value_.tier12)
        writer.name("tier13")
        nullableDoubleAdapter.toJson(writer, value_.tier13)
        writer.name("tier20")
        nullableDoubleAdapter.toJson(writer, value_.tier20)
        writer.name("tier22")
        nullableDoubleAdapter.toJson(writer, value_.tier22)
        writer.name("tier23")
        nullableDoubleAdapter.toJson(writer, value_.tier23)
        writer.name("tier30")
        nullableDoubleAdapter.toJson(writer, value_.tier30)
        writer.name("tier32")
        nullableDoubleAdapter.toJson(writer, value_.tier32)
        writer.name("tier33")
        nullableDoubleAdapter.toJson(writer, value_.tier33)
        writer.name("tier40")
        nullableDoubleAdapter.toJson(writer, value_.tier40)
        writer.name("tier43")
        nullableDoubleAdapter.toJson(writer, value_.tier43)
        writer.endObject()
    }
}
