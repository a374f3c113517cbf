/*
 * Collects driver status from driverRepository2 only while the fragment is at least RESUMED, and
 * hands each value to VanPickEventCollector kind 2. flowWithLifecycle cancels collection when the
 * fragment drops below RESUMED and restarts the upstream when it returns.
 */
package app.driver.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import hk.zenrotec.gogodriver.databinding.FragmentVanPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

class LifecycleDriverStatusCollector(
    private val fragment: VanPickOrderFragment,
    private val binding: FragmentVanPickOrderBinding
) {
    suspend fun collect() {
        fragment.driverRepository2
            .driverStatusFlow
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.RESUMED)
            .collect(VanPickEventCollector(fragment, binding, 2))
    }
}
