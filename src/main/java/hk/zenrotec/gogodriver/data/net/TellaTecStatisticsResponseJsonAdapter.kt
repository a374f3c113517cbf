/*
 * Converts TellaTecStatisticsResponse to and from JSON by passing each nested object to its own
 * Moshi adapter. The constructor resolves those adapters once. fromJson reads both objects into
 * nullable locals, skipping unknown keys, then checks that both are present. toJson writes them
 * back in a fixed order.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

public class TellaTecStatisticsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TellaTecStatisticsResponse>() {
    /**
     * The positions in this list become the when-branch numbers in fromJson: current_data is 0 and
     * historical_data is 1.
     */
    private val options: Options = Options.of("current_data",
        "historical_data")

    /**
     * Nested parsing is handed off entirely: this adapter decides how the inner object's keys are
     * read.
     */
    private val tellaTecStatisticsCurrentDataAdapter:
            JsonAdapter<TellaTecStatisticsCurrentData> =
        moshi.adapter(TellaTecStatisticsCurrentData::class.java, emptySet(), "currentData")

    /**
     * Resolves to whatever adapter Moshi has registered for the historical data class, so its
     * required-field rules apply inside this object.
     */
    private val tellaTecStatisticsHistoricalDataAdapter:
            JsonAdapter<TellaTecStatisticsHistoricalData> =
        moshi.adapter(TellaTecStatisticsHistoricalData::class.java, emptySet(), "historicalData")

    public override fun toString(): String = "GeneratedJsonAdapter(${"TellaTecStatisticsResponse"})"

    public override fun fromJson(reader: JsonReader): TellaTecStatisticsResponse {
        var _reader: JsonReader = reader
        var currentData: TellaTecStatisticsCurrentData? = null
        var historicalData: TellaTecStatisticsHistoricalData? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A JSON null for current_data throws at once, and so does a nested failure raised
                // by the delegate adapter.
                0 -> currentData = tellaTecStatisticsCurrentDataAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("currentData", "current_data", _reader)
                1 -> historicalData = tellaTecStatisticsHistoricalDataAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("historicalData", "historical_data", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Unknown keys are skipped, so extra fields sent by the server do not stop
                    // parsing.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // If, for example, only current_data was sent, this throws a missing-property error for
        // historicalData after the object has been fully read.
        return TellaTecStatisticsResponse(
            currentData = currentData ?: throw Util.missingProperty("currentData", "current_data", _reader),
            historicalData = historicalData ?: throw Util.missingProperty("historicalData", "historical_data", _reader)
        )
    }

    /**
     * A null value throws; output always holds current_data and then historical_data.
     */
    public override fun toJson(writer: JsonWriter, value_: TellaTecStatisticsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_data")
        tellaTecStatisticsCurrentDataAdapter.toJson(writer, value_.currentData)
        writer.name("historical_data")
        tellaTecStatisticsHistoricalDataAdapter.toJson(writer, value_.historicalData)
        writer.endObject()
    }
}
