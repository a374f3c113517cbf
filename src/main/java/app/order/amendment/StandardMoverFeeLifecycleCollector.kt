package app.order.amendment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentStandardMoverFeeFragment
import kotlinx.coroutines.CoroutineScope

@Suppress("unused")
suspend fun repeatStandardMoverFeeWhileResumed(
    fragment: OrderPriceAmendmentStandardMoverFeeFragment,
    block: suspend CoroutineScope.() -> Unit
) {
    // Runs block each time the fragment reaches RESUMED and cancels it when the fragment drops
    // below that state.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, block)
}
