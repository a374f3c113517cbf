/*
 * Turns view model events into screen actions for the order history fragment. One class serves
 * several flows: eventType, fixed at construction, picks the branch and the type that value must
 * have, so a mismatched value throws ClassCastException. The branches show dialogs, copy text,
 * launch the filter screen or navigate through LandingActivity's deep link handler. The navigation
 * branches do nothing when the fragment's activity is not a LandingActivity.
 */
package app.order.history

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.EarningDetail
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment
import kotlinx.coroutines.flow.FlowCollector

class MyOrderEventCollector(
    private val fragment: MyOrderFragment,
    private val eventType: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (eventType) {
            0 -> {
                val params = value as DatePickerParam
                // A detached fragment has no context, so the event is dropped without showing a
                // dialog.
                val context = fragment.context ?: return
                DatePickerDialog(
                    context,
                    DateSetListener(params.listener, 0),
                    params.year,
                    params.month,
                    params.day
                ).show()
            }
            1 -> {
                value as Unit
                (fragment.activity as? LandingActivity)?.deepLinkHandler?.openAccount()
            }
            2 -> {
                val message = value as ItemClickMessage
                val extras = Bundle()
                // Status 1 marks the pick-up section to show; any other status marks drop-off.
                if (message.status == 1) {
                    extras.putBoolean("show_pick_up", true)
                } else {
                    extras.putBoolean("show_drop_off", true)
                }
                (fragment.activity as? LandingActivity)?.deepLinkHandler
                    ?.openDeliveryOrderDetails(extras)
            }
            3 -> {
                // Only the type is checked; the details screen opens with an empty Bundle.
                value as EarningDetail
                (fragment.activity as? LandingActivity)?.deepLinkHandler
                    ?.openDeliveryOrderDetails(Bundle())
            }
            4 -> {
                value as Unit
                AlertDialog.Builder(fragment.context)
                    .setTitle(R.string.range_error_title)
                    .setMessage(R.string.range_error_message)
                    .setPositiveButton(
                        R.string.okay,
                        DialogClickHandler(0)
                    )
                    .show()
            }
            5 -> {
                val filter = value as RecordFilter
                fragment.activityResultLauncher.launch(filter)
            }
            6 -> {
                val text = value as String
                // requireContext throws if the fragment is detached, unlike the null check in
                // branch 0.
                val clipboard = fragment.requireContext().getSystemService("clipboard") as ClipboardManager
                // The copied text doubles as the clip's label.
                clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
                val snackbar = SnackbarBuilder(
                    SnackbarType.NEUTRAL,
                    fragment.binding.root,
                    fragment.getString(R.string.you_copy_address)
                )
                snackbar.show(fragment.requireActivity())
            }
            7 -> {
                val status = (value as Number).toInt()
                var deepLinkHandler =
                    (fragment.activity as? LandingActivity)?.deepLinkHandler
                // Status 2 opens the delivery pick order; every other status calls
                // processIntentAsync with null.
                if (status == 2) {
                    deepLinkHandler?.showDeliveryPickOrder(null)
                } else {
                    deepLinkHandler?.processIntentAsync(null)
                }
            }
            else -> {
                // Any eventType outside 0 to 7 must carry a Bundle, which is forwarded as the
                // order details extras.
                val extras = value as Bundle
                (fragment.activity as? LandingActivity)?.deepLinkHandler?.openOrderDetails(extras)
            }
        }
    }
}
