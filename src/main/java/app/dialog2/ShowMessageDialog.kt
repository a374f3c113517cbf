/*
 * Shows a blocklist cancellation warning that includes the given text, and copies the message into
 * the caller's ref. The host's blacklistDialog slot keeps at most one visible copy.
 */
package app.dialog2

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import hk.zenrotec.gogodriver.R
import kotlin.jvm.internal.Ref

class ShowMessageDialog(
    private val activity: Activity,
    private val message: Ref.ObjectRef<String>,
    private val text: String,
    private val dialogHost: ChatErrorHandler
) {
    fun show() {
        if (!activity.isFinishing) {
            message.element = activity.getString(R.string.msg_cancel_order_blocklist, text)
            val alertDialog = dialogHost.blacklistDialog
            if (alertDialog == null || !alertDialog.isShowing) {
                val newDialog = AlertDialog.Builder(activity).setTitle(R.string.dialog_title_warning).setMessage(message.element).setPositiveButton(
                    R.string.dialog_btn_ok,
                    null
                ).create()
                newDialog.show()
                // getButton is called after show(), since an AlertDialog creates its buttons only
                // once shown, and this keeps the OK label in its own letter case.
                newDialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false
                // Stored after showing, so the next call finds it showing and skips.
                dialogHost.blacklistDialog = newDialog
            }
        }
    }
}
