/*
 * Suspends while currentDialog2 emits, showing each dialog through an OrderDialogEmitter in mode
 * 1.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlin.jvm.internal.Ref

suspend fun collectSecondDialog(activity: OrderDetailsActivity, ref: Ref.ObjectRef<Any?>) {
    activity.navigationViewModel.currentDialog2.collect(OrderDialogEmitter(ref, activity, 1))
}
