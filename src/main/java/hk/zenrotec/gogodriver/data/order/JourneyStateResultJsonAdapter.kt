/*
 * Converts JourneyStateResult to and from a JSON object keyed id, arrived_at and arrived_location,
 * delegating to Moshi's Int, Date and nullable String adapters fetched at construction. fromJson
 * reads keys in any order, skips unknown ones and lets a repeated key overwrite the earlier value.
 * After the object closes, it requires a timestamp. It then uses the plain constructor when id was
 * present, or the bitmask defaults constructor when it was not. toJson writes the three keys in a
 * fixed order.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class JourneyStateResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JourneyStateResult>() {
    /**
     * Option indices 0, 1 and 2 match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "arrived_at",
            "arrived_location")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "timestamp")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "arrivedLocation")

    @Volatile
    private var constructorRef: Constructor<JourneyStateResult>? = null

    override fun fromJson(reader: JsonReader): JourneyStateResult {
        var id: Int? = 0
        var timestamp: Date? = null
        var arrivedLocation: String? = null
        // Bit 0 is cleared once "id" has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id"
                            , reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // arrived_at may be absent at this point, but it can never be null; an explicit
                // null throws at once.
                1 -> timestamp = dateAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("timestamp", "arrived_at", reader)
                2 -> arrivedLocation = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is tracked because id is the one parameter with a default (0); a missing
        // arrived_at still throws in both branches.
        if (mask0 == 0xfffffffe.toInt()) {
            return JourneyStateResult(
                id = id as Int,
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "arrived_at",
                        reader),
                arrivedLocation = arrivedLocation
            )
        }
        // "id" was absent, so let the defaults constructor fill it in
        val localConstructor: Constructor<JourneyStateResult> = this.constructorRef
                ?: JourneyStateResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Date::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: input with arrived_at but no id leaves mask0 at -1, so bit 0 makes id take its
        // default of 0.
        return localConstructor.newInstance(
            id,
            timestamp ?: throw Util.missingProperty("timestamp", "arrived_at", reader),
            arrivedLocation,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: JourneyStateResult?) {
        // A null value has to be handled by a nullSafe wrapper, because this adapter rejects it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("arrived_at")
        dateAdapter.toJson(writer, value_.timestamp)
        writer.name("arrived_location")
        nullableStringAdapter.toJson(writer, value_.arrivedLocation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JourneyStateResult)"
}
