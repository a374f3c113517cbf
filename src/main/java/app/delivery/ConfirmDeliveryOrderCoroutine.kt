/*
 * Confirms the selected delivery order through the repository and updates the view model from the
 * outcome. On success it clears loading, marks the order as picked up and active, emits a tab
 * refresh, records two analytics events and stamps lastRefreshTime. On any exception it clears
 * loading, refreshes the courier blacklist for an order_gone ForbiddenException, then hands the
 * error to the exception handler.
 */
package app.delivery

import analytics.AnalyticsTracker
import android.os.SystemClock
import hk.zenrotec.gogodriver.data.net.error.ForbiddenException

private suspend fun confirmDeliveryOrderCoroutine(viewModel: DeliveryOrderViewModel2) {
        try {
            val deliveryOrder = viewModel.orderRepository.confirmSelectedDeliveryOrder()
            // success
            viewModel.loading.set(false)
            viewModel.isPickup.set(true)
            viewModel.refreshDeliveryTabsData.emit(Unit)
            viewModel.isActiveOrder.set(true)
            viewModel.hasActiveOrder = false
            (viewModel.dataAnalyticsConnector as AnalyticsTracker).trackOrderRequestAccepted(deliveryOrder)
            // Duration uses the monotonic uptime clock: startTime 2000 and now 5000 give 3000
            // ms.
            viewModel.dataAnalyticsConnector.trackOrderConfirmed(
                deliveryOrder,
                true,
                SystemClock.uptimeMillis() - viewModel.startTime,
                false,
                filters = viewModel.orderRepository.getDeliveryPickOrderFilters()
            )
            // Taken after the analytics calls, so it marks when the whole success path finished.
            viewModel.lastRefreshTime = SystemClock.uptimeMillis()
        } catch (e: Exception) {
            // failed
            viewModel.loading.set(false)

            val forbidden = e as? ForbiddenException

            // Any other forbidden message, or any other exception type, skips the blacklist update
            // and goes straight to the handler.
            if (forbidden != null && forbidden.errorMessage.contentEquals("order_gone")) {
                viewModel.orderRepository.updateCouriersBlacklist()
            }
            viewModel.exceptionHandler.handleException(e)
        }
    }

/** The slide-to-accept's job, as SwitchedInvoker kind 12 launches it: `ConfirmDeliveryOrderCoroutine(vm, null)` runs [confirmDeliveryOrderCoroutine]. */
class ConfirmDeliveryOrderCoroutine(
    private val viewModel: DeliveryOrderViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope and completion are ignored, and each invocation runs one confirm attempt.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = confirmDeliveryOrderCoroutine(viewModel)
}
