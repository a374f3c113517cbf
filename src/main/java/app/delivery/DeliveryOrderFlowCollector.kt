/*
 * Collects the order view model's events until the calling coroutine is cancelled. Each handled
 * event redraws the fragment's order info and button. Only a confirmed RefreshResult also shows
 * the new indicator on the second tab.
 */
package app.delivery

import android.view.View
import android.widget.FrameLayout
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsFragment

internal suspend fun DeliveryOrderFlowCollector(fragment: DeliveryOrderDetailsFragment) {
    fragment.orderViewModel.orderEvents.collect {
        when (it) {
            is RefreshResult -> {
                fragment.updateOrderInfo()
                fragment.updateButton()
                if (it.confirmed) {

                    fragment.tabLayout.getTabAt(1)?.customView?.apply {
                        findViewById<FrameLayout>(R.id.newIndicator)
                            .visibility = View.VISIBLE
                    }
                }
            }
            is Initialized,
            is DropOffSwitchResult,
            is ArrivedAtPickUp,
            is ArrivedAtDropOff,
            is RefundPending,
            is OrderCancelled,
            is CloseOrder -> {
                // These status changes share the same redraw and never touch the indicator.
                fragment.updateOrderInfo()
                fragment.updateButton()
            }
        }
    }
}
