package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentStandardMoverFeeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Let's observe [OrderPriceAmendmentStandardMoverFeeFragment.viewModel.priceEvents] events.
 * Whenever it have the event emitted, let's using [AmendmentFlowCollector] to handle the collection.
 */
class MoverFeeObserver(
    private val fragment: OrderPriceAmendmentStandardMoverFeeFragment
) : suspend (CoroutineScope) -> Unit {
    /** Built by StandardMoverFeeCollectorsLauncher as a launch block: (fragment, completion). */
    constructor(fragment: OrderPriceAmendmentStandardMoverFeeFragment, completion: Continuation<*>?) : this(fragment)


    /**
     * Start collecting data from [fragment.viewModel.priceEvents].
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Each priceEvents emission opens the misc amendment screen. Suspends while collecting
        // until cancelled.
        fragment.viewModel.priceEvents.collect(AmendmentFlowCollector(fragment))
    }
}
