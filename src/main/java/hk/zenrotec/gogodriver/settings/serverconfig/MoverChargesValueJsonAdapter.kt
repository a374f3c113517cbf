/*
 * Converts between JSON objects with four snake_case charge keys and MoverChargesValue. Reading
 * goes through one shared nullable Int adapter and writing puts all four keys back in a fixed
 * order. fromJson keeps one local per field and fills it as keys arrive in any order. It builds
 * the value once after the closing brace, and no field is required.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MoverChargesValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MoverChargesValue>() {
    /**
     * Index order here is what selectName returns, so it must match the 0 to 3 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("distance_based_charge",
        "rent_hours_ground_floor_charge", "rent_hours_multiple_floors_charge", "full_day_charge")

    /**
     * One adapter serves all four fields; the trailing string is a property name passed to Moshi,
     * not a key read from JSON.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "distanceBasedCharge")

    override fun toString(): String = "GeneratedJsonAdapter(MoverChargesValue)"

    override fun fromJson(reader: JsonReader): MoverChargesValue {
        var distanceBasedCharge: Int? = null
        var rentHoursGroundFloorCharge: Int? = null
        var rentHoursMultipleFloorsCharge: Int? = null
        var fullDayCharge: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null and an absent key both leave the field null; if a key
                // repeats, the last value read wins.
                0 -> distanceBasedCharge = nullableIntAdapter.fromJson(reader)
                1 -> rentHoursGroundFloorCharge = nullableIntAdapter.fromJson(reader)
                2 -> rentHoursMultipleFloorsCharge = nullableIntAdapter.fromJson(reader)
                3 -> fullDayCharge = nullableIntAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        return MoverChargesValue(
            distanceBasedCharge = distanceBasedCharge,
            rentHoursGroundFloorCharge = rentHoursGroundFloorCharge,
            rentHoursMultipleFloorsCharge = rentHoursMultipleFloorsCharge,
            fullDayCharge = fullDayCharge
        )
    }

    /**
     * Emits each name even when its value is null; whether such a pair survives in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MoverChargesValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distance_based_charge")
        nullableIntAdapter.toJson(writer, value_.distanceBasedCharge)
        writer.name("rent_hours_ground_floor_charge")
        nullableIntAdapter.toJson(writer, value_.rentHoursGroundFloorCharge)
        writer.name("rent_hours_multiple_floors_charge")
        nullableIntAdapter.toJson(writer, value_.rentHoursMultipleFloorsCharge)
        writer.name("full_day_charge")
        nullableIntAdapter.toJson(writer, value_.fullDayCharge)
        writer.endObject()
    }
}
