package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

class OrderDetailsFragmentEmitter(private val fragment: OrderDetailsFragment) {
    /**
     * Suspends while refreshChannel is collected; values go to FragmentActionListener with 1.
     */
    suspend fun invoke() =
        fragment.viewModel.refreshChannel
            .collect(FragmentActionListener(fragment, 1))

}
