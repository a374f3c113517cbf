/*
 * Emits null on the view model's active order flow to clear the active order.
 */
package app.driver.coroutines

suspend fun clearActiveOrder(orderListViewModel: OrderListViewModel) {
        orderListViewModel.activeOrderFlow.emit(null)
    }
