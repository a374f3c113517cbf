package app.delivery

import analytics.AnalyticsTracker
import android.os.SystemClock
import hk.zenrotec.gogodriver.data.net.error.ForbiddenException

private suspend fun confirmDeliveryOrderCoroutine(viewModel: DeliveryOrderViewModel2) {
        try {
            val deliveryOrder = viewModel.deliveryOrderRepository.confirmSelectedDeliveryOrder()
            // success
            viewModel.loading.set(false)
            viewModel.isPickup.set(true)
            viewModel.refreshDeliveryTabsData.emit(Unit)
            viewModel.isActiveOrder.set(true)
            viewModel.hasActiveOrder = false
            (viewModel.dataAnalytics as AnalyticsTracker).trackOrderRequestAccepted(deliveryOrder)
            // Duration uses the monotonic uptime clock: startUptime 2000 and now 5000 give 3000
            // ms.
            viewModel.dataAnalytics.trackOrderConfirmed(
                deliveryOrder,
                true,
                SystemClock.uptimeMillis() - viewModel.startUptime,
                false,
                actionType = viewModel.activeAction.value
            )
            // Recorded only after a successful confirm.
            viewModel.refreshUptime = SystemClock.uptimeMillis()
        } catch (e: Exception) {
            // failed
            viewModel.loading.set(false)

            val forbidden = e as? ForbiddenException

            // Only a ForbiddenException with errorMessage "order_gone" updates the couriers
            // blacklist; every failure still reaches the exception handler.
            if (forbidden != null && forbidden.errorMessage.contentEquals("order_gone")) {
                viewModel.deliveryOrderRepository.updateCouriersBlacklist()
            }
            viewModel.exceptionHandler.handleException(e)
        }
    }
