package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import app.order.ui.OrderDetailActionCollector as FragmentActionListener

internal class OrderDetailsFragmentTabCollector(
    private val fragment: OrderDetailsFragment
) {
    suspend fun run() {
        val flow = fragment.viewModel.tabActions
        val collector = FragmentActionListener(fragment, 14)
        flow.collect(collector)
    }
}
