package app.delivery.orders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

/**
 * Runs the pick-order block each time the fragment reaches at least CREATED.
 */
internal class PickOrderLifecycleLauncher(val fragment: DeliveryPickOrderFragment) {
    suspend fun start() {
        // repeatOnLifecycle suspends until the fragment is destroyed. The block is cancelled when
        // it drops below CREATED and started fresh on each re-entry.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            PickOrderCreatedBlock(fragment).start()
        }
    }
}
