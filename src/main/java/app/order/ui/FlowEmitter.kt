/*
 * Emits one Unit signal on the price view model's route-update flow.
 */
package app.order.ui

class FlowEmitter(private val host: PriceViewModel) {
    suspend operator fun invoke() = host._routeUpdateFlow.emit(Unit)
}
