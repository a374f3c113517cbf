package delivery.price.ui

import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * What the price breakdown collects while it is resumed (RepeatOnResumedCollector): its price, fee
 * and discount events (indexes 0 to 2), each in its own child; returns when all are cancelled.
 */
public class ResumedBlock(
    private val fragment: OrderPriceBreakdownUnifiedFragment
) {
  public suspend fun collect() {
    coroutineScope {
      launch { CollectPriceEvents(fragment).collect() }
      launch { CollectFeeEvents(fragment).collect() }
      launch { CollectDiscountEvents(fragment).collect() }
    }
  }
}
