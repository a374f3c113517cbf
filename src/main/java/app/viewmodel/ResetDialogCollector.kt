/*
 * Waits on the view model's eventChannel and, for each value received, builds a password-reset
 * success alert and shows it with the activity's supportFragmentManager. The loop runs until
 * cancelled or until something throws, so each received value yields one dialog.
 */
package app.viewmodel

import app.dialog.AlertBuilder
import app.common.ClickListener
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.login.password.PasswordResetActivity

class ResetDialogCollector(private val activity: PasswordResetActivity) {

    suspend operator fun invoke() {
        while (true) {
            // The received value itself is ignored; only its arrival triggers the dialog.
            activity.viewModel.eventChannel.receive()

            AlertBuilder(activity.getString(R.string.alert_password_reset_request_success_title)).apply {
                // The message resource is formatted with settings.currencyCode as its argument.
                setDescription(activity.getString(R.string.alert_password_reset_request_success_msg, activity.settings.currencyCode))
                setPositiveButton(activity.getString(R.string.alert_pos_btn_ok), handleError2(activity, 1))
                setNegativeButton(activity.getString(R.string.alert_password_reset_request_success_dismiss), ClickListener(27))
            }.build().showDialog(activity.supportFragmentManager)
        }
    }
}
