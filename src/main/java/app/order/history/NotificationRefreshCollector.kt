package app.order.history

import com.google.android.material.tabs.TabLayout
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.NotificationRefreshCollector(
    fragment: MyOrderFragment,
    tabLayout: TabLayout
) {
    // Every notification-refresh value goes to PickResultViaLauncher, which also receives the tab
    // layout.
    fragment.viewModel.deliveryOrderRepository.getCheckForNotificationRefresh().collect(
        PickResultViaLauncher(0, fragment, tabLayout)
    )
}
