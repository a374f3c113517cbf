/*
 * Emits one Unit into the view model's tipEvents flow.
 */
package app.delivery.orders

internal class EmitTipEventJob(private val viewModel: DeliveryOrderListViewModel) {
    internal suspend fun run() {
        viewModel.tipEvents.emit(Unit)
    }
}
