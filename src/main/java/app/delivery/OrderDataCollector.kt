package app.delivery

internal class OrderDataCollector(val viewModel: DeliveryOrderViewModel) {
    /**
     * Kind 1 treats each value as a status update for the selected order.
     */
    suspend operator fun invoke() = viewModel.pusher.orderParticipationUpdates.collect(
        OrderStatusCollector(viewModel, 1)
    )
}
