/*
 * Reacts to data-binding property changes on the order details screen in one of two ways, picked
 * by kind. Kind 0 only redraws the options menu. Any other kind builds a message from the
 * pendingText resource and organizationName, then shows it in a neutral snackbar on the content
 * view.
 */
package app.order.ui

import androidx.databinding.Observable
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import app.util4.findContentView
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType

class OrderDetailsChangeCallback(
    private val activity: OrderDetailsActivity,
    private val kind: Int
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        when (kind) {
            0 -> activity.invalidateOptionsMenu()
            else -> {
                val resId = activity.orderDetailsViewModel.pendingText.get()
                val name = activity.orderDetailsViewModel.organizationName.get()
                // A null pendingText leaves message null, so nothing is shown. With an
                // organization name, the resource is formatted with that name as its argument.
                val message =
                    if (name != null) {
                        resId?.let { activity.getString(it, name) }
                    } else {
                        resId?.let { activity.getString(it) }
                    }

                if (message != null) {
                    // Null or empty secondaryInfo shows the message alone; otherwise the raw
                    // string puts secondaryInfo on a second line.
                    if (activity.orderDetailsViewModel.secondaryInfo.get().isNullOrEmpty()) {
                        activity.findContentView()?.let { contentView ->
                            SnackbarBuilder(
                                SnackbarType.NEUTRAL,
                                contentView,
                                message
                            ).show(activity)
                        }
                    } else {
                        activity.findContentView()?.let { contentView ->
                            SnackbarBuilder(
                                SnackbarType.NEUTRAL,
                                contentView,
                                """$message
${activity.orderDetailsViewModel.secondaryInfo.get()}"""
                            ).show(activity)
                        }
                    }
                }
            }
        }
    }

}
