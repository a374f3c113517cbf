/*
 * Collects the breakdown view model's discount events, handing each to a PriceBreakdownCollector
 * built with code 2; this never returns normally, since shared flows never complete.
 */
package delivery.price.ui

import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment

public class CollectDiscountEvents(
    private val fragment: OrderPriceBreakdownUnifiedFragment
) {
  public suspend fun collect() {
    val collector = PriceBreakdownCollector(fragment, 2);
    (fragment.breakdownViewModel.discountEvents).collect(collector);
  }
}
