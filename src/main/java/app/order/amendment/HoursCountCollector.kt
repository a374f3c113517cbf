/*
 * A coroutine block that, once launched, collects the fragment view model's reset flow and passes
 * each signal to an AdditionalHoursEventHandler built with mode 0.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalHoursFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class HoursCountCollector(private val fragment: OrderPriceAmendmentAdditionalHoursFragment) : suspend (CoroutineScope) -> Unit {
    /** Built as a launch block: (arguments, completion). */
    constructor(fragment: OrderPriceAmendmentAdditionalHoursFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        start()
    }


    suspend fun start() {
        fragment.viewModel.resetFlow.collect(AdditionalHoursEventHandler(fragment, 0))
    }
}
