/*
 * Turns AdditionalHourCarTypeChargesConfig into JSON and reads it back with Moshi's streaming
 * reader and writer. A single nested adapter handles all six vehicle fields, because they share
 * one type. When reading, each known key is matched by its position in a fixed options table, and
 * any other key is skipped. When writing, all six keys are always written, with null values
 * included.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdditionalHourCarTypeChargesConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalHourCarTypeChargesConfig>() {
    /**
     * The order of these names sets the indices used in fromJson's when branches, so a name added
     * or reordered here must also be changed there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("motorcycle", "sedan", "van", "lorry10", "lorry14", "lorry24")
    /**
     * This adapter is nullable, so a JSON null value for any vehicle gives null instead of an
     * error.
     */
    private val nullableAdditionalHourItemConfigAdapter: JsonAdapter<AdditionalHourItemConfig?> = moshi.adapter(AdditionalHourItemConfig::class.java, emptySet(), "motorcycle")
    override fun fromJson(reader: JsonReader): AdditionalHourCarTypeChargesConfig {
        reader.beginObject()
        var motorcycle: AdditionalHourItemConfig? = null
        var sedan: AdditionalHourItemConfig? = null
        var van: AdditionalHourItemConfig? = null
        var lorry10: AdditionalHourItemConfig? = null
        var lorry14: AdditionalHourItemConfig? = null
        var lorry24: AdditionalHourItemConfig? = null
        // Keys may come in any order; if a key appears twice, the last value wins, and a key that
        // never appears leaves its field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> motorcycle = (nullableAdditionalHourItemConfigAdapter.fromJson(reader))
                1 -> sedan = (nullableAdditionalHourItemConfigAdapter.fromJson(reader))
                2 -> van = (nullableAdditionalHourItemConfigAdapter.fromJson(reader))
                3 -> lorry10 = (nullableAdditionalHourItemConfigAdapter.fromJson(reader))
                4 -> lorry14 = (nullableAdditionalHourItemConfigAdapter.fromJson(reader))
                5 -> lorry24 = (nullableAdditionalHourItemConfigAdapter.fromJson(reader))
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdditionalHourCarTypeChargesConfig(
                motorcycle = motorcycle,
                sedan = sedan,
                van = van,
                lorry10 = lorry10,
                lorry14 = lorry14,
                lorry24 = lorry24
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdditionalHourCarTypeChargesConfig?) {
        // A null top-level value is rejected; callers must use nullSafe() to write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("motorcycle")
        nullableAdditionalHourItemConfigAdapter.toJson(writer, value_.motorcycle)
        writer.name("sedan")
        nullableAdditionalHourItemConfigAdapter.toJson(writer, value_.sedan)
        writer.name("van")
        nullableAdditionalHourItemConfigAdapter.toJson(writer, value_.van)
        writer.name("lorry10")
        nullableAdditionalHourItemConfigAdapter.toJson(writer, value_.lorry10)
        writer.name("lorry14")
        nullableAdditionalHourItemConfigAdapter.toJson(writer, value_.lorry14)
        writer.name("lorry24")
        nullableAdditionalHourItemConfigAdapter.toJson(writer, value_.lorry24)
        writer.endObject()
    }

    /**
     * The capacity 56 is the exact length of the fixed label.
     */
    override fun toString(): String = buildString(56) { append("GeneratedJsonAdapter(AdditionalHourCarTypeChargesConfig)") }
}
