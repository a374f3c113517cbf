package app.delivery

import app.driver3.ChannelSignal
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsFragment

internal suspend fun SelectedOrderCollector(fragment: DeliveryOrderDetailsFragment) {
    fragment.deliveryOrderRepository.selectedOrder.collect {
        // Only ChannelSignal values trigger a redraw; every other value is ignored.
        when (it) {
            is ChannelSignal -> {
                fragment.updateOrderInfo()
                fragment.updateButton()
            }
            else -> {

            }
        }
        Unit
    }
}
