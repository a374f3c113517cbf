/*
 * Feeds the host activity's orderStatusEvents into a ReferenceCodeEmitter with constant 1; the
 * cast fails unless the host is a DeliveryOrderDetailsActivity.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderReferenceCodeFragment

internal suspend fun FragmentActivityFlowCollector(fragment: DeliveryOrderReferenceCodeFragment) {
    (fragment.activity as DeliveryOrderDetailsActivity).activeOrderStatusViewModel.orderStatusEvents
        .collect(ReferenceCodeEmitter(fragment, 1))
}
