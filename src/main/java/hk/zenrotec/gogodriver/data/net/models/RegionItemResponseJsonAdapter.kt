/*
 * Converts RegionItemResponse to and from JSON objects key by key. fromJson gathers values into
 * nullable locals in any key order and builds the object once the JSON object closes, so only id
 * and level can fail as missing; toJson writes all six keys in a fixed order through the same
 * adapters fetched from Moshi at construction.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/** ktlint-disable parameter-list-wrapping, max-line-length */
public class RegionItemResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RegionItemResponse>() {
    /**
     * selectName returns the position in this list, which matches the when branches in fromJson;
     * reordering keys requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "level", "parent_id",
            "lat", "lon", "localized_names")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * javaObjectType requests the boxed Integer so that a JSON null can be read as null, unlike
     * intAdapter, which is built from the primitive class.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "parentId")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "localizedNames")

    /**
     * Capacity 40 equals 21 for the prefix, 18 for the class name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("RegionItemResponse").append(')') }

    public override fun fromJson(reader: JsonReader): RegionItemResponse {
        var id: Int? = null
        var level: Int? = null
        var parent_id: Int? = null
        var lat: Double? = null
        var lon: Double? = null
        var localized_names: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> level = intAdapter.fromJson(reader) ?: throw unexpectedNull("level", "level", reader)
                // A JSON null and a missing key both leave the local null here, so the built
                // object cannot tell them apart.
                2 -> parent_id = nullableIntAdapter.fromJson(reader)
                3 -> lat = nullableDoubleAdapter.fromJson(reader)
                4 -> lon = nullableDoubleAdapter.fromJson(reader)
                5 -> localized_names = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id and level throw missingProperty if they were never seen; the four optional fields
        // pass through as read.
        return RegionItemResponse(
                id = id ?: throw missingProperty("id", "id", reader),
                level = level ?: throw missingProperty("level", "level", reader),
                parentId = parent_id,
                lat = lat,
                lon = lon,
                localizedNames = localized_names
        )
    }

    public override fun toJson(writer: JsonWriter, value: RegionItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("level")
        intAdapter.toJson(writer, value.level)

        // A null parentId reaches the writer as a null value, which JsonWriter omits together with
        // its name unless serializeNulls is on.
        writer.name("parent_id")
        nullableIntAdapter.toJson(writer, value.parentId)

        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value.lat)

        writer.name("lon")
        nullableDoubleAdapter.toJson(writer, value.lon)

        writer.name("localized_names")
        nullableMapOfStringStringAdapter.toJson(writer, value.localizedNames)

        writer.endObject()
    }
}
