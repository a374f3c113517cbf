package app.order.ui

class OrderListEmitter(
    private val viewModel: PriceViewModel,
    private val items: ArrayList<Any?>
) {

    /**
     * The whole list goes out in one emission, not item by item.
     */
    suspend fun emitItems() {
        viewModel.priceBreakdownFlow.emit(items)
    }
}
