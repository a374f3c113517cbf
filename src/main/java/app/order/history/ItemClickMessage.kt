/*
 * Pairs a clicked delivery order with an integer status value.
 */
package app.order.history

import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder

data class ItemClickMessage(val order: DeliveryOrder, val status: Int)
