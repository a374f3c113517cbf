package orderdetails

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The price breakdown fragment's dialog requests open the activity's notice dialog.
 */
class PriceBreakdownActionCollector(
    private val fragment: OrderPriceBreakdownUnifiedFragment,
    private val activity: OrderDetailsActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.dialogEvents.collect {
            OrderDetailsActivity.showNoticeDialog(activity)
        }
    }
}
