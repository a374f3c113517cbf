/*
 * Runs ResumedBlock's collect each time the fragment reaches RESUMED and cancels it when paused.
 * The single ResumedBlock instance is reused across these restarts.
 */
package delivery.price.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment

public class RepeatOnResumedCollector(
    private val fragment: OrderPriceBreakdownUnifiedFragment
) {
  public suspend fun collect() {
    val resumedBlock = ResumedBlock(fragment);
    // repeatOnLifecycle suspends until the lifecycle is destroyed, so collect() only returns then.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) { resumedBlock.collect() };
  }
}
