/*
 * Supplies Moshi adapters for ExtraRequirementValue and for maps whose values are
 * ExtraRequirementValue, and create picks one by inspecting the requested type. Both adapters
 * share the same token-level read and write helpers, so a single value and a map entry are handled
 * identically. Reading branches on the kind of the next JSON token, and writing branches on the
 * subclass of the value.
 */
package hk.zenrotec.gogodriver.data.net.jsonadapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import hk.zenrotec.gogodriver.settings.serverconfig.ExtraRequirementValue

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ExtraRequirementValueAdapterFactory : JsonAdapter.Factory {

    val adapter = object : JsonAdapter<ExtraRequirementValue>() {
        override fun toJson(writer: JsonWriter, value: ExtraRequirementValue?) {
            writeExtraRequirementValue(value, writer)
        }

        override fun fromJson(reader: JsonReader) = readExtraRequirementValue(reader)
    }

    /**
     * Every number becomes ERVDouble, so 5 reads as 5.0. Null, arrays and objects are skipped and
     * yield null, which keeps the reader aligned on the next token.
     */
    private fun readExtraRequirementValue(reader: JsonReader): ExtraRequirementValue? = when (reader.peek()) {
        JsonReader.Token.BOOLEAN -> ExtraRequirementValue.ERVBoolean(reader.nextBoolean())
        JsonReader.Token.NUMBER -> ExtraRequirementValue.ERVDouble(reader.nextDouble())
        JsonReader.Token.STRING -> ExtraRequirementValue.ERVString(reader.nextString())
        else -> { reader.skipValue(); null }
    }

    /**
     * Null, or any other subclass, is written as JSON null.
     */
    private fun writeExtraRequirementValue(value: ExtraRequirementValue?, writer: JsonWriter) {
        when (value) {
            is ExtraRequirementValue.ERVString -> writer.value(value.v)
            is ExtraRequirementValue.ERVDouble -> writer.value(value.v)
            is ExtraRequirementValue.ERVBoolean -> writer.value(value.v)
            else -> writer.nullValue()
        }
    }

    val mapAdapter = object : JsonAdapter<Map<String, ExtraRequirementValue?>>() {
        override fun fromJson(reader: JsonReader) =
            mutableMapOf<String, ExtraRequirementValue?>().also { map ->
                reader.beginObject()
                while (reader.hasNext()) {
                    // A repeated key overwrites the earlier entry.
                    map[reader.nextName()] = readExtraRequirementValue(reader)
                }
                reader.endObject()
            }

        override fun toJson(writer: JsonWriter, value: Map<String, ExtraRequirementValue?>?) {
            if (value == null) {
                writer.nullValue()
            } else {
                writer.beginObject()
                value.forEach { (k, v) ->
                    writer.name(k)
                    writeExtraRequirementValue(v, writer)
                }
                writer.endObject()
            }
        }
    }

    override fun create(
        type: Type?,
        annotations: Set<Annotation>?,
        moshi: Moshi?
    ): JsonAdapter<*>? {
        val rawType = type?.let { Types.getRawType(it) }
        if (rawType == ExtraRequirementValue::class.java) {
            return adapter
        } else if (rawType != null && rawType.isAssignableFrom(Map::class.java)) {
            val types = (type as? ParameterizedType)?.actualTypeArguments
            if (types != null && Types.getRawType(types[1]) == ExtraRequirementValue::class.java) {
                return mapAdapter
            }
        }

        // Returning null lets Moshi try the next factory.
        return null
    }
}
