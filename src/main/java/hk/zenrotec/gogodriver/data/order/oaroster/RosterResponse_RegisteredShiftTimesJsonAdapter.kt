/*
 * Converts RegisteredShiftTimes to and from a JSON object whose am, pm and full entries each hold
 * an optional RegisteredShiftDetail, all handled by one shared nested adapter. Every field is
 * nullable and none has a mask bit, so fromJson always calls the plain constructor, with no
 * defaults path and no required-field checks.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import hk.zenrotec.gogodriver.data.order.oaroster.RosterResponse.RegisteredShiftDetail
import hk.zenrotec.gogodriver.data.order.oaroster.RosterResponse.RegisteredShiftTimes

class RosterResponse_RegisteredShiftTimesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisteredShiftTimes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("am", "pm",
      "full")

  private val nullableRegisteredShiftDetailAdapter: JsonAdapter<RegisteredShiftDetail?> =
      moshi.adapter(RegisteredShiftDetail::class.java, emptySet(), "am")

  override fun toString(): String = hk.zenrotec.gogodriver.data.DataHelpers.buildString(57, "GeneratedJsonAdapter(RosterResponse.RegisteredShiftTimes)")

  override fun fromJson(reader: JsonReader): RegisteredShiftTimes {
    var am: RegisteredShiftDetail? = null
    var pm: RegisteredShiftDetail? = null
    var full: RegisteredShiftDetail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An absent key and a JSON null both leave the field null, and a repeated key keeps its last
      // value.
      when (reader.selectName(options)) {
        0 -> am = nullableRegisteredShiftDetailAdapter.fromJson(reader)
        1 -> pm = nullableRegisteredShiftDetailAdapter.fromJson(reader)
        2 -> full = nullableRegisteredShiftDetailAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, or the next hasNext and selectName
          // would land inside it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegisteredShiftTimes(
        am = am,
        pm = pm,
        full = full
    )
  }

  /**
   * Always writes all three names in am, pm, full order, whatever order they had when read.
   */
  override fun toJson(writer: JsonWriter, value_: RegisteredShiftTimes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("am")
    nullableRegisteredShiftDetailAdapter.toJson(writer, value_.am)
    writer.name("pm")
    nullableRegisteredShiftDetailAdapter.toJson(writer, value_.pm)
    writer.name("full")
    nullableRegisteredShiftDetailAdapter.toJson(writer, value_.full)
    writer.endObject()
  }
}
