package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

class VanPickOrderCollector(val fragment: VanPickOrderFragment) {
    suspend fun collect() {
        // Suspends until rosterFlow completes; each emitted roster goes to the handler.
        this.fragment.viewModel.rosterFlow.collect(VanPickResultHandler(this.fragment, 14))
    }
}
