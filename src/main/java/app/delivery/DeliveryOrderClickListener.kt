/*
 * Handles clicks on the order details screen by the position fixed at construction. Position 0
 * copies the current search text to the clipboard and shows a neutral snackbar on the toolbar. Any
 * other position runs the activity's back-press handler.
 */
package app.delivery

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType

class DeliveryOrderClickListener(
    private val activity: DeliveryOrderDetailsActivity,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (position) {
            0 -> {
                // This throws if searchText holds null, since the value is forced non-null.
                val orderId = activity.deliveryViewModel.searchText.value!!

                val clipboardManager =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The same text serves as both the clip's label and its content.
                val clip = ClipData.newPlainText(orderId, orderId)
                clipboardManager.setPrimaryClip(clip)

                SnackbarBuilder(
                    SnackbarType.NEUTRAL,
                    activity.binding.toolbar,
                    activity.getString(R.string.msg_order_id_coppied)
                ).show(activity)
            }

            else -> activity.backPressHandler.handle(activity)
        }
    }
}
