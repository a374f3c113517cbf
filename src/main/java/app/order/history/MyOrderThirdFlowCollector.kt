/*
 * Feeds each numUpcomingOrder value to a MyOrderEventCollector built with the fragment and 7.
 */
package app.order.history

import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment

class MyOrderThirdFlowCollector(
    val view: MyOrderFragment,
) {
    suspend fun run() {
        view.viewModel.numUpcomingOrder.collect(MyOrderEventCollector(view, 7))
    }
}
