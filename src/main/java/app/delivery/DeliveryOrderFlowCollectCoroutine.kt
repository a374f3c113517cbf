/*
 * Collects actionBarIconEvent with a type-0 collector, so each event resets the toolbar's
 * back-arrow icon.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsFragment

private suspend fun deliveryOrderFlowCollectCoroutine(fragment: DeliveryOrderDetailsFragment) {
        fragment.detailsViewModel.actionBarIconEvent.collect(DeliveryOrderEventCollector(fragment, 0))
    }
