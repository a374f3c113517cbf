/*
 * Shows a notice that booking-order privileges are suspended. show() takes the ban end date from
 * the exception and the day limit from the current driver, formats both into one message, and
 * displays it through AlertBuilder with a single confirm button.
 */
package app.dialog2

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.net.error.BookingOrderPrivilegeSuspendedException

class ShowBookingSuspendedDialog(
    private val activity: Activity,
    private val exception: BookingOrderPrivilegeSuspendedException
) {

    fun show() {
        // Nothing is shown once the activity is finishing, so no dialog is attached to a closing
        // screen.
        if (!activity.isFinishing) {
            val suspendDate = exception.formattedBanUntil
            // If the driver, its release constraint or limitDays is null, the message uses 7 days.
            val limitDays = CurrentDriver.driver?.bookingOrderReleaseConstraint?.limitDays ?: 7
            val resumeMessage = activity.getString(R.string.dialog_msg_booking_suspended, limitDays, suspendDate)
            val title = activity.getString(R.string.dialog_title_booking_suspended)
            // show() needs an AppCompatActivity, because the chain below casts to it to reach its
            // fragment manager.
            AlertBuilder(title).apply {
                // Every button closes the dialog after its action, as an AlertDialog's buttons do.
                dismissOnTap = true
                iconRes = R.drawable.ic_order_event
            }.setDescription(resumeMessage).setPositiveButton(activity.getString(R.string.dialog_btn_alert_confirm)) { }.build().showDialog((activity as AppCompatActivity).supportFragmentManager)
        }
    }
}
