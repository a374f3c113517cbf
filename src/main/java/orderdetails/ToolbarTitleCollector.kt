package orderdetails

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the toolbar's order id title in step with the selected order: the vehicle type's short name
 * and the displayed id for an order request, otherwise the plain order id.
 */
class ToolbarTitleCollector(private val activity: OrderDetailsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.orderRequestRepository2.selectedOrderFlow.collect { order ->
            if (order == null) return@collect
            activity.binding.tvOrderDetailIdTitle.text = if (order is OrderRequest) {
                activity.getString(
                    R.string.order_detail_id,
                    OrderRequest.getVehicleTypeStringAbbr(activity, order.vehicleType),
                    order.displayedId
                )
            } else {
                activity.getString(R.string.template_message_order_id, order.displayedId)
            }
        }
    }
}
