package app.dialog2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/**
 * Buttons of the update dialogs that [handler] shows. Kinds 0 and 2 are the update buttons of the
 * update-available and forced-update dialogs: they open the app's store page. Kind 1 is the close
 * button of the update-available dialog: it only closes the dialog.
 */
class UpdateClickListener(
    private val handler: ChatErrorHandler,
    private val activity: Activity,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> dialog?.dismiss()
            else -> openStorePage()
        }
    }

    private fun openStorePage() {
        val appId = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId")))
        } catch (e: ActivityNotFoundException) {
            // Without a store app the web page of the store is opened instead.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appId"))
            )
        }
    }
}
