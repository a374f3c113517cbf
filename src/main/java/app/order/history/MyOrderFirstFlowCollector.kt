package app.order.history

import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment

class MyOrderFirstFlowCollector(
    val view: MyOrderFragment,
) {
    suspend fun run() {
        // collect suspends for as long as scrollToTopEvents runs, so call this from its own coroutine.
        view.viewModel.scrollToTopEvents.collect(MyOrderEventCollector(view, 5))
    }
}
