package collectpayment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import hk.zenrotec.gogodriver.data.net.error.ForceUpdateException

/**
 * Runs when an AlertDialog first appears and sets up its buttons. Kind 0 is the manual-completion
 * dialog (CompleteOrderManuallyDialog: [first] and [second] are its two options): the proceed
 * button is enabled once one option is checked. Kind 1 is the forced-update dialog
 * (ShowForceUpdateDialog: [first] the ForceUpdateException, [second] the activity): its OK button
 * opens the update, the exception's redirectUrl or else the app's store page, and the dialog,
 * which cannot be cancelled, stays up.
 */
class DialogShowListener(
    private val dialog: AlertDialog,
    private val first: Any,
    private val second: Any,
    private val kind: Int,
) : DialogInterface.OnShowListener {

    override fun onShow(shown: DialogInterface?) {
        when (kind) {
            0 -> {
                val option1 = first as RadioButton
                val option2 = second as RadioButton
                val proceed = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                proceed.isEnabled = option1.isChecked || option2.isChecked
                option1.setOnCheckedChangeListener { _, _ -> proceed.isEnabled = option1.isChecked || option2.isChecked }
                option2.setOnCheckedChangeListener { _, _ -> proceed.isEnabled = option1.isChecked || option2.isChecked }
            }
            else -> {
                val exception = first as ForceUpdateException
                val activity = second as Activity
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    openUpdate(activity, exception.redirectUrl)
                }
            }
        }
    }

    private fun openUpdate(activity: Activity, redirectUrl: String?) {
        if (redirectUrl != null) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)))
            return
        }
        val appId = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId")))
        } catch (e: ActivityNotFoundException) {
            // Without a store app the store's web page is opened instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appId")))
        }
    }
}
