package app.order.history

import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.OrderStateCollector(fragment: MyOrderFragment) {
    // Hands every statusEvents value to MyOrderEventCollector kind 2 until collection is cancelled.
    fragment.viewModel.statusEvents.collect(
        MyOrderEventCollector(fragment, 2)
    )
}
