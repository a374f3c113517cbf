package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

class LastSearchCollector(private val fragment: OrderDetailsFragment) {
    /**
     * Suspends while lastSearchFlow (the phone number to dial) is collected; values go to OrderDetailActionCollector with 1.
     */
    suspend fun invoke(): Nothing =
        fragment.viewModel.lastSearchFlow
            .collect(OrderDetailActionCollector(fragment, 1))

}
