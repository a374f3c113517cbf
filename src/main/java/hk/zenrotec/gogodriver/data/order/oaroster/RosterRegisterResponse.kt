/*
 * Holds the Moshi shapes for a roster registration reply, mirroring the cancellation reply:
 * registered schedules under datas and optional per-shift failures under failure_datas.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.net.ScheduleRegisterItem

class RosterRegisterResponse {

    @JsonClass(generateAdapter = true)
    data class RegisterRosterResponse(
        @Json(name = "datas") val registeredSchedules: List<ScheduleRegisterItem>,
        @Json(name = "failure_datas") val failureSchedules: List<RegisterFailureItem>? = null
    )

    /**
     * One failed registration, keyed by date and selected_shift, together with its error messages.
     */
    @JsonClass(generateAdapter = true)
    data class RegisterFailureItem(
        @Json(name = "date")
        val date: String,
        @Json(name = "selected_shift")
        val selectedShift: String,
        @Json(name = "errors")
        val errors: List<String>
    )

}
