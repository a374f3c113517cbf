package app.order.history

import com.google.android.material.tabs.TabLayout
import app.flow.EmitDispatcher
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment

class MyOrderTabFlowCollector(
    val view: MyOrderFragment,
    val tabLayout: TabLayout,
) {
    suspend fun run() {
        // Suspends for as long as scrollEvents runs, so keep it off the caller's own
        // coroutine.
        view.viewModel.scrollEvents.collect(EmitDispatcher(view, tabLayout))
    }
}
