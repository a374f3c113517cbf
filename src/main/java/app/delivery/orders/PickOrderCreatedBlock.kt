package app.delivery.orders

import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * What DeliveryPickOrderFragment runs while it is at least CREATED (PickOrderLifecycleLauncher):
 * the collectors of the list's events that the view setup (OnViewCreatedCollector) and the
 * fragment do not start themselves, each handing its events to PickOrderEventCollector: the
 * drop-off (2) region screen (the fragment's PickOrderNavigationCollector opens the pickup one), the segment clicks (4), the order no longer
 * available (5), the account (6) and the document upload (7); and, while resumed, the driver that
 * the fragment's onResume hands on (DriverStatusEmitter → driverFlow, kind 8: the toolbar title and
 * the order-type segments). Returns when all of them end,
 * that is when the lifecycle drops below CREATED and cancels them.
 */
internal class PickOrderCreatedBlock(private val fragment: DeliveryPickOrderFragment) {
    suspend fun start() = coroutineScope {
        launch { PickOrderTertiaryCollector(fragment).run() }
        launch { PickOrderRefreshCollector(fragment).collect() }
        launch { PickOrderUpdateEventsCollector(fragment).collect() }
        launch { PickOrderCancelEventsCollector(fragment).collect() }
        launch { PickOrderCreateEventsCollector(fragment).collect() }
        launch { PickOrderResumedCollector(fragment).start() }
        Unit
    }
}
