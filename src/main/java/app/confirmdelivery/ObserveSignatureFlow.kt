/*
 * Collects the view model's refreshFlow with a scheme-0 collector, so each emission runs the
 * camera-permission check.
 */
package app.confirmdelivery

import hk.zenrotec.gogodriver.order.delivery.confirmdelivery.DeliveryOrderConfirmDeliveryFragment

class ObserveSignatureFlow(
    val fragment: DeliveryOrderConfirmDeliveryFragment,
) {

    suspend fun observe() {
        fragment.viewModel.refreshFlow.collect(DeliveryConfirmCollector(fragment, 0))
    }
}
