package hk.zenrotec.gogodriver.settings.serverconfig

import Md.JsonAdapter
import Md.JsonReader
import Md.JsonWriter
import Md.Moshi
import Md.u_2

class AdditionalHourItemConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalHourItemConfig>() {
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AdditionalHourItemConfig").append(')')
    }

    /**
     * Order matters: index 0 fills maxValue and index 1 fills charge in fromJson.
     */
    private val options: u_2 = u_2.a(
        "max_value",
        "charge",
    )

    /**
     * The boxed Int type lets the adapter yield null, and this single adapter serves both maxValue
     * and charge.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.b(Int::class.javaObjectType, emptySet(), "maxValue")

    public override fun fromJson(reader: JsonReader): AdditionalHourItemConfig {
        var maxValue: Int? = null
        var charge: Int? = null
        reader.c()
        while (reader.i()) {
            when (reader.H0(options)) {
                -1 -> {
                    reader.J0()
                    reader.K0()
                }
                // A repeated key overwrites the earlier value.
                0 -> maxValue = nullableIntAdapter.fromJson(reader)
                1 -> charge = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.f()
        return AdditionalHourItemConfig(
            maxValue = maxValue,
            charge = charge,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AdditionalHourItemConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // Written under the snake_case name so the output matches the key that options reads back.
        writer.k("max_value")
        nullableIntAdapter.toJson(writer, value_.maxValue)
        writer.k("charge")
        nullableIntAdapter.toJson(writer, value_.charge)
        writer.g()
    }
}
