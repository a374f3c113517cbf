/*
 * Converts between TellaTecStatisticsWeeklyStatistics values and JSON objects keyed start_date,
 * end_date, average_completion_rate and daily_statistics. It uses child adapters obtained once
 * from the Moshi instance at construction. fromJson streams each member into a local nullable
 * holder and skips unmatched names. It builds the value only once the whole object has been
 * consumed. toJson writes the four members back in a fixed order through the same child adapters.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ``` kotlin
 * data class TellaTecStatisticsWeeklyStatistics(
 *       @Json(name = "start_date") val startDate: String,
 *       @Json(name = "end_date") val endDate: String,
 *       @Json(name = "average_completion_rate") val averageCompletionRate: Int?,
 *       @Json(name = "daily_statistics") val dailyStatistics: List<TellaTecStatisticsDailyStatistics>,
 * )
 * ```
 */
public class TellaTecStatisticsWeeklyStatisticsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TellaTecStatisticsWeeklyStatistics>() {
    /**
     * The order of these names fixes the indexes 0 to 3 that selectName returns in fromJson, so
     * reordering them without changing the when branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start_date", "end_date",
            "average_completion_rate", "daily_statistics")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "startDate")

    /**
     * Asking for the boxed Integer type lets a JSON null come back as null rather than failing as
     * a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "averageCompletionRate")

    /**
     * The parameterized type keeps the element class, so each list entry is decoded as
     * TellaTecStatisticsDailyStatistics and not as an untyped map.
     */
    private val listOfTellaTecStatisticsDailyStatisticsAdapter:
            JsonAdapter<List<TellaTecStatisticsDailyStatistics>> =
                    moshi.adapter(Types.newParameterizedType(List::class.java,
                    TellaTecStatisticsDailyStatistics::class.java), emptySet(),
            "dailyStatistics")

    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("TellaTecStatisticsWeeklyStatistics")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): TellaTecStatisticsWeeklyStatistics {
        var startDate: String? = null
        var endDate: String? = null
        var averageCompletionRate: Int? = null
        var dailyStatistics: List<TellaTecStatisticsDailyStatistics>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> startDate =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startDate", "start_date", reader)
                1 -> endDate =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endDate", "end_date", reader)
                // Both an absent key and an explicit null leave this null, and the constructor
                // accepts that.
                2 -> averageCompletionRate = nullableIntAdapter.fromJson(reader)
                3 -> dailyStatistics =
                        listOfTellaTecStatisticsDailyStatisticsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dailyStatistics", "daily_statistics", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required members are checked only here, after the object is closed: input lacking
        // end_date fails with a missing-property error, while "end_date": null already fails
        // inside the loop.
        return TellaTecStatisticsWeeklyStatistics(
            startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "end_date", reader),
            averageCompletionRate = averageCompletionRate,
            dailyStatistics = dailyStatistics
                    ?: throw Util.missingProperty("dailyStatistics", "daily_statistics", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TellaTecStatisticsWeeklyStatistics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("start_date")
        stringAdapter.toJson(writer, value_.startDate)

        writer.name("end_date")
        stringAdapter.toJson(writer, value_.endDate)

        writer.name("average_completion_rate")
        // A null rate is handed to the child adapter as a JSON null, and whether the key then
        // appears depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.averageCompletionRate)

        writer.name("daily_statistics")
        listOfTellaTecStatisticsDailyStatisticsAdapter.toJson(writer,
                value_.dailyStatistics)

        writer.endObject()
    }
}
