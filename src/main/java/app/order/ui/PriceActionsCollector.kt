package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import app.order.ui.OrderDetailActionCollector as FragmentActionListener

internal class PriceActionsCollector(
    private val fragment: OrderDetailsFragment
) {
    /**
     * Suspends while collecting, so cancel the calling coroutine to stop handling actions.
     */
    suspend fun run() {
        val flow = fragment.viewModel.actions
        val collector = FragmentActionListener(fragment, 13)
        flow.collect(collector)
    }
}
