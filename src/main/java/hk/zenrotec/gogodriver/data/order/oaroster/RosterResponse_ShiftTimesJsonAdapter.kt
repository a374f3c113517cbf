/*
 * Converts RosterResponse.ShiftTimes, whose am, pm and full slots each hold a ShiftTimeDetail
 * parsed by one shared nested adapter. All three properties have constructor defaults, so fromJson
 * clears one mask bit for each key it reads. Only when every key was present does it call the
 * primary constructor; otherwise the reflective defaults constructor fills the gaps. toJson writes
 * the three keys in the order am, pm, full.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers
import java.lang.reflect.Constructor

class RosterResponse_ShiftTimesJsonAdapter(moshi: Moshi) : JsonAdapter<RosterResponse.ShiftTimes>() {
    @Volatile
    private var constructorRef: Constructor<RosterResponse.ShiftTimes>? = null
    private val options = JsonReader.Options.of("am", "pm", "full")

    /**
     * One adapter serves all three keys because they share a type; the "am" name only labels it
     * for Moshi.
     */
    private val shiftTimeDetailAdapter = moshi.adapter<RosterResponse.ShiftTimeDetail>(RosterResponse.ShiftTimeDetail::class.java, emptySet(), "am")

    override fun toString(): String = DataHelpers.buildString(47, "GeneratedJsonAdapter(RosterResponse.ShiftTimes)")
    override fun fromJson(reader: JsonReader): RosterResponse.ShiftTimes {
        var am: RosterResponse.ShiftTimeDetail? = null
        var pm: RosterResponse.ShiftTimeDetail? = null
        var full: RosterResponse.ShiftTimeDetail? = null
        // Each cleared bit marks a property with a default value that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null is an error even though the property has a default;
                    // only an absent key falls back to the default.
                    am = this.shiftTimeDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("am", "am", reader)
                    mask = mask and -2
                }
                1 -> {
                    pm = this.shiftTimeDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pm", "pm", reader)
                    mask = mask and -3
                }
                2 -> {
                    full = this.shiftTimeDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("full", "full", reader)
                    mask = mask and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 1 and 2 of -1 gives ~7, or -8. If only "pm" arrives, mask is -3, so am
        // and full come from their defaults.
        if (mask == -8) {
            return RosterResponse.ShiftTimes(am as RosterResponse.ShiftTimeDetail, pm as RosterResponse.ShiftTimeDetail, full as RosterResponse.ShiftTimeDetail)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = RosterResponse.ShiftTimes::class.java.getDeclaredConstructor(RosterResponse.ShiftTimeDetail::class.java, RosterResponse.ShiftTimeDetail::class.java, RosterResponse.ShiftTimeDetail::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            }
            // Any slot still null here has its mask bit set, so the constructor ignores the null
            // and uses the default.
            return constructorRef.newInstance(am, pm, full, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RosterResponse.ShiftTimes?) {
        // A null value is rejected; wrap the adapter with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("am")
        shiftTimeDetailAdapter.toJson(writer, value_.am)
        writer.name("pm")
        shiftTimeDetailAdapter.toJson(writer, value_.pm)
        writer.name("full")
        shiftTimeDetailAdapter.toJson(writer, value_.full)
        writer.endObject()
    }
}
