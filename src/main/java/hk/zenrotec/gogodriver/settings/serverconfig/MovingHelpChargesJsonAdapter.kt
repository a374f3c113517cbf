/*
 * Reads and writes MovingHelpCharges JSON, tracking which of the four keys appeared so that
 * missing ones fall back to the data class's constructor defaults. fromJson collects values into
 * locals and a bit mask. When every key was seen it calls the plain constructor; otherwise it
 * calls the Kotlin synthetic defaults constructor and caches that reflective lookup in
 * constructorRef. toJson writes all four keys in declaration order.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MovingHelpChargesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MovingHelpCharges>() {
    private val options: JsonReader.Options = JsonReader.Options.of("moving_ground_floor",
        "moving_ground_floor_both_ways", "moving_up_and_down_stairs", "moving_up_or_down_stairs")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "movingGroundFloor")

    @Volatile
    private var constructorRef: Constructor<MovingHelpCharges>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MovingHelpCharges)"

    override fun fromJson(reader: JsonReader): MovingHelpCharges {
        var movingGroundFloor: String? = null
        var movingGroundFloorBothWays: String? = null
        var movingUpAndDownStairs: String? = null
        var movingUpOrDownStairs: String? = null
        // Starts with every bit set; bit i is cleared when key i is read, so a bit still set marks
        // a parameter that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    movingGroundFloor = nullableStringAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, so an explicit null is passed
                    // as-is rather than replaced by the default.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    movingGroundFloorBothWays = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    movingUpAndDownStairs = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    movingUpOrDownStairs = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means bits 0 to 3 are all cleared, that is, all four keys were present. With
        // only moving_ground_floor read, the mask is -2 (0xFFFFFFFE) and the else branch runs.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MovingHelpCharges(
                movingGroundFloor = movingGroundFloor,
                movingGroundFloorBothWays = movingGroundFloorBothWays,
                movingUpAndDownStairs = movingUpAndDownStairs,
                movingUpOrDownStairs = movingUpOrDownStairs
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MovingHelpCharges> =
                this.constructorRef ?:
                MovingHelpCharges::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which parameters to default; the final null
            // fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                movingGroundFloor,
                movingGroundFloorBothWays,
                movingUpAndDownStairs,
                movingUpOrDownStairs,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MovingHelpCharges?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("moving_ground_floor")
        nullableStringAdapter.toJson(writer, value_.movingGroundFloor)
        writer.name("moving_ground_floor_both_ways")
        nullableStringAdapter.toJson(writer, value_.movingGroundFloorBothWays)
        writer.name("moving_up_and_down_stairs")
        nullableStringAdapter.toJson(writer, value_.movingUpAndDownStairs)
        writer.name("moving_up_or_down_stairs")
        nullableStringAdapter.toJson(writer, value_.movingUpOrDownStairs)
        writer.endObject()
    }
}
