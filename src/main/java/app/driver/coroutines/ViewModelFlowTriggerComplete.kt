/*
 * Emits Unit on completeFlow so its collectors react to completion.
 */
package app.driver.coroutines

suspend fun OrderListViewModel.viewModelFlowTriggerComplete() {
    completeFlow.emit(Unit)
}
