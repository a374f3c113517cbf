/*
 * Emits one Unit on the view model's refreshFlow from a suspending call.
 */
package app.order.ui

class UnitEmitter(private val viewModel: PriceViewModel) {
    suspend fun invoke() = viewModel.refreshFlow.emit(Unit)

}
