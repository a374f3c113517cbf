package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import app.dialog.AlertBuilder
import app.dialog.InfoDialogFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends for as long as currentDialog emits, passing each value on in mode 0.
 */
suspend fun collectCurrentDialog(activity: OrderDetailsActivity, ref: Ref.ObjectRef<Any?>) {
    activity.navigationViewModel.currentDialog.collect(OrderDialogEmitter(ref, activity, 0))
}

/**
 * Shows the order details screen's dialogs as the navigation view model asks for them: mode 0 for
 * currentDialog, mode 1 for currentDialog2. The dialog shown is kept in [ref], which
 * observeOrderDetails shares, so the one shown before is closed first and a null value only closes it.
 */
internal class OrderDialogEmitter(
    private val ref: Ref.ObjectRef<Any?>,
    private val activity: OrderDetailsActivity,
    private val mode: Int
) : FlowCollector<AlertBuilder?> {

    override suspend fun emit(value: AlertBuilder?) {
        (ref.element as? InfoDialogFragment)?.dismiss()
        ref.element = null
        if (value == null) return
        val dialog = value.build()
        dialog.showDialog(activity.supportFragmentManager)
        ref.element = dialog
    }
}
