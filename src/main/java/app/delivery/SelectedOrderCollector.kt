package app.delivery

internal class SelectedOrderCollector(val viewModel: DeliveryOrderViewModel) {
    /**
     * Uses kind 0, so every emitted value is handled as a nullable order.
     */
    suspend operator fun invoke() = viewModel.orderRepository.getSelectedOrder().collect(
        OrderStatusCollector(viewModel, 0)
    )
}
