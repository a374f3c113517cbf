/*
 * Converts TellaTecStatisticsCurrentData to and from JSON through Moshi, passing each value to a
 * child adapter that is fetched once from the Moshi instance at construction. fromJson collects
 * the four keys in any order into nullable locals and skips unknown names. It builds the object
 * only after the loop, so a required key that never appeared is reported as missing rather than as
 * null. No property has a default, so it always calls the primary constructor directly.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers

public class TellaTecStatisticsCurrentDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<TellaTecStatisticsCurrentData>() {
  /**
   * The indexes 0 to 3 returned by selectName follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start_date", "end_date",
      "average_completion_rate", "daily_statistics")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "startDate")

  /**
   * The boxed Integer type lets this adapter read and write JSON null, unlike the primitive int
   * adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "averageCompletionRate")

  /**
   * Built for List<TellaTecStatisticsDailyStatistics>, so each array element is read and written
   * by the element type's own adapter.
   */
  private val listOfTellaTecStatisticsDailyStatisticsAdapter:
      JsonAdapter<List<TellaTecStatisticsDailyStatistics>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TellaTecStatisticsDailyStatistics::class.java), emptySet(), "dailyStatistics")

  public override fun toString(): String = DataHelpers.buildString(58, 
      "GeneratedJsonAdapter(TellaTecStatisticsCurrentData)")

  public override fun fromJson(reader: JsonReader): TellaTecStatisticsCurrentData {
    reader.beginObject()
    var startDate: String? = null
    var endDate: String? = null
    var averageCompletionRate: Int? = null
    var dailyStatistics: List<TellaTecStatisticsDailyStatistics>? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> startDate = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startDate", "start_date", reader)
        1 -> endDate = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("endDate", "end_date", reader)
        // Both an explicit null and an absent key leave averageCompletionRate null. If a key
        // repeats, the last value wins, as in every branch.
        2 -> averageCompletionRate = nullableIntAdapter.fromJson(reader)
        3 -> dailyStatistics = listOfTellaTecStatisticsDailyStatisticsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("dailyStatistics", "daily_statistics", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TellaTecStatisticsCurrentData(
        startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "end_date", reader),
        averageCompletionRate = averageCompletionRate,
        dailyStatistics = dailyStatistics ?: throw Util.missingProperty("dailyStatistics",
            "daily_statistics", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TellaTecStatisticsCurrentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start_date")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("end_date")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("average_completion_rate")
    nullableIntAdapter.toJson(writer, value_.averageCompletionRate)
    writer.name("daily_statistics")
    listOfTellaTecStatisticsDailyStatisticsAdapter.toJson(writer, value_.dailyStatistics)
    writer.endObject()
  }
}
