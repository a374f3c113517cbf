/*
 * Collects the breakdown view model's price events, handing each to a PriceBreakdownCollector
 * built with code 0; this never returns normally, since shared flows never complete.
 */
package delivery.price.ui

import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment

public class CollectPriceEvents(
    private val fragment: OrderPriceBreakdownUnifiedFragment
) {
  public suspend fun collect() {
    val collector = PriceBreakdownCollector(fragment, 0);
    (fragment.breakdownViewModel.priceEvents).collect(collector);
  }
}
