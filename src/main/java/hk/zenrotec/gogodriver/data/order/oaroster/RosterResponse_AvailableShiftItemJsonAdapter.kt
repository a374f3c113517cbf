/*
 * Converts between AvailableShiftItem and a JSON object for Moshi. It maps the keys date, weekday,
 * special_day and shift onto the class's properties, and each value goes through an adapter taken
 * from the Moshi instance at construction. fromJson reads the keys in any order into locals and
 * tracks in a bit mask whether special_day appeared. It then calls either the plain constructor or
 * the Kotlin defaults constructor, which is cached in constructorRef after one reflective lookup.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers
import hk.zenrotec.gogodriver.data.order.oaroster.RosterResponse.AvailableShiftItem
import hk.zenrotec.gogodriver.data.order.oaroster.RosterResponse.ShiftTimes
import hk.zenrotec.gogodriver.data.order.oaroster.RosterResponse.SpecialDay
import java.lang.reflect.Constructor

class RosterResponse_AvailableShiftItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AvailableShiftItem>() {
  /**
   * The order of these names fixes the indices that selectName returns, so the when branches in
   * fromJson must stay aligned with it: 0 date, 1 weekday, 2 special_day, 3 shift.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "weekday",
      "special_day", "shift")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "date")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "weekday")

  private val nullableSpecialDayAdapter: JsonAdapter<SpecialDay?> =
      moshi.adapter(SpecialDay::class.java, emptySet(), "specialDay")

  private val shiftTimesAdapter: JsonAdapter<ShiftTimes> = moshi.adapter(ShiftTimes::class.java,
      emptySet(), "shift")

  /**
   * Set the first time a JSON object lacks special_day, and reused after that; volatile so a
   * lookup made on one thread is seen by others sharing the adapter.
   */
  @Volatile
  private var constructorRef: Constructor<AvailableShiftItem>? = null

  override fun toString(): String = DataHelpers.buildString(55, "GeneratedJsonAdapter(RosterResponse.AvailableShiftItem)")

  override fun fromJson(reader: JsonReader): AvailableShiftItem {
    var date: String? = null
    var weekday: Int? = null
    var specialDay: SpecialDay? = null
    var shift: ShiftTimes? = null
    // All bits start set, meaning every parameter takes its default; bit 2 (0x4) matches
    // specialDay's place as third constructor parameter and is cleared only when special_day is
    // read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        1 -> weekday = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weekday",
            "weekday", reader)
        2 -> {
          // A JSON null still counts as present: the bit is cleared and null is passed in place of
          // the class default.
          specialDay = nullableSpecialDayAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> shift = shiftTimesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shift", "shift",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with 0x4 cleared is -5, so this branch runs exactly when special_day appeared.
    if (mask == -5) {
      return AvailableShiftItem(
          date = date ?: throw Util.missingProperty("date", "date", reader),
          weekday = weekday ?: throw Util.missingProperty("weekday", "weekday", reader),
          specialDay = specialDay,
          shift = shift ?: throw Util.missingProperty("shift", "shift", reader)
      )
    }
    // A defaulted property was absent, so the synthetic defaults constructor fills it in.
    val localConstructor: Constructor<AvailableShiftItem> = this.constructorRef
        ?: AvailableShiftItem::class.java.getDeclaredConstructor(String::class.java,
            Int::class.java, SpecialDay::class.java, ShiftTimes::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // On this path mask is still -1, so bit 2 makes the constructor substitute specialDay's
    // default; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        date ?: throw Util.missingProperty("date", "date", reader),
        weekday ?: throw Util.missingProperty("weekday", "weekday", reader),
        specialDay,
        shift ?: throw Util.missingProperty("shift", "shift", reader),
        mask,
        null
    )
  }

  /**
   * Writes all four keys in fixed order, whatever order the input had.
   */
  override fun toJson(writer: JsonWriter, value_: AvailableShiftItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("weekday")
    intAdapter.toJson(writer, value_.weekday)
    writer.name("special_day")
    nullableSpecialDayAdapter.toJson(writer, value_.specialDay)
    writer.name("shift")
    shiftTimesAdapter.toJson(writer, value_.shift)
    writer.endObject()
  }
}
