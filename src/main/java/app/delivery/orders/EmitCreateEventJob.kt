/*
 * Emits one Unit into the view model's createEvents flow.
 */
package app.delivery.orders

internal class EmitCreateEventJob(private val viewModel: DeliveryOrderListViewModel) {
    internal suspend fun run() {
        viewModel.createEvents.emit(Unit)
    }
}
