package app.order.history

import com.google.android.material.tabs.TabLayout
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.NotificationRefreshCollector(
    fragment: MyOrderFragment,
    tabLayout: TabLayout
) {
    // Every notification-refresh value goes to DispatchingCollector kind 0, which also receives the tab
    // layout.
    fragment.viewModel.deliveryOrderRepository.checkForNotificationRefresh.collect(
        DispatchingCollector(0, fragment, tabLayout)
    )
}
