/*
 * Reads and writes TellaTecStatisticsHistoricalData as a JSON object with Moshi. The two delegate
 * adapters are built once in the constructor. fromJson collects both fields into nullable locals
 * and builds the data class only when both are present.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TellaTecStatisticsHistoricalDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TellaTecStatisticsHistoricalData>() {
    /**
     * selectName returns each name's index here (0 for these_past_weeks, 1 for weekly_statistics),
     * and the branches in fromJson depend on that order. Any other name returns -1.
     */
    private val options: Options = Options.of("these_past_weeks",
        "weekly_statistics")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "thesePastWeeks")

    /**
     * Built for the parameterized type List<TellaTecStatisticsWeeklyStatistics>, so each element
     * is read and written by Moshi's adapter for that element type.
     */
    private val listOfTellaTecStatisticsWeeklyStatisticsAdapter:
            JsonAdapter<List<TellaTecStatisticsWeeklyStatistics>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TellaTecStatisticsWeeklyStatistics::class.java),
            emptySet(), "weeklyStatistics")

    public override fun toString(): String = "GeneratedJsonAdapter(${"TellaTecStatisticsHistoricalData"})"

    public override fun fromJson(reader: JsonReader): TellaTecStatisticsHistoricalData {
        var _reader: JsonReader = reader
        // Each local stays null until its key is read, which lets a missing key be detected after
        // the loop.
        var thesePastWeeks: Int? = null
        var weeklyStatistics: List<TellaTecStatisticsWeeklyStatistics>? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // An explicit JSON null for this required field throws here, before the
                // missing-property check is reached.
                0 -> thesePastWeeks = intAdapter.fromJson(_reader) ?: throw
                        Util.unexpectedNull("thesePastWeeks",
                    "these_past_weeks", _reader)

                1 -> weeklyStatistics =
                    listOfTellaTecStatisticsWeeklyStatisticsAdapter.fromJson(_reader) ?:
                    throw Util.unexpectedNull("weeklyStatistics", "weekly_statistics", _reader)

                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // A repeated key keeps its last value. A key that never appears throws, naming both the
        // Kotlin property and the JSON key.
        return TellaTecStatisticsHistoricalData(
            thesePastWeeks = thesePastWeeks ?: throw Util.missingProperty("thesePastWeeks", "these_past_weeks", _reader),
            weeklyStatistics = weeklyStatistics ?: throw Util.missingProperty("weeklyStatistics", "weekly_statistics", _reader)
        )
    }

    /**
     * Always writes both keys with these_past_weeks first, e.g.
     * {"these_past_weeks":4,"weekly_statistics":[]} for an empty list.
     */
    public override fun toJson(writer: JsonWriter, value_: TellaTecStatisticsHistoricalData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("these_past_weeks")
        intAdapter.toJson(writer, value_.thesePastWeeks)
        writer.name("weekly_statistics")
        listOfTellaTecStatisticsWeeklyStatisticsAdapter.toJson(writer,
            value_.weeklyStatistics)
        writer.endObject()
    }
}
