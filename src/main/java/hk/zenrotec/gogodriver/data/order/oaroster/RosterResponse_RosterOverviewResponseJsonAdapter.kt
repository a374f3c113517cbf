/*
 * Converts a roster overview between JSON and RosterResponse.RosterOverviewResponse, handing each
 * of its two lists to a Moshi list adapter built once in the constructor. fromJson walks the
 * object's keys, matches them against the options table, fills local variables and builds the
 * result only after the object is closed, so both "available" and "registered" must appear and be
 * non-null. toJson passes them back under the same names in the same fixed order.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers

class RosterResponse_RosterOverviewResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RosterResponse.RosterOverviewResponse>() {
    /**
     * The index order here is what selectName returns below: "available" is 0 and "registered" is
     * 1.
     */
    private val options = JsonReader.Options.of("available", "registered")

    /**
     * The element type is given explicitly so Moshi resolves an adapter for the parameterized
     * List, not a raw list.
     */
    private val listOfAvailableShiftItemAdapter = moshi.adapter<List<RosterResponse.AvailableShiftItem>>(Types.newParameterizedType(List::class.java, RosterResponse.AvailableShiftItem::class.java), emptySet(), "available")

    private val listOfRegisteredShiftItemAdapter = moshi.adapter<List<RosterResponse.RegisteredShiftItem>>(Types.newParameterizedType(List::class.java, RosterResponse.RegisteredShiftItem::class.java), emptySet(), "registered")

    override fun toString(): String = DataHelpers.buildString(59, "GeneratedJsonAdapter(RosterResponse.RosterOverviewResponse)")
    override fun fromJson(reader: JsonReader): RosterResponse.RosterOverviewResponse {
        var available: List<RosterResponse.AvailableShiftItem>? = null
        var registered: List<RosterResponse.RegisteredShiftItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    available = this.listOfAvailableShiftItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available", "available", reader)
                }
                1 -> {
                    registered = this.listOfRegisteredShiftItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registered", "registered", reader)
                }
                -1 -> {
                    // selectName gives -1 for a key not in options; the name and its whole value
                    // are skipped, so unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its variable null and is reported here as a missing
        // property, which differs from the explicit-null error raised inside the loop.
        return RosterResponse.RosterOverviewResponse(
            available = available ?: throw Util.missingProperty("available", "available", reader),
            registered = registered ?: throw Util.missingProperty("registered", "registered", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RosterResponse.RosterOverviewResponse?) {
        // A null value is rejected, not written as JSON null; callers that need null wrap the
        // adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        this.listOfAvailableShiftItemAdapter.toJson(writer, value_.available)
        writer.name("registered")
        this.listOfRegisteredShiftItemAdapter.toJson(writer, value_.registered)
        writer.endObject()
    }
}
