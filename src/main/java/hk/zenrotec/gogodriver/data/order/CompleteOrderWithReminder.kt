/*
 * Pairs a complete order, read from the "order_request" key, with its reminders.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompleteOrderWithReminder(
        val reminder: List<Reminder>,
        @Json(name = "order_request") val order: CompleteOrder
)
