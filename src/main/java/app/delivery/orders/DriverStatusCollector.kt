/*
 * Collects the driver status flow into a PickOrderStatusCollector in mode 1.
 */
package app.delivery.orders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

internal suspend fun collectDriverStatus(
    fragment: DeliveryPickOrderFragment,
    binding: FragmentDeliveryPickOrderBinding
) {
    val driverStatusFlow = fragment.driverRepository2.driverStatusFlow
    // flowWithLifecycle forwards values only while the fragment is at least RESUMED. It stops
    // collecting when the lifecycle drops below that and restarts on return.
    val flowWithLifecycle = driverStatusFlow.flowWithLifecycle(fragment.lifecycle, Lifecycle.State.RESUMED)
    val collector = PickOrderStatusCollector(fragment, binding, 1)
    flowWithLifecycle.collect(collector)
}
