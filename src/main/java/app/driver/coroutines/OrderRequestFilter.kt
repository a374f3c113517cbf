/*
 * Forwards an order to onOrderUpdated if the current filter option matches it for this location
 * and country; otherwise stores it in pendingOrders by id.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.data.order.OrderRequest

suspend fun OrderListViewModel.orderRequestFilter(order: OrderRequest) {
    val filterOption = driverRepository.filterOptionFlow.value
    val response = filterOption.matchesOrder(
        order = order,
        currentLocation = currentLocation,
        countryCode = getCountryCode()
    )
    if (response) {
        onOrderUpdated(order)
    } else {
        pendingOrders[order.id] = order
    }
}
