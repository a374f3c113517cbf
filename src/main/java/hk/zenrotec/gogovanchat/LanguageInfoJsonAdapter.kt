/*
 * Converts LanguageInfo to and from a JSON object with the keys client_language and
 * driver_language, using one String adapter from the supplied Moshi for both values. toJson always
 * writes the two keys in the same fixed order. fromJson accepts the keys in any order, drops
 * unknown keys, and throws if either value is null or absent.
 */
package hk.zenrotec.gogovanchat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("DEPRECATION")
class LanguageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageInfo>() {
    /**
     * The order of these names gives the indexes 0 and 1 that selectName returns in fromJson, so
     * changing this order would put each value into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_language", "driver_language")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientLanguage")

    override fun toJson(writer: JsonWriter, value_: LanguageInfo?) {
        if (value_ == null) {
            // A null value throws here instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_language")
        this.stringAdapter.toJson(writer, value_.clientLanguage)
        writer.name("driver_language")
        this.stringAdapter.toJson(writer, value_.driverLanguage)
        writer.endObject()
    }

    /**
     * The label is exactly 34 characters, which matches the builder's starting capacity.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(LanguageInfo)") }

    override fun fromJson(reader: JsonReader): LanguageInfo {
        reader.beginObject()
        var clientLanguage: String? = null
        var driverLanguage: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value replaces the earlier one, since each case
            // simply reassigns the variable.
            when (reader.selectName(options)) {
                0 -> {
                    clientLanguage = stringAdapter.fromJson(reader)
                    if (clientLanguage == null) {
                        throw unexpectedNull("clientLanguage", "client_language", reader)
                    }
                }
                1 -> {
                    driverLanguage = stringAdapter.fromJson(reader)
                    if (driverLanguage == null) {
                        throw unexpectedNull("driverLanguage", "driver_language", reader)
                    }
                }
                -1 -> {
                    // selectName returns -1 for a key not in options, and both the name and its
                    // value must be skipped to keep the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is consumed, so {"client_language":"en"}
        // fails here as a missing driverLanguage.
        if (clientLanguage == null) {
            throw missingProperty("clientLanguage", "client_language", reader)
        }
        if (driverLanguage == null) {
            throw missingProperty("driverLanguage", "driver_language", reader)
        }
        return LanguageInfo(clientLanguage, driverLanguage)
    }
}
