/*
 * Converts TellaTecStatisticsDailyStatistics to and from JSON through Moshi and serves as the
 * element adapter for lists of daily statistics. fromJson reads the five keys in any order into
 * nullable locals, skips unknown names and then builds the object. Every property is required, so
 * a null value fails inside the loop and an absent key fails at construction. toJson writes all
 * five keys in declaration order.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers

public class TellaTecStatisticsDailyStatisticsJsonAdapter(moshi: Moshi) :
    JsonAdapter<TellaTecStatisticsDailyStatistics>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date", "completion_rate",
      "completed_order_count", "break_second", "earning")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  /**
   * Int::class.java is the primitive int type, so this adapter rejects null. One instance serves
   * completion_rate, completed_order_count and break_second.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "completionRate")

  /**
   * Double::class.java is the primitive double type, so a null earning value is rejected.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "earning")

  public override fun toString(): String = DataHelpers.buildString(62, 
      "GeneratedJsonAdapter(TellaTecStatisticsDailyStatistics)")

  public override fun fromJson(reader: JsonReader): TellaTecStatisticsDailyStatistics {
    reader.beginObject()
    var date: String? = null
    // These nullable locals only record whether a key was seen, and none is null once the
    // constructor call succeeds.
    var completionRate: Int? = null
    var completedOrderCount: Int? = null
    var breakSecond: Int? = null
    var earning: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> date = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("date", "date", reader)
        1 -> completionRate = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("completionRate", "completion_rate", reader)
        2 -> completedOrderCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("completedOrderCount", "completed_order_count", reader)
        3 -> breakSecond = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("breakSecond", "break_second", reader)
        4 -> earning = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("earning", "earning", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The named arguments are checked in the order written. For {"date":"d","completion_rate":80},
    // the first error therefore names completedOrderCount (completed_order_count).
    return TellaTecStatisticsDailyStatistics(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        completionRate = completionRate ?: throw Util.missingProperty("completionRate",
            "completion_rate", reader),
        completedOrderCount = completedOrderCount ?:
            throw Util.missingProperty("completedOrderCount", "completed_order_count", reader),
        breakSecond = breakSecond ?: throw Util.missingProperty("breakSecond", "break_second",
            reader),
        earning = earning ?: throw Util.missingProperty("earning", "earning", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TellaTecStatisticsDailyStatistics?)
      {
    // Only non-null objects can be written; callers that need null support must wrap the adapter
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("completion_rate")
    intAdapter.toJson(writer, value_.completionRate)
    writer.name("completed_order_count")
    intAdapter.toJson(writer, value_.completedOrderCount)
    writer.name("break_second")
    intAdapter.toJson(writer, value_.breakSecond)
    writer.name("earning")
    doubleAdapter.toJson(writer, value_.earning)
    writer.endObject()
  }
}
