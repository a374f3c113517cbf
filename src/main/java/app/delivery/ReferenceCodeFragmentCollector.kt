/*
 * Collects drop-off code events into a kind-3 reference code emitter, suspending until the
 * coroutine is cancelled.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderReferenceCodeFragment

internal class ReferenceCodeFragmentCollector(val fragment: DeliveryOrderReferenceCodeFragment) {
    suspend operator fun invoke(): Nothing = fragment.viewModel.dropOffCodeEvents.collect(
        ReferenceCodeEmitter(fragment, 3)
    )
}
