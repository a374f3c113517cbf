package orderdetails

import app.order.ui.OrderDetailsAction
import app.order.ui.OrderStep
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.JourneyState
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the selected order's status and journey in the order status view model's states that the
 * order screens show: whether the order is the driver's (locked), confirmed, completed, its trip
 * finished (arrived at the destination with the proof it asks for), whether it can be amended, and
 * the next step ([OrderStep]) whose button the order details show. When the trip is finished (on
 * this screen or before it opened), the price page is shown (OrderDetailsAction kind 23), where the
 * order is completed or its price amended.
 */
class OrderStepCollector(private val activity: OrderDetailsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.activeOrderStatusViewModel
        var previous: OrderStep? = null
        activity.orderRequestRepository2.selectedOrderFlow.collect { order ->
            if (order !is OrderRequest) return@collect
            val status = order.status
            viewModel.isOrderLocked.set(status == OrderStatus.ACTIVE || status == OrderStatus.COMPLETED)
            viewModel.isOrderConfirmed.set(status == OrderStatus.ACTIVE)
            viewModel.isOrderCompleted.set(status == OrderStatus.COMPLETED)
            val journey = (order as? CompleteOrder)?.journeyState
            viewModel.isDepartureConfirmed.set(journey == JourneyState.DRIVING || journey == JourneyState.ARRIVED)
            val step = stepOf(order)
            viewModel.orderTripFinished.set(step == OrderStep.COMPLETE)
            if (order is CompleteOrder) {
                viewModel.hasAmendment.set(order.amendmentTypes.isNotEmpty())
                viewModel.hasPriceAmendment.set(order.corporate != true)
            }
            viewModel.nextStep.set(step)
            if (step == OrderStep.COMPLETE && previous != OrderStep.COMPLETE) OrderDetailsAction(activity, 23).invoke()
            previous = step
        }
    }

    companion object {
        /** The next step of [order]: arrivals count the waypoints reached with their required photo in. */
        @JvmStatic
        fun stepOf(order: OrderRequest): OrderStep = when (order.status) {
            OrderStatus.PICKED -> OrderStep.CONFIRM
            OrderStatus.ACTIVE -> when ((order as? CompleteOrder)?.journeyState) {
                null, JourneyState.CONFIRMED -> OrderStep.START_DRIVING
                JourneyState.DRIVING -> if (order.waypoints.size > 1) OrderStep.ARRIVE_AT_WAYPOINT else OrderStep.ARRIVE_AT_DESTINATION
                JourneyState.ARRIVED -> {
                    val reached = (order as CompleteOrder).arrivedAndGatheredSignatureWaypoint()
                    when {
                        reached >= order.waypoints.size - 1 -> OrderStep.COMPLETE
                        reached + 1 == order.waypoints.size - 1 -> OrderStep.ARRIVE_AT_DESTINATION
                        else -> OrderStep.ARRIVE_AT_WAYPOINT
                    }
                }
            }
            else -> OrderStep.NONE
        }
    }
}
