package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

/**
 * Rebuilds the options menu whenever the order details hide or show the menu action
 * (onPrepareOptionsMenu reads orderDetailsViewModel.menuActionHidden). Suspends while collecting.
 */
suspend fun OrderDetailsCollector2(activity: OrderDetailsActivity) {
    activity.orderDetailsViewModel.menuActionHidden.collect {
        activity.invalidateOptionsMenu()
    }
}

/**
 * Rebuilds the options menu whenever the screen shows or hides its order actions
 * (onPrepareOptionsMenu reads orderActionsViewModel.showOrderActions). Suspends while collecting.
 */
suspend fun ActivityStateCollector(activity: OrderDetailsActivity) {
    activity.orderActionsViewModel.showOrderActions.collect {
        activity.invalidateOptionsMenu()
    }
}
