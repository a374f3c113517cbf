package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

class OrderDetailsFragmentCollector(private val fragment: OrderDetailsFragment) {
    /**
     * Suspends while pendingDismiss is collected; values go to FragmentActionListener with 0.
     */
    suspend fun invoke() =
        fragment.activeOrderStatusViewModel.pendingDismiss
            .collect(FragmentActionListener(fragment, 0))

}
