/*
 * Shows how many extra credits are needed against the current balance, with a top-up button that
 * opens the credit top-up screen. It displays only on a BaseActivity and stores the built dialog
 * in that activity's dialog field.
 */
package app.dialog2

import android.app.Activity
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.error.DriverNotEnoughCreditException
import kotlin.jvm.internal.Ref

class ShowInsufficientCreditDialog(
    private val activity: Activity,
    private val message: Ref.ObjectRef<String>,
    private val exception: DriverNotEnoughCreditException
) {

    fun show() {
        if (!activity.isFinishing) {
            // The message is formatted and written to the ref even when the activity is not a
            // BaseActivity and nothing is shown.
            message.element = activity.getString(R.string.msg_lower_limit_insufficient_reached, exception.extraCreditsRequired, exception.currentBalance)
            if (activity is BaseActivity) {
                val title = activity.getString(R.string.dialog_title_insufficient_fund)
                AlertBuilder(title).apply {
                    // Every button closes the dialog after its action, as an AlertDialog's buttons do.
                    dismissOnTap = true
                    iconRes = R.drawable.ic_credit
                }.setDescription(message.element).setPositiveButton(activity.getString(R.string.dialog_btn_alert_top_up)) {
                    // The smart cast from the is-check lets the button call toTopUpCredit directly
                    // on the activity.
                    activity.toTopUpCredit()
                }.build().also {
                    // The built dialog is kept on the activity before showDialog, so the activity
                    // holds it while it is shown.
                    activity.dialog = it
                }.showDialog(activity.supportFragmentManager)
            }
        }
    }
}
