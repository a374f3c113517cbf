/*
 * Collects the view model's closeFlow with a scheme-1 collector, so each emission opens the
 * signature screen.
 */
package app.confirmdelivery

import hk.zenrotec.gogodriver.order.delivery.confirmdelivery.DeliveryOrderConfirmDeliveryFragment

class ObserveSecondaryFlow(
    val fragment: DeliveryOrderConfirmDeliveryFragment,
) {

    suspend fun observe() {
        fragment.viewModel.closeFlow.collect(DeliveryConfirmCollector(fragment, 1))
    }
}
