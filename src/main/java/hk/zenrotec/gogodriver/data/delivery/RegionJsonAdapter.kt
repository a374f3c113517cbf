/*
 * Converts Region to and from a JSON object with keys rgn_id, name_en_us and name_zh_hk. fromJson
 * fills three nullable locals while scanning names in any order, then builds the Region only once
 * the object is closed. toJson always writes the three keys in a fixed order. Each value goes
 * through an adapter taken from the Moshi instance passed in.
 */
package hk.zenrotec.gogodriver.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import hk.zenrotec.gogodriver.data.DataHelpers

class RegionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Region>() {
    /**
     * Position in this list is the index selectName returns, so the order must match the `when`
     * branches 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rgn_id", "name_en_us", "name_zh_hk")
  
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "key")
  
    /**
     * A single String adapter serves both name fields; "enName" is only the label used in its
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "enName")
  
    override fun toString(): String = DataHelpers.buildString(28, "GeneratedJsonAdapter(Region)")
  
    /**
     * If a key repeats, the last value wins. An explicit JSON null throws unexpectedNull, while an
     * absent key throws missingProperty after the object ends. For example,
     * {"rgn_id":1,"name_en_us":"A"} fails on zhHkName.
     */
    override fun fromJson(reader: JsonReader): Region {
        var key: Int? = null
        var enName: String? = null
        var zhHkName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "rgn_id",
                        reader)
                1 -> enName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enName",
                        "name_en_us", reader)
                2 -> zhHkName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zhHkName",
                        "name_zh_hk", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in order key, enName, zhHkName, so only the first absent one is
        // reported.
        return Region(
            key = key ?: throw Util.missingProperty("key", "rgn_id", reader),
            enName = enName ?: throw Util.missingProperty("enName", "name_en_us", reader),
            zhHkName = zhHkName ?: throw Util.missingProperty("zhHkName", "name_zh_hk", reader)
        )
    }
  
    /**
     * A null Region is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Region?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rgn_id")
        intAdapter.toJson(writer, value_.key)
        writer.name("name_en_us")
        stringAdapter.toJson(writer, value_.enName)
        writer.name("name_zh_hk")
        stringAdapter.toJson(writer, value_.zhHkName)
        writer.endObject()
    }
}
