package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import app.order.ui.OrderDetailActionCollector as OrderDetailsActionCollector

class DetailsEventFlowCollector(private val fragment: OrderDetailsFragment) {

    /**
     * Suspends until the flow completes or the collecting coroutine is cancelled.
     */
    suspend operator fun invoke() {
        fragment.viewModel.detailsEventFlow.collect(OrderDetailsActionCollector(fragment, 2))
    }
}
