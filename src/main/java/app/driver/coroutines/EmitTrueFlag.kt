/*
 * Emits true on serverFlow unconditionally; false is never sent from here.
 */
package app.driver.coroutines

suspend fun EmitTrueFlag(viewModel: OrderListViewModel) {
    viewModel.serverFlow.emit(true)
}
