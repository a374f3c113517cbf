/*
 * Feeds the fragment view model's referenceCodeEvents into a ReferenceCodeEmitter built with
 * constant 0.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderReferenceCodeFragment

internal suspend fun collectReferenceCodeEvents(fragment: DeliveryOrderReferenceCodeFragment) {
    fragment.viewModel.referenceCodeEvents.collect(ReferenceCodeEmitter(fragment, 0))
}
