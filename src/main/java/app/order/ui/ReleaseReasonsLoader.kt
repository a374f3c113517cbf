/*
 * Fills the release-reason dialog's radio group from server configuration, then wires the positive
 * button. When the setting is enabled, each reason key becomes a radio button whose id is its
 * position. The view model also gets an index-to-key map, so a checked id can be turned back into
 * its key. The positive button's enabled state follows the button state flow, and its clicks go to
 * ClickDispatcher type 15.
 */
package app.order.ui

import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import app.dialog.ClickDispatcher
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReleaseReasonsLoader(
    private val fragment: ReleaseReasonDialogFragment,
    private val dialog: AlertDialog,
    private val group: RadioGroup
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val config = fragment.serverConfigConnector2.get()
            .releaseReasons

        if (config.enabled) {
            val reasons = config.value.toMutableList()
            val otherKey = "other"
            // Moves "other" to the end if it is present, e.g. [other, late, sick] becomes [late,
            // sick, other]; otherwise the order is unchanged.
            val resultReasons = if (reasons.remove(otherKey)) {
                reasons.add(otherKey)
                reasons
            } else {
                reasons
            }

            resultReasons.forEachIndexed { index, key ->
                val rlp = LinearLayout.LayoutParams(-1, -2).apply {
                    topMargin = fragment.resources.getDimension(R.dimen.layout_margin)
                        .toInt()
                    bottomMargin = fragment.resources.getDimension(R.dimen.layout_margin)
                        .toInt()
                }

                // With no context, the button is skipped, but its index still goes into
                // pendingParams.
                fragment.context?.let { ctx ->
                    group.addView(
                        RadioButton(ctx).apply {
                            text = ServerConfigConnector2.getTextFromReleaseReasons(ctx, key)
                            layoutParams = rlp
                            id = index
                        }
                    )
                }
            }

            fragment.viewModel.pendingParams =
                resultReasons.mapIndexed { index, key -> index to key }.toMap()
        }

        val dialogButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        scope.launch {
            ButtonStateCollector(fragment, dialogButton)()
        }

        // Clears both reason choices, their free-text fields and the error text.
        fragment.viewModel.apply {
            cancelReason = null
            releaseReason = null
            cancelOtherReason.set("")
            releaseOtherReason.set("")
            errorText.set(null)
        }

        // The button starts disabled; the launched ButtonStateCollector changes it as state values
        // arrive.
        dialogButton.isEnabled = false
        dialogButton.setOnClickListener(
            ClickDispatcher(
                fragment,
                15
            )
        )
    }
}
