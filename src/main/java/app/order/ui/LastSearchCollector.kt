package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import app.order.ui.OrderDetailActionCollector as FragmentActionListener

class LastSearchCollector(private val fragment: OrderDetailsFragment) {
    /**
     * Suspends while lastSearchFlow (the phone number to dial) is collected; values go to FragmentActionListener with 1.
     */
    suspend fun invoke(): Nothing =
        fragment.viewModel.lastSearchFlow
            .collect(FragmentActionListener(fragment, 1))

}
