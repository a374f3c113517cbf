package app.contractorder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.flow.EmitDispatcher
import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderActivity

/**
 * Collects the orders picked in the view model while the activity is resumed.
 */
suspend fun ContractStateCollector(
    activity: ContractedOrderActivity,
) {
    activity.contractViewModel.ordersFlow
        .flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED)
        .collect(EmitDispatcher(activity, 25))
}
