package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlin.jvm.internal.Ref

/**
 * Suspends for as long as currentDialog emits, passing each value on in mode 0.
 */
suspend fun orderDetailsActivityFlowCollector(activity: OrderDetailsActivity, ref: Ref.ObjectRef<Any?>) {
    activity.navigationViewModel.currentDialog.collect(OrderDialogEmitter(ref, activity, 0))
}
