/*
 * Moshi adapter that converts District to and from JSON field by field. fromJson matches each name
 * against a fixed option list and decodes known fields with delegate adapters taken from the given
 * Moshi. It skips unknown names, and checks that all four fields arrived only after the closing
 * brace. toJson writes the same four names in one fixed order.
 */
package hk.zenrotec.gogodriver.data.delivery

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class DistrictJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<District>() {
    /**
     * Indices 0 to 3 here match the when branches in fromJson, so the two must change together.
     */
    private val options: Options =
        Options.of("rgn_id", "name_en_us", "name_zh_hk", "regions")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "key"
    )

    /**
     * Shared by both name fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "enName"
    )

    private val listOfRegionAdapter: JsonAdapter<List<Region>> = run {
        val dataType = Types.newParameterizedType(
            List::class.java, Region::class.java
        )
        moshi.adapter(dataType, emptySet(), "regions")
    }

    override fun fromJson(reader: JsonReader): District {
        reader.beginObject();
        var key: Int? = null; var enName: String? = null
        var zhHkName: String? = null
        var regions: List<Region>?  = null

        // A repeated name overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A field present with a JSON null fails at once; an absent one fails only after
                // endObject.
                0 -> key = intAdapter.fromJson(reader)?:
                    throw  Util.unexpectedNull(
                        "key", "rgn_id", reader
                    )
                1 -> enName = stringAdapter.fromJson(reader)?:
                    throw  Util.unexpectedNull(
                        "enName", "name_en_us", reader
                    )
                2 -> zhHkName = stringAdapter.fromJson(reader)?:
                    throw  Util.unexpectedNull(
                        "zhHkName", "name_zh_hk", reader
                    )
                3 -> regions = listOfRegionAdapter.fromJson(reader)?:
                    throw  Util.unexpectedNull(
                        "regions", "regions", reader
                    )
            }
        }
        reader.endObject()
        // Any field still null never appeared; missingProperty reports both the Kotlin and the
        // JSON name.
        return District(key ?: throw Util.missingProperty(
            "key", "rgn_id", reader),
            enName ?: throw Util.missingProperty(
                "enName", "name_en_us", reader),
            zhHkName ?: throw Util.missingProperty(
                "zhHkName", "name_zh_hk", reader),
            regions ?: throw Util.missingProperty(
                "regions", "regions", reader))
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: District?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rgn_id")
        intAdapter.toJson(writer, value_.key); writer.name("name_en_us")
        stringAdapter.toJson(writer, value_.enName)
        writer.name("name_zh_hk"); stringAdapter.toJson(
            writer, value_.zhHkName)
        writer.name("regions");
        listOfRegionAdapter.toJson(
            writer, value_.regions)
        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(District)"; the capacity only presizes the builder.
     */
    override fun toString(): String = buildString(capacity = 30) {
        append("GeneratedJsonAdapter(")
        append("District")
        append(')')
    }
}
