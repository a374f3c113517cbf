/*
 * Holds one page of delivery orders and its paging data, defaulting to an empty list and blank
 * meta.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.JsonClass

import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder

@JsonClass(generateAdapter = true)
data class PaginatedDeliveryOrder(val orders: List<DeliveryOrder> = listOf(), val meta: PaginationMeta = PaginationMeta())
