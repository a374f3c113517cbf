/*
 * Collects the order view model's price breakdown flow through a PriceBreakdownCollector built
 * with code 3, but only while the fragment's lifecycle is at least STARTED.
 */
package delivery.price.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment

public class CollectOnStarted(
    private val fragment: OrderPriceBreakdownUnifiedFragment
) {
  public suspend fun collect() {
    val priceBreakdownFlow = fragment.orderViewModel.priceBreakdownFlow;
    val lifecycleOwner = fragment.lifecycle;
    // Upstream collection is cancelled when the lifecycle drops below STARTED and restarted when
    // it returns, so values emitted while stopped are not seen here.
    val flowWithLifecycle = priceBreakdownFlow.flowWithLifecycle(lifecycleOwner, Lifecycle.State.STARTED);
    val collector = PriceBreakdownCollector(fragment, 3);
    flowWithLifecycle.collect(collector);
  }
}
