package app.order.history

import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment

class MyOrderFourthFlowCollector(
    val view: MyOrderFragment,
) {
    suspend fun run() {
        // Suspends while dataEvents runs, so launch it separately from the other
        // collectors.
        view.viewModel.dataEvents.collect(MyOrderEventCollector(view, 8))
    }
}
