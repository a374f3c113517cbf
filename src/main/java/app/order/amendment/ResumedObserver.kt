package app.order.amendment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentStandardMoverFeeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the fee observers while [fragment] is resumed.
 */
class ResumedObserver(
    private val fragment: OrderPriceAmendmentStandardMoverFeeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both collectors start on each resume and are cancelled below RESUMED, so nothing is
        // handled while paused.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Separate launches because each collect suspends; run in sequence, the second would
            // never start.
            launch(block = MoverFeeObserver(fragment))
            launch(block = StandardMoverFeeObserver(fragment))
            // The cancel tap's event closes the screen without a result.
            launch { fragment.viewModel.cancelEvents.collect(StandardMoverFeeCollector(fragment)) }
        }
    }
}
