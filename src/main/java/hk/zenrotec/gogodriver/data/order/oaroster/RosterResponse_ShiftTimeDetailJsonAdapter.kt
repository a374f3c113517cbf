/*
 * Reads and writes RosterResponse.ShiftTimeDetail, whose quota, isSelected and localizedLabel have
 * constructor defaults while shiftTime has none. fromJson records in a bit mask which defaulted
 * properties the JSON supplied. When all three were present it calls the normal constructor;
 * otherwise it calls Kotlin's synthetic defaults constructor through reflection, cached in
 * constructorRef, so absent properties take the class defaults. toJson passes every property to
 * its adapter under its JSON name in a fixed order.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers
import java.lang.reflect.Constructor

class RosterResponse_ShiftTimeDetailJsonAdapter(moshi: Moshi) : JsonAdapter<RosterResponse.ShiftTimeDetail>() {
    @Volatile
    private var constructorRef: Constructor<RosterResponse.ShiftTimeDetail>? = null
    private val options = JsonReader.Options.of("shift_time", "quota", "is_selected", "localized_label")

    /**
     * Shared by shift_time and localized_label, and both of them accept an explicit JSON null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "shiftTime")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "quota")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isSelected")

    override fun toString(): String = DataHelpers.buildString(52, "GeneratedJsonAdapter(RosterResponse.ShiftTimeDetail)")
    override fun fromJson(reader: JsonReader): RosterResponse.ShiftTimeDetail {
        var shiftTime: String? = null
        // The 0 and false are only placeholders: the synthetic constructor needs non-null
        // primitives, and the mask bits tell it to ignore them and use the defaults.
        var quota: Int? = 0
        var isSelected: Boolean? = false
        var localizedLabel: String? = null
        // Each cleared bit marks a property with a default value that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> shiftTime = nullableStringAdapter.fromJson(reader)
                1 -> {
                    quota = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quota", "quota", reader)
                    // Bit 1 is quota, bit 2 is isSelected and bit 3 is localizedLabel, matching
                    // their constructor parameter positions; shiftTime at position 0 has no
                    // default, so it has no bit.
                    mask = mask and -3
                }
                2 -> {
                    isSelected = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "is_selected", reader)
                    mask = mask and -5
                }
                3 -> {
                    localizedLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 3 of -1 gives ~14, which is -15. For example, JSON with only
        // shift_time and quota leaves mask at -3, so the reflective path runs and isSelected and
        // localizedLabel get their defaults.
        if (mask == -15) {
            return RosterResponse.ShiftTimeDetail(
                shiftTime = shiftTime,
                quota = quota!!,
                isSelected = isSelected!!,
                localizedLabel = localizedLabel
            )
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = RosterResponse.ShiftTimeDetail::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            }
            // The trailing null fills the DefaultConstructorMarker parameter; each bit still set
            // in mask selects the default for its parameter.
            return constructorRef.newInstance(shiftTime, quota, isSelected, localizedLabel, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RosterResponse.ShiftTimeDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shift_time")
        nullableStringAdapter.toJson(writer, value_.shiftTime)
        writer.name("quota")
        intAdapter.toJson(writer, value_.quota)
        writer.name("is_selected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("localized_label")
        nullableStringAdapter.toJson(writer, value_.localizedLabel)
        writer.endObject()
    }
}
