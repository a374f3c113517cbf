package app.order.history

import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment

class MyOrderRecyclerFlowCollector(
    val view: MyOrderFragment,
    val recyclerView: RecyclerView,
) {
    suspend fun run() {
        // Suspends while refreshEvents emits, so each list reaches this recyclerView until the
        // coroutine is cancelled.
        view.viewModel.refreshEvents.collect(DispatchingCollector(recyclerView, view))
    }
}
