/*
 * Passes each driverFlow value to a PickOrderEventCollector in mode 8, but only while the fragment
 * is RESUMED: flowWithLifecycle stops the upstream collection below that state and restarts it on
 * return.
 */
package app.delivery.orders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

internal class PickOrderResumedCollector(val fragment: DeliveryPickOrderFragment) {
    suspend fun start() {
        val launcher = fragment.pickOrderContainerViewModel.driverFlow
        val lifecycle = fragment.lifecycle
        val resumedFlow = launcher.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
        resumedFlow.collect(PickOrderEventCollector(fragment, 8))
    }
}
