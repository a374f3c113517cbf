package app.dialog2

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.R

/**
 * Tells a driver on a subscription plan that the plan does not include night orders
 * (ShowTakeNightOrdersBlockedDialog shows it when DRIVER_SUBSCRIPTION is on). OK only closes it.
 */
class ShowTakeNightOrdersFallbackDialog(
    private val dialogHost: ChatErrorHandler,
    private val activity: Activity
) {

    fun show() {
        if (!activity.isFinishing) {
            AlertBuilder(activity.getString(R.string.dialog_title_take_night_orders_blocked)).apply {
                dismissOnTap = true
            }.setDescription(activity.getString(R.string.dialog_msg_take_night_orders_blocked))
                .setPositiveButton(activity.getString(R.string.dialog_btn_ok)) { }
                .build().showDialog((activity as AppCompatActivity).supportFragmentManager)
        }
    }
}
