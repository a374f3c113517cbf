/*
 * Builds a non-cancelable update prompt from the shared message text and stores it in
 * suspendedDialog, so the same handler never shows a second one on top.
 */
package app.dialog2

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import hk.zenrotec.gogodriver.R
import kotlin.jvm.internal.Ref

suspend fun ChatErrorHandler.confirmDialogCoroutine(activity: Activity, message: Ref.ObjectRef<String>) {
    // A null or dismissed suspendedDialog lets a new prompt through. A visible one makes the call
    // do nothing.
    if (suspendedDialog?.isShowing != true) {
        val dialog: AlertDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.dialog_update_title)
            .setMessage(message.element)
            .setPositiveButton(
                R.string.common_update,
                UpdateClickListener(
                    this, activity, 0
                )
            )
            .setNegativeButton(
                R.string.close,
                UpdateClickListener(
                    this, activity, 1
                )
            )
            .setCancelable(false)
            .create()
        dialog.show()
        // Saved after show() so that the check above sees it on the next call.
        suspendedDialog = dialog
    }
}
