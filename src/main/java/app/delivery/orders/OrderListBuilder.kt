package app.delivery.orders

import app.binding.OrderFlexibleItem
import app.binding.PickDeliveryOrderItemViewModel
import errors.FilterPredicate
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder

internal suspend fun buildOrderList(
    viewModel: DeliveryOrderListViewModel,
    orders: List<DeliveryOrder>
) {
    val blacklist = viewModel.deliveryOrderRepository.getCouriersBlacklist()
    val filteredOrders = orders.toMutableList()
    // A null or empty blacklist skips filtering altogether.
    if (blacklist != null && blacklist.isNotEmpty()) {
        filteredOrders.removeIf(FilterPredicate(CourierBlacklistMatcher(blacklist, 0), 3))
    }

    // Each item gets its position and the total count, e.g. index 2 of 5 orders.
    val items = filteredOrders.mapIndexed { index, order ->
        PickDeliveryOrderItemViewModel(
            order,
            viewModel.deliveryOrderRepository,
            viewModel.errorEvents,
            viewModel.exceptionHandler,
            viewModel.dataAnalyticsConnector,
            viewModel.featureFlagManager,
            index,
            filteredOrders.size,
            viewModel.isLoading.get(),
            viewModel.isEmpty.get(),
            viewModel.isError.get(),
            viewModel.isFiltering.get()
        )
    }

    val flexibleItems = items.map {
        OrderFlexibleItem(it, viewModel.dataAnalyticsConnector)
    }

    // This emits even when the list is empty, so observers are updated before validateFilters
    // runs. State 1 shows the list (as the van list's emitOrderList sets it); an empty list's
    // validateFilters sets its own state.
    viewModel.errorState.set(1)
    viewModel.clearEvents.emit(flexibleItems)

    if (flexibleItems.isEmpty()) {
        viewModel.validateFilters()
    }
}
