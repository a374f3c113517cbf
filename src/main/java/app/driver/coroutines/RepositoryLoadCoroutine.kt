/*
 * Calls OrderListViewModel.applyFilterPreferences on the given view model instance.
 */
package app.driver.coroutines

suspend fun RepositoryLoadCoroutine(orderListViewModel: OrderListViewModel) {
        OrderListViewModel.applyFilterPreferences(orderListViewModel)
    }
