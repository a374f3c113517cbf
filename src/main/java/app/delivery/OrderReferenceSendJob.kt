/*
 * Emits the order's masked display id, built by maskedDisplayedId, into searchText, suspending
 * while emit waits.
 */
package app.delivery

import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder

suspend fun DeliveryOrderViewModel.emitSearchText(order: DeliveryOrder) {


            val id = DeliveryOrderViewModel.maskedDisplayedId(order)
            searchText.emit(id)

}
