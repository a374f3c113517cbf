package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import app.order.ui.OrderDetailActionCollector as OrderDetailsActionCollector

class DetailsActionFlowCollector(private val fragment: OrderDetailsFragment) {

    suspend operator fun invoke() {
        // Suspends until detailsActionFlow completes or the coroutine is cancelled.
        fragment.viewModel.detailsActionFlow.collect(OrderDetailsActionCollector(fragment, 3))
    }
}
