package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

// Coroutine: get tolls info.
@Suppress("LocalVariableName")
private suspend fun tollsInfo(activity: OrderDetailsActivity) {
    try {
        // The result is dropped, so this call matters only for its effects.
        activity.orderRequestRepository2.getTollsInfo()
    } catch (e: Exception) {
        // The failure is passed on to nothing beyond the handler lookup.
        activity.exceptionHandler
    }
}
