/*
 * Maps RegisteredShiftItem to and from a JSON object with six keys, requiring date and weekday and
 * treating shift, special_day, is_editable and is_removable as defaulted properties. fromJson
 * reads fields in any order into locals and clears one mask bit for each defaulted key it meets.
 * Afterwards it uses the plain constructor only if all four defaulted keys were present, and
 * otherwise the Kotlin defaults constructor, looked up by reflection once and kept in
 * constructorRef. Nested shift and special_day values go through adapters Moshi supplies for those
 * types.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers
import hk.zenrotec.gogodriver.data.order.oaroster.RosterResponse.RegisteredShiftItem
import hk.zenrotec.gogodriver.data.order.oaroster.RosterResponse.RegisteredShiftTimes
import hk.zenrotec.gogodriver.data.order.oaroster.RosterResponse.SpecialDay
import java.lang.reflect.Constructor

class RosterResponse_RegisteredShiftItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisteredShiftItem>() {
  /**
   * Key order matches constructor parameter order, so each option index equals the mask bit
   * cleared in its branch: shift 2, special_day 3, is_editable 4, is_removable 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "weekday",
      "shift", "special_day", "is_editable", "is_removable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "date")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "weekday")

  private val nullableRegisteredShiftTimesAdapter: JsonAdapter<RegisteredShiftTimes?> =
      moshi.adapter(RegisteredShiftTimes::class.java, emptySet(), "shift")

  private val nullableSpecialDayAdapter: JsonAdapter<SpecialDay?> =
      moshi.adapter(SpecialDay::class.java, emptySet(), "specialDay")

  /**
   * This single Boolean adapter serves both is_editable and is_removable.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isEditable")

  @Volatile
  private var constructorRef: Constructor<RegisteredShiftItem>? = null

  override fun toString(): String = DataHelpers.buildString(56, "GeneratedJsonAdapter(RosterResponse.RegisteredShiftItem)")

  override fun fromJson(reader: JsonReader): RegisteredShiftItem {
    var date: String? = null
    var weekday: Int? = null
    var shift: RegisteredShiftTimes? = null
    var specialDay: SpecialDay? = null
    // These false values are placeholders, ignored by the defaults constructor while their mask
    // bits remain set.
    var isEditable: Boolean = false
    var isRemovable: Boolean = false
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull here, while a missing key only fails after the
        // object ends, with missingProperty.
        0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        1 -> weekday = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weekday",
            "weekday", reader)
        2 -> {
          // A JSON null is accepted and clears the bit, so null replaces the default.
          shift = nullableRegisteredShiftTimesAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          specialDay = nullableSpecialDayAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          // Unlike shift and special_day, a JSON null for either flag throws instead of falling
          // back to the default.
          isEditable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEditable",
              "is_editable", reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          isRemovable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRemovable",
              "is_removable", reader)
          mask = mask and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with 0x3C cleared is -61; if only is_removable is missing, mask is -29 because bit 5 is
    // still set, and the defaults path gives isRemovable its class default.
    if (mask == -61) {
      return RegisteredShiftItem(
          date = date ?: throw Util.missingProperty("date", "date", reader),
          weekday = weekday ?: throw Util.missingProperty("weekday", "weekday", reader),
          shift = shift,
          specialDay = specialDay,
          isEditable = isEditable,
          isRemovable = isRemovable
      )
    }
    // A defaulted property was absent, so the synthetic defaults constructor fills it in.
    val localConstructor: Constructor<RegisteredShiftItem> = this.constructorRef
        ?: RegisteredShiftItem::class.java.getDeclaredConstructor(String::class.java,
            Int::class.java, RegisteredShiftTimes::class.java, SpecialDay::class.java,
            Boolean::class.java, Boolean::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The required date and weekday are checked on this path too, so either one missing throws
    // whichever constructor is chosen.
    return localConstructor.newInstance(
        date ?: throw Util.missingProperty("date", "date", reader),
        weekday ?: throw Util.missingProperty("weekday", "weekday", reader),
        shift,
        specialDay,
        isEditable,
        isRemovable,
        mask,
        null
    )
  }

  /**
   * Writes all six keys in declaration order, and null shift or specialDay values go to the nested
   * adapters as they are.
   */
  override fun toJson(writer: JsonWriter, value_: RegisteredShiftItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("weekday")
    intAdapter.toJson(writer, value_.weekday)
    writer.name("shift")
    nullableRegisteredShiftTimesAdapter.toJson(writer, value_.shift)
    writer.name("special_day")
    nullableSpecialDayAdapter.toJson(writer, value_.specialDay)
    writer.name("is_editable")
    booleanAdapter.toJson(writer, value_.isEditable)
    writer.name("is_removable")
    booleanAdapter.toJson(writer, value_.isRemovable)
    writer.endObject()
  }
}
