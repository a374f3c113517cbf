package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import app.order.ui.OrderDetailsChangeCallback as OrderStatusChangedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// repeatOnLifecycle(State.RESUMED) block — signatureRepeatBlock
internal suspend fun CoroutineScope.signatureRepeatBlock(activity: OrderDetailsActivity) {
    // Each launch is a child of the repeatOnLifecycle scope, so all are cancelled together when
    // the activity leaves RESUMED.
    launch { OrderDetailsSecondaryUpdateTask(activity).run() }
    launch { activity.OrderDetailsLaunchJob() }
    launch { activity.OrderDetailsWatchLaunch() }
    launch { OptionsMenuCollector(activity).invoke() }
    launch { PendingDismissCollector(activity).invoke() }
    launch { OrderDetailsUpdateTask(activity).run() }
    launch { OrderDetailsActivityEventCollector(activity) }
    launch { activity.observeOrderFlow() }
    launch(block = OrderDetailsActivityLaunchJob(activity))
    launch { collectStateEvents(activity) }
    launch { activity.collectStatusRefreshEvents() }
    launch(block = OrderDetailsActivityJob(activity))
    launch { activity.collectActivityEvents() }
    val statusCallback = OrderStatusChangedCallback(activity, 0)
    activity.orderDetailsViewModel.orderStatus.addOnPropertyChangedCallback(statusCallback)
    launch { OrderGoneEventsCollector(activity)() }
    launch { collectMenuActionHidden(activity) }
    launch { AmendmentNavigationEventsCollector(activity).run() }
    launch { AmendmentUpdateFlowCollector(activity).run() }
    launch { DetailsViewModelEventsCollector(activity).collect() }
    launch { collectAmendmentResultEvents(activity) }
    launch { activity.collectOrderActivityContinuation() }
    launch { collectShowOrderActions(activity) }
    launch { OrderDetailsActivityTabCollector(activity).run() }
    launch { DetailsActionsCollector(activity).run() }
    // State shared between the collectors launched below.
    val firstState = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
    val secondState = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
    // secondState is shared by this collector and observeOrderDetails, while firstState is shared
    // by collectSecondDialog and observeOrderDetails.
    launch { collectCurrentDialog(activity, secondState) }
    launch { collectSecondDialog(activity, firstState) }
    launch { activity.observeOrderDetails(firstState, secondState) }
    launch { collectRefreshEvents(activity) }
    // This collect suspends for the life of the block, so it must stay last, because nothing after
    // it would run until cancellation.
    try {
        activity.orderAmendmentViewModel.value.eventFlow.collect(OrderEventCollector(activity, 4))
    } finally {
        activity.orderDetailsViewModel.orderStatus.removeOnPropertyChangedCallback(statusCallback)
    }
}

/**
 * Rebuilds the options menu whenever the order details hide or show the menu action
 * (onPrepareOptionsMenu reads orderDetailsViewModel.menuActionHidden). Suspends while collecting.
 */
suspend fun collectMenuActionHidden(activity: OrderDetailsActivity) {
    activity.orderDetailsViewModel.menuActionHidden.collect {
        activity.invalidateOptionsMenu()
    }
}

/**
 * Rebuilds the options menu whenever the screen shows or hides its order actions
 * (onPrepareOptionsMenu reads orderActionsViewModel.showOrderActions). Suspends while collecting.
 */
suspend fun collectShowOrderActions(activity: OrderDetailsActivity) {
    activity.orderActionsViewModel.showOrderActions.collect {
        activity.invalidateOptionsMenu()
    }
}
