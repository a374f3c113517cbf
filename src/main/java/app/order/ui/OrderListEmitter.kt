/*
 * Pushes a prepared price breakdown list into the view model's priceBreakdownFlow, suspending as
 * long as that emit does.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.order.PriceBreakdownDisplayItem

class OrderListEmitter(
    private val viewModel: PriceViewModel,
    private val items: ArrayList<PriceBreakdownDisplayItem>
) {

    suspend fun emitItems() {
        viewModel.priceBreakdownFlow.emit(items)
    }
}
