package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import app.order.ui.OrderDetailActionCollector as OrderDetailsFragmentFlowCollector

object OrderDetailsFragmentCollector3 {
    internal suspend fun OrderDetailsFragment.collectOrderDetails() {

        val ownerFragment = this@collectOrderDetails
        // collect suspends until fragmentEvents completes or the calling coroutine is cancelled.
        ownerFragment.viewModel.fragmentEvents.collect(
            OrderDetailsFragmentFlowCollector(ownerFragment, 15)
        )

    }
}
