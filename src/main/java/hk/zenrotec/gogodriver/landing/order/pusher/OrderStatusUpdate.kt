/*
 * Status change for one order: its integer id, its new OrderStatus and the update time, each bound
 * to the JSON key named on its field.
 */
package hk.zenrotec.gogodriver.landing.order.pusher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

import hk.zenrotec.gogodriver.data.order.OrderStatus

import java.util.Date

@JsonClass(generateAdapter = true)
@Keep
data class OrderStatusUpdate(

  @field:Json(name = "id") val id: Int,

  @field:Json(name = "status") val status: OrderStatus,

  @field:Json(name = "updated_at") val updatedAt: Date
)
