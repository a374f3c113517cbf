package app.order.amendment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentStandardMoverFeeFragment
import kotlin.coroutines.Continuation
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

/**
 * The fee screen's launch block from onCreateView (built as (fragment, completion)): runs the
 * screen's collectors while it is resumed (ResumedObserver).
 */
class StandardMoverFeeLifecycleCollector(
    private val fragment: OrderPriceAmendmentStandardMoverFeeFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ResumedObserver(fragment).invoke(scope)
}
