/*
 * Holds the Moshi-mapped shapes of a roster update reply: the updated schedule items and,
 * optionally, per-date failures with their selected shift and error messages.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.net.ScheduleUpdateItem

class RosterUpdateResponse {
    @JsonClass(generateAdapter = true)
    data class UpdateFailureItem(
        @Json(name = "date")
        val date: String,
        @Json(name = "selected_shift")
        val shift: String,
        @Json(name = "errors")
        val errors: List<String>
    )

    /**
     * When "failure_datas" is absent from the JSON, the default null applies, so callers must
     * handle a null failure list as well as an empty one.
     */
    @JsonClass(generateAdapter = true)
    data class UpdateRosterResponse(
        @Json(name = "datas")
        val updatedSchedules: List<ScheduleUpdateItem>,
        @Json(name = "failure_datas")
        val failureUpdates: List<UpdateFailureItem>? = null
    )
}
