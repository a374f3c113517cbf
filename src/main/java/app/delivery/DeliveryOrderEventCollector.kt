package app.delivery

import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsFragment
import kotlinx.coroutines.flow.FlowCollector
import login.ApplicationExitAction

/**
 * One collector class serves several flows; type picks the handler and fixes what value must be.
 */
internal class DeliveryOrderEventCollector(
    private val fragment: DeliveryOrderDetailsFragment,
    private val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any type other than 0, 1 or 2 expects a DeliveryOrder; null is ignored.
        when (type) {
            0 -> {
                val activity = fragment.requireActivity() as? DeliveryOrderDetailsActivity
                activity?.supportActionBar?.setHomeAsUpIndicator(2131231185)
            }
            1 -> {
                // Uses activity, not requireActivity, so a detached fragment shows no dialog.
                val activity = fragment.activity
                if (activity != null) {
                    val builder = AlertBuilder(activity.getString(2131952803))
                    builder.setPositiveButton(activity.getString(2131954211)) { ApplicationExitAction(activity, 5)() }
                    builder.build().showDialog(activity.supportFragmentManager)
                }
            }
            2 -> {
                // Type 2 expects a String; any other value throws ClassCastException.
                val title = value as String
                val activity = fragment.requireActivity() as? DeliveryOrderDetailsActivity
                if (activity != null) {
                    activity.binding.toolbar.setTitle(fragment.getString(2131952466, title))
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
