package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlin.jvm.internal.J_2

/**
 * Suspends while currentDialog2 emits, passing each value on in mode 1.
 */
suspend fun orderDetailsActivityStateCollector2(activity: OrderDetailsActivity, ref: J_2) {
    activity.navigationViewModel.currentDialog2.collect(OrderDialogEmitter(ref, activity, 1))
}
