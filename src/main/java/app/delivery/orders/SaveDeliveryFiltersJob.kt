/*
 * Saves the pick-order filters given at construction through the view model's delivery order
 * repository.
 */
package app.delivery.orders

import app.delivery.PickOrderFilters

internal class SaveDeliveryFiltersJob(
    private val viewModel: DeliveryOrderListViewModel,
    private val filters: PickOrderFilters,
) {
    internal suspend fun run() {
        viewModel.deliveryOrderRepository.saveDeliveryPickOrderFilters(filters)
    }
}
