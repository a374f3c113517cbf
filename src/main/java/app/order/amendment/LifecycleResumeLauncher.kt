/*
 * Launches a fresh AdditionalHoursCollector coroutine each time the fragment reaches RESUMED.
 * repeatOnLifecycle cancels that coroutine when the fragment leaves RESUMED, and launch suspends
 * until the lifecycle is destroyed.
 */
package app.order.amendment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import coroutines.CoroutineLauncher
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalHoursFragment

class LifecycleResumeLauncher(private val fragment: OrderPriceAmendmentAdditionalHoursFragment) {

    suspend fun launch() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            CoroutineLauncher.launch(this, null, null, AdditionalHoursCollector(fragment, null), 3)
        }
    }
}
