/*
 * Emits one Unit into the view model's reloadEvents flow.
 */
package app.delivery.orders

internal class EmitReloadEventJob(private val viewModel: DeliveryOrderListViewModel) {
    internal suspend fun run() {
        viewModel.reloadEvents.emit(Unit)
    }
}
