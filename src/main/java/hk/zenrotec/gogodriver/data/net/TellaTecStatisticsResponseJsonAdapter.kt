package hk.zenrotec.gogodriver.data.net

import Md.JsonAdapter
import Md.JsonReader
import Md.JsonWriter
import Md.Moshi
import Md.Options
import Nd.Util

public class TellaTecStatisticsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TellaTecStatisticsResponse>() {
    /**
     * Index order must match the when branches in fromJson: 0 is current_data, 1 is
     * historical_data.
     */
    private val options: Options = Options.a("current_data",
        "historical_data")

    private val tellaTecStatisticsCurrentDataAdapter:
            JsonAdapter<TellaTecStatisticsCurrentData> =
        moshi.b(TellaTecStatisticsCurrentData::class.java, emptySet(), "currentData")

    private val tellaTecStatisticsHistoricalDataAdapter:
            JsonAdapter<TellaTecStatisticsHistoricalData> =
        moshi.b(TellaTecStatisticsHistoricalData::class.java, emptySet(), "historicalData")

    public override fun toString(): String = "GeneratedJsonAdapter(${"TellaTecStatisticsResponse"})"

    public override fun fromJson(reader: JsonReader): TellaTecStatisticsResponse {
        var _reader: JsonReader = reader
        var currentData: TellaTecStatisticsCurrentData? = null
        var historicalData: TellaTecStatisticsHistoricalData? = null
        _reader.c()
        while (_reader.i()) {
            when (_reader.H0(options)) {
                // Each section is parsed by its own adapter. A null section throws immediately,
                // and a repeated key keeps the last value.
                0 -> currentData = tellaTecStatisticsCurrentDataAdapter.fromJson(_reader) ?:
                        throw Util.m("currentData", "current_data", _reader)
                1 -> historicalData = tellaTecStatisticsHistoricalDataAdapter.fromJson(_reader) ?:
                        throw Util.m("historicalData", "historical_data", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.J0()
                    _reader.K0()
                }
            }
        }
        _reader.f()
        // A section never seen in the object throws here, so a response is never built with a
        // section missing.
        return TellaTecStatisticsResponse(
            currentData = currentData ?: throw Util.g("currentData", "current_data", _reader),
            historicalData = historicalData ?: throw Util.g("historicalData", "historical_data", _reader)
        )
    }

    /**
     * Null is refused here, so a nullable response needs the nullSafe wrapper named in the
     * message.
     */
    public override fun toJson(writer: JsonWriter, value_: TellaTecStatisticsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.k("current_data")
        tellaTecStatisticsCurrentDataAdapter.toJson(writer, value_.currentData)
        writer.k("historical_data")
        tellaTecStatisticsHistoricalDataAdapter.toJson(writer, value_.historicalData)
        writer.g()
    }
}
