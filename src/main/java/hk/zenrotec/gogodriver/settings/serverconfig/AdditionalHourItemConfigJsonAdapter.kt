/*
 * Reads and writes AdditionalHourItemConfig as a JSON object with keys max_value and charge, using
 * one nullable Int adapter from Moshi for both. fromJson collects the keys in any order and builds
 * the object at the end, and toJson writes both keys in a fixed order.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdditionalHourItemConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalHourItemConfig>() {
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AdditionalHourItemConfig").append(')')
    }

    /**
     * selectName returns 0 for max_value and 1 for charge, which matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "max_value",
        "charge",
    )

    /**
     * javaObjectType gives the boxed Integer class, so the adapter can carry null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxValue")

    public override fun fromJson(reader: JsonReader): AdditionalHourItemConfig {
        var maxValue: Int? = null
        var charge: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognised keys are skipped and missing keys stay null, so an empty object gives
            // null for both fields.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> maxValue = nullableIntAdapter.fromJson(reader)
                1 -> charge = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AdditionalHourItemConfig(
            maxValue = maxValue,
            charge = charge,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AdditionalHourItemConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max_value")
        nullableIntAdapter.toJson(writer, value_.maxValue)
        writer.name("charge")
        nullableIntAdapter.toJson(writer, value_.charge)
        writer.endObject()
    }
}
