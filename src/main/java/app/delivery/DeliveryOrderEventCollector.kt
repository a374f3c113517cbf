/*
 * Turns values from a flow into UI work on a delivery order details fragment, with the
 * constructor's type fixing the action for every value. Type 0 sets the toolbar's back arrow. Type
 * 1 shows an unavailable-order alert whose OK button runs an exit action. Type 2 puts the emitted
 * string into the toolbar title. Any other type binds an emitted DeliveryOrder to the order view
 * model.
 */
package app.delivery

import hk.zenrotec.gogodriver.R
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsFragment
import kotlinx.coroutines.flow.FlowCollector
import login.ApplicationExitAction

internal class DeliveryOrderEventCollector(
    private val fragment: DeliveryOrderDetailsFragment,
    private val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val activity = fragment.requireActivity() as? DeliveryOrderDetailsActivity
                activity?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
            }
            1 -> {
                // Uses activity rather than requireActivity, so a detached fragment shows no
                // dialog instead of throwing.
                val activity = fragment.activity
                if (activity != null) {
                    val builder = AlertBuilder(activity.getString(R.string.delivery_order_unavailable))
                    builder.setPositiveButton(activity.getString(R.string.btn_ok)) { ApplicationExitAction(activity, 5)() }
                    builder.build().showDialog(activity.supportFragmentManager)
                }
            }
            2 -> {
                // The value must be a String here, or the cast throws.
                val title = value as String
                val activity = fragment.requireActivity() as? DeliveryOrderDetailsActivity
                if (activity != null) {
                    activity.binding.toolbar.setTitle(fragment.getString(R.string.delivery_toolbar_title, title))
                }
            }
            else -> {
                (value as DeliveryOrder?)?.let {
                    fragment.orderViewModel.bindOrder(it)
                }
            }
        }
    }
}
