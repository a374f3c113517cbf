/*
 * Passes each selected order from the repository to a kind 0 OrderUpdateCollector until collection
 * ends.
 */
package collectpayment

class SelectedOrderObserver(
    private val viewModel: CollectPaymentViewModel,
) {
    suspend fun observe() {
        viewModel.orderRepository.selectedOrderFlow.collect(
            OrderUpdateCollector(
                kind = 0,
                viewModel = viewModel,
            )
        )
    }
}
