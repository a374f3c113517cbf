/*
 * Reads and writes ERVBoolean as a JSON object with the single field v. fromJson walks the object
 * and keeps v when its name matches the one-entry options table. It ignores any other names, and
 * builds the value only after the object closes. toJson always writes exactly one name with its
 * boolean.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtraRequirementValue_ERVBooleanJsonAdapter(moshi: Moshi) :
        JsonAdapter<ExtraRequirementValue.ERVBoolean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("v")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "v")

    override fun toString(): String = "GeneratedJsonAdapter(ExtraRequirementValue.ERVBoolean)"

    override fun fromJson(reader: JsonReader): ExtraRequirementValue.ERVBoolean {
        reader.beginObject()
        var v: Boolean? = null
        while (reader.hasNext()) {
            // Index 0 is v. -1 covers any unknown name, and both that name and its value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for v throws instead of defaulting.
                0 -> v = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("v", "v", reader)
            }
        }
        reader.endObject()
        // An object without v, such as {}, throws a missing-property error here.
        return ExtraRequirementValue.ERVBoolean(
                v = v ?: throw Util.missingProperty("v", "v", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExtraRequirementValue.ERVBoolean?) {
        // Non-nullable adapter, so a null value must go through nullSafe() instead.
        if (value_ === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("v")
        booleanAdapter.toJson(writer, value_.v)
        writer.endObject()
    }
}
