/*
 * Shows a take-order warning with the same description and buttons as the restriction dialog,
 * under the warning title. Resume refilling opens top-up, and OK only closes the dialog.
 */
package app.dialog2

import android.app.Activity
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.R

class ShowPrivilegeWarningDialog(private val activity: Activity) {
    /**
     * Requires a BaseActivity, because the button action and the fragment manager are reached by
     * casting to it.
     */
    fun show() {
        AlertBuilder(activity.getString(R.string.dialog_title_take_order_warning)).apply {
            // Every button closes the dialog after its action, as an AlertDialog's buttons do.
            dismissOnTap = true
            setDescription(activity.getString(R.string.dialog_msg_privilege_reminder_bookable_warning))
            setPositiveButton(activity.getString(R.string.resume_refilling)) {
                (activity as BaseActivity).openTopUp()
            }
            // The empty action still closes the dialog, because dismissOnTap is set.
            setNegativeButton(activity.getString(R.string.dialog_btn_ok)) { }
        }.build().showDialog((activity as BaseActivity).supportFragmentManager)
    }
}
