/*
 * Records one WebSocket connection attempt as a `WS_CONNECT` event and serializes it to JSON under
 * the primary `FieldName` keys.
 */
package app.stats

import app.binding.adapters.putAny
import app.serialization.FieldName
import com.google.gson.q_2

internal data class WebSocketConnectionStat(
    @FieldName("connection_id") private val connectionId: String,
    @FieldName("host_url", alternate = ["hostUrl"]) private val hostUrl: String,
    @FieldName("success", alternate = ["isSucceeded"]) private val success: Boolean,
    @FieldName("latency") private val webSocketOpenedLatency: Long,
    @FieldName("accum_trial") private val accumulatedTrial: Int,
    @FieldName("logi_latency") private val logiReceivedLatency: Long?,
    @FieldName("error_code", alternate = ["errorCode"]) private val errorCode: Int?,
    @FieldName(
        "error_description",
        alternate = ["errorDescription"]
    ) private val errorDescription: String?
) :
    TimedEvent(StatEvent.WS_CONNECT) {

    /**
     * Builds the eight fields in a fresh `q_2`, passing the three nullable ones through `putAny`.
     * That object is then passed with the key "data" to `q` on the base event JSON from
     * `super.toJson()`.
     */
    override fun toJson(): q_2 {
        val data = q_2()
        data.t("connection_id", connectionId)
        data.t("host_url", hostUrl)
        data.s("success", success)
        data.r(webSocketOpenedLatency, "latency")
        data.r(accumulatedTrial, "accum_trial")
        data.putAny("logi_latency", logiReceivedLatency)
        data.putAny("error_code", errorCode)
        data.putAny("error_description", errorDescription)

        val json = super.toJson()
        json.q("data", data)
        return json
    }
}
