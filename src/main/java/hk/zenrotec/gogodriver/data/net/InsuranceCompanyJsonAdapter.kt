/*
 * Converts InsuranceCompany to and from a JSON object with keys i18n_key, id and name. fromJson
 * walks the object once, matches each key against options, and stores values in nullable locals.
 * It builds the data class only after endObject, so any absent key can be reported. toJson writes
 * the same three keys in a fixed order through one shared String adapter.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [InsuranceCompany] with Moshi.
 */
class InsuranceCompanyJsonAdapter(moshi: Moshi) : JsonAdapter<InsuranceCompany>() {
    /**
     * Each name's position here is the branch number that fromJson handles, so reordering these
     * names means reordering the when cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i18n_key", "id", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "i18nKey")

    /**
     * A capacity of 38 is the exact length of GeneratedJsonAdapter(InsuranceCompany): 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("InsuranceCompany").append(')')
    }

    override fun fromJson(reader: JsonReader): InsuranceCompany {
        reader.beginObject()
        var i18nKey: String? = null
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, its last value wins. An explicit JSON null throws at once,
            // not at construction.
            when (reader.selectName(options)) {
                0 -> i18nKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("i18nKey", "i18n_key", reader)
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, so construction fails with
        // missingProperty, which names both the property and the JSON key.
        return InsuranceCompany(
            i18nKey = i18nKey ?: throw Util.missingProperty("i18nKey", "i18n_key", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InsuranceCompany?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("i18n_key")
        stringAdapter.toJson(writer, value_.i18nKey)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
