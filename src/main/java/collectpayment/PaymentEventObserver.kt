/*
 * Collects the pusher's orderMatchingFailedUpdates with a kind 1 OrderUpdateCollector. It suspends
 * while that flow is active, and the cast throws if pusher is not a PusherConnector2.
 */
package collectpayment

import driver.pusher.PusherConnector2

class PaymentEventObserver(
    private val viewModel: CollectPaymentViewModel,
) {
    suspend fun observe() {
        (viewModel.pusher as PusherConnector2).orderMatchingFailedUpdates.collect(
            OrderUpdateCollector(
                kind = 1,
                viewModel = viewModel,
            )
        )
    }
}
