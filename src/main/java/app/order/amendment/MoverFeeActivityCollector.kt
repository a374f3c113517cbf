/*
 * Calls refresh on the mover fee fragment each time the hosting OrderDetailsActivity emits on
 * refreshRequests. It can be called directly or run as a launch block that ignores its scope.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentStandardMoverFeeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MoverFeeActivityCollector(
    private val fragment: OrderPriceAmendmentStandardMoverFeeFragment
) : suspend (CoroutineScope) -> Unit {
    /** Built as a launch block: (arguments, completion). */
    constructor(fragment: OrderPriceAmendmentStandardMoverFeeFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    /**
     * Suspends while collecting; the fragment must be attached to an OrderDetailsActivity, or the
     * cast throws.
     */
    suspend operator fun invoke() {
        (fragment.activity as OrderDetailsActivity).refreshRequests.collect {
            fragment.refresh()
        }
    }
}
