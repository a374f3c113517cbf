/*
 * Emits the given order once into orderEvents, suspending while emit waits.
 */
package app.delivery

import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder

suspend fun DeliveryOrderViewModel.emitOrder(order: DeliveryOrder) {


            orderEvents.emit(order)

}
