/*
 * Converts RegionListResponse to and from a JSON object with the keys updated_at and regions. The
 * date and the region list are each handed to an adapter obtained from the Moshi instance at
 * construction. Reading stores each known key in a local, skips unknown keys and builds the
 * response only after the object closes, so both keys must be present and non-null.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class RegionListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegionListResponse>() {
    /**
     * Index order drives the when branches in fromJson: 0 is updated_at and 1 is regions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updated_at", "regions")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "updatedAt")

    private val listOfRegionItemResponseAdapter: JsonAdapter<List<RegionItemResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RegionItemResponse::class.java),
            emptySet(),
            "regions")

    override fun fromJson(reader: JsonReader): RegionListResponse {
        var updatedAt: Date? = null
        var regions: List<RegionItemResponse>? = null
        reader.beginObject()
        // A key that appears twice keeps its last value, and an explicit JSON null for either key
        // throws at once rather than counting as absent.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                        "updated_at",
                        reader)
                }
                1 -> {
                    regions = listOfRegionItemResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regions",
                        "regions",
                        reader)
                }
                -1 -> {
                    // Unknown keys and their values are both consumed so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegionListResponse(
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
            regions = regions ?: throw Util.missingProperty("regions", "regions", reader))
    }

    /**
     * Writes both keys in a fixed order and rejects a null value, so callers that need null must
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RegionListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updated_at")
        dateAdapter.toJson(writer, value_.updatedAt)
        writer.name("regions")
        listOfRegionItemResponseAdapter.toJson(writer, value_.regions)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RegionListResponse").append(')')
    }
}
