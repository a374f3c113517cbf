/*
 * Acts as the collector for two flows, chosen by kind. Kind 0 receives selected orders and
 * rebuilds waypointItems. Any other kind receives payment-settled updates and emits action 2 when
 * one matches the selected order paid by HKFPS. Values arrive as Any? and are cast according to
 * kind, so each collector must be paired with the flow of the matching type.
 */
package collectpayment

import hk.zenrotec.gogodriver.R
import androidx.databinding.ObservableField
import app.order.item.WaypointViewWrapper
import app.order.item.WsWaypoint
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.landing.order.pusher.PaymentSettledUpdate
import kotlinx.coroutines.flow.FlowCollector

class OrderUpdateCollector(
    private val viewModel: CollectPaymentViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null order, or one that is not an OrderRequest, leaves waypointItems as it
                // was.
                val order = value as BaseOrder?
                if (order is OrderRequest) {
                    val mappedWaypoints = order.waypoints.map { WsWaypoint(it) }
                    // Each order replaces the whole ObservableField object, not just its value.
                    viewModel.waypointItems = ObservableField(
                        WaypointViewWrapper(
                            waypoints = mappedWaypoints,
                            tunnelNameIds = listOf(R.string.collect_payment_route_tag),
                            truncateWaypoints = true,
                            trafficSaturationLevel = null,
                        )
                    )
                }
            }

            else -> {
                val update = value as PaymentSettledUpdate
                val selected = viewModel.orderRepository.selectedOrder
                // Updates for another order or another payment method are ignored, and with no
                // selected order the uuid is compared against null.
                if (selected?.uuid == update.orderRequestUUID &&
                    update.paymentMethod == ClientPaymentMethod.HKFPS
                ) {
                    viewModel.actionEvents.emit(2)
                }
            }
        }
    }
}
