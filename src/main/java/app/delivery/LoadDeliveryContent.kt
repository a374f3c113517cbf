package app.delivery

import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun DeliveryOrderDetailsActivity.loadDeliveryContent(scope: CoroutineScope) {
    // Each collector runs in its own coroutine in the given scope, so none blocks another and this
    // returns without waiting.
    scope.launch { observeLoadingCoroutine() }
    scope.launch { collectOrderStatusEvents(this@loadDeliveryContent) }
    // A drop-off code's result (DropOffCodeValidator): kind 15, which goes on to confirm the delivery once the code is stored.
    scope.launch { deliveryViewModel.refreshEvents.collect(DeliveryOrderDetailsCollector(this@loadDeliveryContent, 15)) }
    scope.launch { collectOrderActionEvents(this@loadDeliveryContent) }
    // The flag's lookup may wait (up to 2 s for a flag not yet stored), so it runs in its own
    // coroutine: the collectors after it (the drop-off code's among them) listen at once.
    scope.launch {
    val flag = featureFlagManager.getFlag(FeatureFlag.DELIVERY_EPOD_PHOTO)
    // A missing flag counts as off, so the non-photo collectors run.
    if (flag != null && flag.isOn()) {
        // The photo proof of delivery: the confirm-delivery screen (kind 0), the signature drawn
        // there (1), its completion request (2) and result (3, 4).
        scope.launch { collectStatusEvents() }
        scope.launch { collectCancelEvents() }
        scope.launch { collectCompleteOrders() }
        scope.launch { collectMessageEvents() }
        scope.launch { collectNavigationEvents() }
    } else {
        // The signature alone: the signature pad (kind 16), its submission (17) and result (18).
        scope.launch { collectOrderMessageEvents(this@loadDeliveryContent) }
        scope.launch { DetailsActivityCollector(this@loadDeliveryContent)() }
        scope.launch { DetailsActivityFlowCollector(this@loadDeliveryContent)() }
    }
    }
    scope.launch { collectWaypointTabs(this@loadDeliveryContent) }
    scope.launch { DetailsActivityEventCollector(this@loadDeliveryContent)() }
    scope.launch { collectOrderUpdateEvents(this@loadDeliveryContent) }
    scope.launch { collectOrderResultEvents(this@loadDeliveryContent) }
    scope.launch { ActiveStatusCollector(this@loadDeliveryContent, scope).collect() }
}
