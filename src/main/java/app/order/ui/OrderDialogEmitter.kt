package app.order.ui

import app.dialog.AlertBuilder
import app.dialog.InfoDialogFragment
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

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
