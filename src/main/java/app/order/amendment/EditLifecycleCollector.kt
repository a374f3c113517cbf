/*
 * Runs the edit fragment's two event collectors side by side while the fragment is resumed.
 */
package app.order.amendment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentEditFragment
import kotlinx.coroutines.launch

@Suppress("unused")
suspend fun collectEditEventsWhileResumed(fragment: OrderPriceAmendmentEditFragment) {
    // repeatOnLifecycle cancels both children when the fragment drops below RESUMED and restarts
    // them on the next resume.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Each collect suspends until cancelled, so each needs its own launch.
        launch { collectAmendmentRequests(fragment) }
        launch { collectRefreshRequests(fragment) }
    }
}
