/*
 * Suspends while collecting the details action flow, passing each value to
 * OrderDetailActionCollector type 3.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

class DetailsActionFlowCollector(private val fragment: OrderDetailsFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.detailsActionFlow.collect(OrderDetailActionCollector(fragment, 3))
    }
}
