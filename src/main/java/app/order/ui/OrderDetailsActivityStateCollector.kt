package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

suspend fun OrderDetailsActivityStateCollector(activity: OrderDetailsActivity): Nothing = with(activity) {
    activeOrderStatusViewModel.stateEvents.collect { OrderDetailsAction(activity, 6)() }
}
