/*
 * Reads and writes BookingOrderReleaseConstraint JSON for Moshi. None of the three fields has a
 * default, so fromJson always calls the plain constructor, and a missing key leaves its field
 * null. toJson writes all three keys every time, null values included.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import hk.zenrotec.gogodriver.data.DataHelpers

class BookingOrderReleaseConstraintJsonAdapter(moshi: Moshi) : JsonAdapter<BookingOrderReleaseConstraint>() {
  private val options: JsonReader.Options = JsonReader.Options.of("limit_days", "limit_count", "block_days")

  /**
   * javaObjectType requests the boxed Integer adapter, so one adapter shared by all three fields
   * can carry null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "limitDays")

  override fun toJson(writer: JsonWriter, value_: BookingOrderReleaseConstraint?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("limit_days")
    nullableIntAdapter.toJson(writer, value_.limitDays)
    writer.name("limit_count")
    nullableIntAdapter.toJson(writer, value_.limitCount)
    writer.name("block_days")
    nullableIntAdapter.toJson(writer, value_.blockDays)
    writer.endObject()
  }

  /**
   * 51 is the character count of the text passed with it.
   */
  override fun toString(): String = DataHelpers.buildString(51, "GeneratedJsonAdapter(BookingOrderReleaseConstraint)")

  override fun fromJson(reader: JsonReader): BookingOrderReleaseConstraint {
    reader.beginObject()
    var limitDays: Int? = null
    var limitCount: Int? = null
    var blockDays: Int? = null
    while (reader.hasNext()) {
      // The indexes follow options: 0 is limit_days, 1 is limit_count and 2 is block_days. -1
      // means an unknown key, which is skipped together with its value.
      when (reader.selectName(options)) {
        -1 -> {
                reader.skipName()
                reader.skipValue()
              }
         0 -> limitDays = nullableIntAdapter.fromJson(reader)
         1 -> limitCount = nullableIntAdapter.fromJson(reader)
         2 -> blockDays = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return BookingOrderReleaseConstraint(
        limitDays = limitDays,
        limitCount = limitCount,
        blockDays = blockDays
    )
  }
}
