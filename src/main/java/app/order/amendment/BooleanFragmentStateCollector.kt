/*
 * Passes each queued event to the fragment's setState, collecting only while the fragment is
 * RESUMED; leaving that state cancels collection, and re-entering restarts it.
 */
package app.order.amendment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentBooleanFragment

class BooleanFragmentStateCollector(
    private val fragment: OrderPriceAmendmentBooleanFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.queuedEvents.flowWithLifecycle(fragment.lifecycle, Lifecycle.State.RESUMED)
            .collect {
                fragment.setState(it)
            }
    }
}
