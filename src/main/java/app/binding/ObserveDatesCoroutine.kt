package app.binding

/**
 * The order row's init job (launched in the row's scope): each order the list reports as changed
 * (OrderListViewModel.orderChangedEvent) that is this row's order updates the row's status.
 */
class ObserveDatesCoroutine(private val viewModel: OrderItemViewModel) {
    suspend operator fun invoke() {
        viewModel.rootViewModel.orderChangedEvent.collect { order ->
            if (order.uuid == viewModel.orderRequest.uuid) viewModel.statusField.set(order.status)
        }
    }
}
