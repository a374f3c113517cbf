/*
 * Collects the breakdown view model's fee events, handing each to a PriceBreakdownCollector built
 * with code 1; this never returns normally, since shared flows never complete.
 */
package delivery.price.ui

import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment

public class CollectFeeEvents(
    private val fragment: OrderPriceBreakdownUnifiedFragment
) {
  public suspend fun collect() {
    val collector = PriceBreakdownCollector(fragment, 1);
    (fragment.breakdownViewModel.feeEvents).collect(collector);
  }
}
