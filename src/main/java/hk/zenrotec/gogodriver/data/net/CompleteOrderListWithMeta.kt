/*
 * Pairs a list of CompleteOrder items with their CompleteOrderListMeta, under the keys data and
 * meta.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonClass

import hk.zenrotec.gogodriver.data.order.CompleteOrder

@JsonClass(generateAdapter = true)
data class CompleteOrderListWithMeta (
    val data: List<CompleteOrder>,
    val meta: CompleteOrderListMeta
)
