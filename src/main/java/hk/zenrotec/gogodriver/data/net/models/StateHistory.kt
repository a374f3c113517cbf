/*
 * Holds one delivery order status with its date, read from the JSON key updated_at through a
 * generated Moshi adapter.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus
import java.util.Date

@JsonClass(generateAdapter = true)
data class StateHistory(
    val type: DeliveryOrderStatus,
    @Json(name = "updated_at")
    val updatedAt: Date
)
