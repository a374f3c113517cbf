package app.delivery.orders

import app.binding.OrderFlexibleItem
import app.binding.PickDeliveryOrderItemViewModel
import errors.FilterPredicate
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder

internal suspend fun buildOrderList(
    viewModel: DeliveryOrderListViewModel,
    orders: List<DeliveryOrder>
) {
    val blacklist = viewModel.deliveryOrderRepository.couriersBlacklist
    val filteredOrders = orders.toMutableList()
    // A null or empty blacklist skips filtering altogether.
    if (blacklist != null && blacklist.isNotEmpty()) {
        filteredOrders.removeIf(FilterPredicate(CourierBlacklistMatcher(blacklist, 0), 3))
    }

    // Each item gets its position and the total count, e.g. index 2 of 5 orders.
    val items = orders.mapIndexed { index, order ->
        PickDeliveryOrderItemViewModel(
            order,
            viewModel.deliveryOrderRepository,
            viewModel.errorEvents,
            viewModel.exceptionHandler,
            viewModel.dataAnalyticsConnector,
            viewModel.featureFlagManager,
            index,
            orders.size,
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
    // runs.
    viewModel.clearEvents.emit(flexibleItems)

    if (flexibleItems.isEmpty()) {
        viewModel.validateFilters()
    }
}
