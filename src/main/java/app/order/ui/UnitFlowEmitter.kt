/*
 * Emits a single Unit signal into the price view model's unitEvents flow.
 */
package app.order.ui

class UnitFlowEmitter(private val owner: PriceViewModel) {
    suspend operator fun invoke() {
        owner.unitEvents.emit(Unit)
    }
}
