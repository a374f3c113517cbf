/*
 * Collects the details view model's events until the calling coroutine is cancelled. Each
 * RefreshResult redraws the order info and button.
 */
package app.delivery

import android.view.View
import android.widget.FrameLayout
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsFragment

internal suspend fun DeliveryDetailsFlowCollector(fragment: DeliveryOrderDetailsFragment) {
    fragment.detailsViewModel.detailsEvents.collect {
        when (it) {
            is DeliveryOrderDetailsFragment.RefreshResult -> {
                fragment.updateOrderInfo()
                fragment.updateButton()
                if (it.confirmed) {

                    // Tab indices start at zero, so 1 is the second tab. A missing tab or custom
                    // view skips the indicator without error.
                    fragment.tabLayout.getTabAt(1)?.customView?.apply {
                        findViewById<FrameLayout>(R.id.newIndicator)
                            .visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
