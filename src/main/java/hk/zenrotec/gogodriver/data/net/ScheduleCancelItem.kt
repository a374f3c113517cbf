/*
 * Holds a date and a shift, mapped by Moshi to the JSON keys date and selected_shift.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleCancelItem (
    @Json(name = "date") val date: String,
    @Json(name = "selected_shift") val shift: String
)
