/*
 * Emits one Unit into the view model's navigationEvents flow.
 */
package app.delivery.orders

internal class EmitNavigationEventJob(private val viewModel: DeliveryOrderListViewModel) {
    internal suspend fun run() {
        viewModel.navigationEvents.emit(Unit)
    }
}
