package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentStandardMoverFeeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Let's observe [OrderPriceAmendmentStandardMoverFeeFragment.viewModel.moveDoorEvents] events.
 * Whenever it have the event emitted, let's using [StandardMoverFeeCollector] to handle the collection.
 */
class StandardMoverFeeObserver(
    private val fragment: OrderPriceAmendmentStandardMoverFeeFragment
) : suspend (CoroutineScope) -> Unit {
    /** Built by StandardMoverFeeCollectorsLauncher as a launch block: (fragment, completion). */
    constructor(fragment: OrderPriceAmendmentStandardMoverFeeFragment, completion: Continuation<*>?) : this(fragment)


    /**
     * Start collecting data from [fragment.viewModel.moveDoorEvents].
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Each event goes to StandardMoverFeeCollector. Suspends while collecting and stops when
        // the launching coroutine is cancelled.
        fragment.viewModel.moveDoorEvents.collect(StandardMoverFeeCollector(fragment))
    }
}
