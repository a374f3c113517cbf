/*
 * Reads and writes ERVDouble as a JSON object holding one numeric field, v. fromJson loops over
 * the object's names, decodes v through the primitive double adapter, and discards every
 * unrecognised name together with its value. It constructs the result only after endObject. toJson
 * emits v alone.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtraRequirementValue_ERVDoubleJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraRequirementValue.ERVDouble>() {
    private val options: JsonReader.Options = JsonReader.Options.of("v")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
            emptySet(), "v")

    override fun toString(): String = "GeneratedJsonAdapter(ExtraRequirementValue.ERVDouble)"

    override fun fromJson(reader: JsonReader): ExtraRequirementValue.ERVDouble {
        reader.beginObject()
        var v: Double? = null
        while (reader.hasNext()) {
            // 0 selects v. -1 marks a name outside the options table, which is skipped along with
            // its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null v throws at once.
                0 -> v = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("v", "v", reader)
            }
        }
        reader.endObject()
        // If v never appeared, for example in {"x":1}, this throws a missing-property error.
        return ExtraRequirementValue.ERVDouble(
                v = v ?: throw Util.missingProperty("v", "v", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExtraRequirementValue.ERVDouble?) {
        // The adapter refuses null values and points callers to nullSafe().
        if (value_ === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("v")
        doubleAdapter.toJson(writer, value_.v)
        writer.endObject()
    }
}
