/*
 * Shows a non-cancelable force-update message whose text comes from the exception through
 * getStringOrDefault. The dialog is kept in the host's paymentDialog slot, and a
 * DialogShowListener is attached so it runs when the dialog appears.
 */
package app.dialog2

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import collectpayment.DialogShowListener
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.error.ForceUpdateException
import kotlin.jvm.internal.Ref
import app.util4.getStringOrDefault

class ShowForceUpdateDialog(
    private val activity: Activity,
    private val message: Ref.ObjectRef<String>,
    private val exception: ForceUpdateException,
    private val dialogHost: ChatErrorHandler
) {

    fun show() {
        if (!activity.isFinishing) {
            val update = getStringOrDefault(activity, exception.errorMessage, true)
            // The caller's ref receives the resolved text even if a dialog is already visible and
            // no new one opens.
            message.element = update
            val dialog = dialogHost.paymentDialog
            // Skipped while the stored dialog is still showing, so repeated errors reuse the
            // visible one.
            if (dialog == null || !dialog.isShowing) {
                dialogHost.paymentDialog = AlertDialog.Builder(activity).setMessage(
                    message.element
                ).setCancelable(false).setPositiveButton(
                    R.string.ok,
                    null
                ).create().apply {
                    // The listener is attached inside apply, before show() is called in also, so
                    // it is in place for the first show event.
                    setOnShowListener(
                        DialogShowListener(
                            this,
                            exception,
                            activity,
                            1
                        )
                    )
                }.also {
                    it.show()
                }
            }
        }
    }
}
