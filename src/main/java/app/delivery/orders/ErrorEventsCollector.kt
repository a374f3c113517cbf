package app.delivery.orders

import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

/**
 * Collects the list view model's errorEvents (the picked row's OrderPickedMessage (SelectDeliveryOrderCoroutine): details open and the pick is tracked) until the
 * launching scope is cancelled.
 */
internal class ErrorEventsCollector(private val fragment: DeliveryPickOrderFragment) {
    suspend fun run() {
        fragment.viewModel.errorEvents.collect(PickOrderEventCollector(fragment, 9))
    }
}
