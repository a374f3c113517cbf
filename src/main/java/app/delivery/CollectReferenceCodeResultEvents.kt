/*
 * Feeds referenceCodeResultEvents into a ReferenceCodeEmitter built with constant 2; suspends
 * until collection ends or is cancelled.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderReferenceCodeFragment

internal suspend fun collectReferenceCodeResultEvents(fragment: DeliveryOrderReferenceCodeFragment) {
    fragment.viewModel.referenceCodeResultEvents.collect(ReferenceCodeEmitter(fragment, 2))
}
