/*
 * Collects the number list view model's count events only while the fragment is RESUMED and passes
 * each one to an ActionCollector built with mode 18.
 */
package app.order.amendment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.collect.ActionCollector
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentNumberListFragment

class NumberListCollector(private val fragment: OrderPriceAmendmentNumberListFragment) {

    suspend fun start() {
        val numberViewModel = fragment.numberListViewModel
        // flowWithLifecycle cancels the upstream collection when the fragment leaves RESUMED and
        // starts it again when the fragment returns.
        numberViewModel.countEvents.flowWithLifecycle(fragment.lifecycle, Lifecycle.State.RESUMED)
            .collect(
                ActionCollector(fragment, 18)
            )
    }
}
