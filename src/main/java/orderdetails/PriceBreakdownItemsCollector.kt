package orderdetails

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Fills the price breakdown fragment's list with the order details' breakdown rows, each time the
 * breakdown changes; quotation prices may be edited there.
 */
class PriceBreakdownItemsCollector(
    private val fragment: OrderPriceBreakdownUnifiedFragment,
    private val activity: OrderDetailsActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.orderDetailsViewModel.priceBreakdownFlow.collect { items ->
            activity.showPriceBreakdownItems(fragment.binding.llPriceBreakdown, items, true)
        }
    }
}
