/*
 * Fills the cancel-reason dialog once its fragment is resumed. If the server config enables cancel
 * reasons, each reason key gets a radio button whose id is the key's index. The view model then
 * receives a matching index-to-key map. After that, the reason state and error text are reset. The
 * positive button starts disabled, with ClickDispatcher as its listener.
 */
package app.order.ui

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog
import app.dialog.ClickDispatcher

context(dialog: CancelReasonDialogFragment)
suspend fun CancelReasonsLauncher(alertDialog: AlertDialog, radioGroup: RadioGroup) = with(dialog) {
    lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
        val cancelReasons = serverConfigConnector.get().cancelReasons
        if (cancelReasons.enabled) {
            val reasonKeys = cancelReasons.value.toMutableList()
            // Moves "other" to the end if it is present, so [other, late, busy] becomes [late,
            // busy, other]; without "other" the order is kept.
            if (reasonKeys.remove("other")) {
                reasonKeys.add("other")
            }
            reasonKeys.forEachIndexed { index, key ->
                val radioParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                radioParams.topMargin = resources.getDimension(R.dimen.margin_12s).toInt()
                radioParams.bottomMargin = resources.getDimension(R.dimen.margin_12s).toInt()
                // With no attached context the button is skipped, yet its key still lands in
                // pendingParams at the same index.
                context?.let { context ->
                    val radioButton = RadioButton(context).apply {
                        text = ServerConfigConnector2.getTextFromCancelReasons(context, key)
                        layoutParams = radioParams
                        id = index
                    }
                    radioGroup.addView(radioButton)
                }
            }
            viewModel.pendingParams = reasonKeys.mapIndexed { index, key -> index to key }.toMap()
        }
        val confirmButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // The run block executes at once on the returned Job, not inside the launched coroutine.
        launch(block = LifecycleButtonJob(dialog, confirmButton)).run {
            viewModel.run {
                cancelReason = null
                releaseReason = null
                cancelOtherReason.set("")
                releaseOtherReason.set("")
                errorText.set(null)
            }
            confirmButton.isEnabled = false
            confirmButton.setOnClickListener(ClickDispatcher(dialog, 10))
        }
    }
}
