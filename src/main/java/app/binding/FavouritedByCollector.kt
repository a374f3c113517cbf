/*
 * Relays every merchant id from the repository's favourited-by update flow into
 * onFavouritedByUpdated until that flow ends.
 */
package app.binding

import app.order.item.OrderRequestItemViewModel as OrderItemViewModel

suspend fun favouritedByCollector(viewModel: OrderItemViewModel) {
    viewModel.driverRepository.getFavouritedByUpdatedFlow().collect { merchantId ->
        viewModel.onFavouritedByUpdated.emit(merchantId)
    }
}
