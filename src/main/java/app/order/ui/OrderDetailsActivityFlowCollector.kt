package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlin.jvm.internal.J_2

/**
 * Suspends for as long as currentDialog emits, passing each value on in mode 0.
 */
suspend fun orderDetailsActivityFlowCollector(activity: OrderDetailsActivity, ref: J_2) {
    activity.navigationViewModel.currentDialog.collect(OrderDialogEmitter(ref, activity, 0))
}
