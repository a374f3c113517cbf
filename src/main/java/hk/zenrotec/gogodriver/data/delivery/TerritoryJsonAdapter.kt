/*
 * Converts Territory to and from a JSON object with keys rgn_id, name_en_us, name_zh_hk and
 * districts. fromJson collects each key into a nullable local, in whatever order the keys appear.
 * After endObject it builds a Territory, throwing for any key that was absent. toJson writes the
 * four keys in the same fixed order as the options list. The districts array is handed to a
 * List<District> adapter obtained from Moshi, so parsing each district depends on the adapter
 * Moshi has for District.
 */
package hk.zenrotec.gogodriver.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import hk.zenrotec.gogodriver.data.DataHelpers

class TerritoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Territory>() {
    /**
     * Index order here must match the `when` branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rgn_id", "name_en_us", "name_zh_hk", "districts")
  
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "key")
  
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "enName")
  
    /**
     * The parameterized List<District> type is needed because a raw List class would lose the
     * element type, and Moshi could not choose District's adapter.
     */
    private val listOfDistrictAdapter: JsonAdapter<List<District>> =
        moshi.adapter<List<District>>(Types.newParameterizedType(List::class.java, District::class.java),
        emptySet(), "districts")
  
    override fun toString(): String = DataHelpers.buildString(31, "GeneratedJsonAdapter(Territory)")
  
    /**
     * The rules match Region's adapter: the last duplicate key wins and an explicit null throws at
     * once. An absent key only throws after the whole object is read. An empty districts array is
     * accepted and yields an empty list.
     */
    override fun fromJson(reader: JsonReader): Territory {
        var key: Int? = null
        var enName: String? = null
        var zhHkName: String? = null
        var districts: List<District>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "rgn_id",
                        reader)
                1 -> enName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enName",
                        "name_en_us", reader)
                2 -> zhHkName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zhHkName",
                        "name_zh_hk", reader)
                3 -> districts = listOfDistrictAdapter.fromJson(reader) ?: throw Util.unexpectedNull("districts",
                        "districts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are consumed whole, including nested arrays or objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If several keys are missing, only the first in the order key, enName, zhHkName,
        // districts is reported.
        return Territory(
            key = key ?: throw Util.missingProperty("key", "rgn_id", reader),
            enName = enName ?: throw Util.missingProperty("enName", "name_en_us", reader),
            zhHkName = zhHkName ?: throw Util.missingProperty("zhHkName", "name_zh_hk", reader),
            districts = districts ?: throw Util.missingProperty("districts", "districts", reader)
        )
    }
  
    /**
     * Callers needing to write null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Territory?) {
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
        writer.name("districts")
        // Each district is serialized by Moshi's District adapter, in list order.
        listOfDistrictAdapter.toJson(writer, value_.districts)
        writer.endObject()
    }
}
