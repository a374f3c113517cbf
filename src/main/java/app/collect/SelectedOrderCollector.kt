package app.collect

import app.order.ui.OrderViewModel2
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * The order status screen's collector of the selected order (app.order.ui.serverConfigCheckCoroutine
 * builds it with kind 6 once the server config is loaded, with that config and the ids of the
 * delivery reminders the driver dismissed). Each selected complete order redraws the screen's
 * journey state (action button, waypoint label, signature buttons) from the order, as the arrival
 * job does after an arrival; other orders leave the state as it is.
 */
class SelectedOrderCollector(
    val kind: Int,
    val config: ServerConfig,
    val viewModel: OrderViewModel2,
    val dismissedReminders: List<*>,
) : FlowCollector<BaseOrder?> {
    override suspend fun emit(value: BaseOrder?) {
        if (value is CompleteOrder) {
            OrderViewModel2.updateArrivalState(viewModel, value)
            OrderViewModel2.updateSignatureButtons(viewModel, value)
        }
    }
}
