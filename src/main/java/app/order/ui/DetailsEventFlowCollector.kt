/*
 * Suspends while collecting the details event flow, passing each value to
 * OrderDetailActionCollector type 2.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

class DetailsEventFlowCollector(private val fragment: OrderDetailsFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.detailsEventFlow.collect(OrderDetailActionCollector(fragment, 2))
    }
}
