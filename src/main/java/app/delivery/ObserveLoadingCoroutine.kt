package app.delivery

import app.util4.asFlow
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

/**
 * loadDeliveryContent's loading watcher: a code looked up through fetchOrders shows the waiting
 * dialog (primaryDialog, StatusAndPickupCodeCollector kind 1) and sets the view model's loading flag;
 * each time the flag falls back to false the dialog is dismissed. Suspends while collecting.
 */
suspend fun DeliveryOrderDetailsActivity.observeLoadingCoroutine() {
    activeOrderStatusViewModel.loading.asFlow().collect { loading ->
        if (!loading) {
            primaryDialog?.dismiss()
        }
    }
}
