/*
 * Starts the fragment's sync block each time the lifecycle reaches RESUMED and cancels it when the
 * lifecycle drops below RESUMED. The call suspends until the lifecycle is destroyed.
 */
package app.delivery

import kotlinx.coroutines.CoroutineScope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsFragment

internal suspend fun LifecycleResumedCollector(fragment: DeliveryOrderDetailsFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        (DeliveryOrderDetailsFragmentSync(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
