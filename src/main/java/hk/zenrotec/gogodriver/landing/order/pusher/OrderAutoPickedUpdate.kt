/*
 * Holds an auto-picked order update; id, uuid and status use JSON keys of the same name, while
 * updatedAt and driverId read updated_at and driver_id.
 */
package hk.zenrotec.gogodriver.landing.order.pusher

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.order.OrderStatus
import java.util.Date

@JsonClass(generateAdapter = true)
@Keep
data class OrderAutoPickedUpdate(
    val id: Int,
    val uuid: String,
    val status: OrderStatus,
    @Json(name = "updated_at")
    val updatedAt: Date,
    @Json(name = "driver_id")
    val driverId: Int
)
