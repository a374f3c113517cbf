/*
 * Collects drop-off code errors into a kind-4 reference code emitter; invoke suspends until its
 * coroutine is cancelled.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderReferenceCodeFragment

internal class ReferenceCodeFragmentFlowCollector(
    val fragment: DeliveryOrderReferenceCodeFragment
) {
    suspend operator fun invoke(): Nothing = fragment.viewModel.dropOffCodeErrors.collect(
        ReferenceCodeEmitter(fragment, 4)
    )
}
