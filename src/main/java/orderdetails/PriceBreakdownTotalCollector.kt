package orderdetails

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the order's total price in the price breakdown fragment whenever the breakdown changes.
 */
class PriceBreakdownTotalCollector(
    private val fragment: OrderPriceBreakdownUnifiedFragment,
    private val activity: OrderDetailsActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.orderDetailsViewModel.priceBreakdownFlow.collect {
            fragment.binding.tvTotalEarnings.text = activity.orderDetailsViewModel.totalPriceText.get()
        }
    }
}
