/*
 * Suspends for good, handing each countEvents signal to MyOrderEventCollector as kind 4.
 */
package app.order.history

import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment

class OrderCountCollector(private val fragment:MyOrderFragment) {
    suspend fun collect() {
        return fragment.viewModel.countEvents.collect(MyOrderEventCollector(fragment, 4))
    }
}
