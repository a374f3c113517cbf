/*
 * Holds the Moshi shapes for a roster cancellation reply: the cancelled schedules under datas and,
 * optionally, per-shift failures under failure_datas.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.net.ScheduleCancelItem

class RosterCancelResponse {
    @JsonClass(generateAdapter = true)
    data class CancelRosterResponse(
        @Json(name = "datas")
        val cancelledSchedules: List<ScheduleCancelItem>,
        @Json(name = "failure_datas")
        val failureCancellations: List<CancelFailureItem>? = null
    )

    /**
     * One failed cancellation. The adapter requires all three keys to be present and non-null, or
     * parsing throws.
     */
    @JsonClass(generateAdapter = true)
    data class CancelFailureItem(
        @Json(name = "date")
        val date: String,
        @Json(name = "selected_shift")
        val shift: String,
        @Json(name = "errors")
        val errors: List<String>
    )
}
