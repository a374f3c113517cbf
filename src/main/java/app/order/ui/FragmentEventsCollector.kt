/*
 * Suspends while the fragment view model's fragmentEvents flow is collected, handing each event to
 * OrderDetailActionCollector with action 15.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

object FragmentEventsCollector {
    internal suspend fun OrderDetailsFragment.collectFragmentEvents() {

        val ownerFragment = this@collectFragmentEvents
        ownerFragment.viewModel.fragmentEvents.collect(
            OrderDetailActionCollector(ownerFragment, 15)
        )

    }
}
