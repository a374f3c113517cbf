/*
 * Shows the forced-update dialog at most once per handler and records it in forceUpdateDialog,
 * which the halted dialog checks before showing its own.
 */
package app.dialog2

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import hk.zenrotec.gogodriver.R
import kotlin.jvm.internal.Ref

suspend fun ChatErrorHandler.lockedDialogCoroutine(activity: Activity, message: Ref.ObjectRef<String>) {
    if (!handled) {
        // Set before the visibility check. A suppressed call still counts as handled, so later
        // calls never show the dialog.
        handled = true
        if (forceUpdateDialog?.isShowing != true) {
            val dialog: AlertDialog = AlertDialog.Builder(activity)
                .setTitle(R.string.forced_update_title)
                .setMessage(message.element)
                .setNegativeButton(R.string.common_update, UpdateClickListener(this, activity, 2))
                .setPositiveButton(R.string.common_close, null)
                .setCancelable(false)
                .create()
            dialog.show()
            forceUpdateDialog = dialog
        }
    }
}
