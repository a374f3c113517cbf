package app.order.history

import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment

class MyOrderSecondFlowCollector(
    val view: MyOrderFragment,
) {
    suspend fun run() {
        // Suspends for as long as selectEvents runs, so run it in its own coroutine.
        view.viewModel.selectEvents.collect(MyOrderEventCollector(view, 6))
    }
}
