/*
 * Shows an insufficient-credit warning with an OK button and a top-up button, and writes its text
 * into the caller's ObjectRef. The dialog is kept on the shared ChatErrorHandler, so repeated
 * calls do not stack copies.
 */
package app.dialog2

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.wallet.DialogClickHandler
import hk.zenrotec.gogodriver.R
import kotlin.jvm.internal.Ref

class ShowConfirmDialog(
    private val activity: Activity,
    private val message: Ref.ObjectRef<String>,
    private val dialogHost: ChatErrorHandler,
    private val context: Activity,
) {

    fun show() {
        if (!activity.isFinishing) {
            // The text is stored in message before the dialog check, so the caller gets it even
            // when no new dialog opens.
            message.element = activity.getString(R.string.msg_no_internet_insufficient_credit_warning)
            val alertDialog = dialogHost.insufficientFundDialog
            // A new dialog is built only if none is stored or the stored one is hidden, and a
            // visible one is left as it is.
            if (alertDialog == null || !alertDialog.isShowing) {
                dialogHost.insufficientFundDialog = AlertDialog.Builder(activity)
                    .setTitle(R.string.caption_warning)
                    .setMessage(message.element)
                    .setPositiveButton(R.string.dialog_btn_ok, null)
                    .setNegativeButton(
                        R.string.topup,
                        DialogClickHandler(context, 10)
                    )
                    .create()
                    .apply {
                        show()
                    }
            }
        }
    }


}
