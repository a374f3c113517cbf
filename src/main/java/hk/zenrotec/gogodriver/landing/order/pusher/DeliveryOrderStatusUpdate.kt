/*
 * Holds a delivery order's id and status, read from a JSON object with the keys "id" and "status";
 * @Keep stops shrinking from removing it.
 */
package hk.zenrotec.gogodriver.landing.order.pusher

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus

@JsonClass(generateAdapter = true)
@Keep
data class DeliveryOrderStatusUpdate(
    @Json(name = "id")
    val id: Int,
    @Json(name = "status")
    val status: DeliveryOrderStatus
)
