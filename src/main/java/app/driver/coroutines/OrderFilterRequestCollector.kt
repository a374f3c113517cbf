package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

class OrderFilterRequestCollector(val fragment: VanPickOrderFragment) {
    suspend fun collect() {
        // Suspends until rosterFlow completes; each filter-icon signal goes to the handler.
        this.fragment.viewModel.rosterFlow.collect(VanPickResultHandler(this.fragment, 14))
    }
}
