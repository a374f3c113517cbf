/*
 * Holds the values of the target object in the status response; acceptanceRate is text here, and
 * completeOrderMin may be null.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TellaTecStatusTarget (
    @Json(name = "acceptance_rate")
    val acceptanceRate: String,

    @Json(name = "complete_order_min")
    val completeOrderMin: Int?,

    @Json(name = "break_min")
    val breakMinute: Int
)
