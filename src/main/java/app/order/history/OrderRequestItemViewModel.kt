/*
 * Wraps an order-request item view model, keeping its order and sending copy events to the given
 * flow. Selecting launches a coroutine on the item's scope that stores the order as selected and
 * then emits an empty Bundle on orderPicked; the analytics call runs at once, without waiting for
 * it.
 */
package app.order.history

import analytics.AnalyticsTracker
import android.os.Bundle
import io.reactivex.rxkotlin.addTo
import app.order.item.OrderRequestItemViewModel as OrderItemViewModel
import app.util4.MiscUtils
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class OrderRequestItemViewModel(viewModel: OrderItemViewModel,
                                val orderRequestRepository2: OrderRequestRepository2,
                                val orderPicked : MutableSharedFlow<Bundle>, orderCopied : MutableSharedFlow<String>)
    : OrderItemViewModel(viewModel) {
    val order6: BaseOrder
    init {
        order6 = viewModel.orderRequest
        // The wrapped view model joins this item's disposables, so disposing them also disposes
        // it.
        viewModel.addTo(disposables)

        // Copy events go out on orderCopied through the inherited eventChannel.
        eventChannel = orderCopied
    }

    fun selectOrderRequest() {
        scope.launch{
            orderRequestRepository2.setSelectedOrder(order6)
            orderPicked.emit(Bundle.EMPTY)
        }
        // Runs without waiting for the launch; it throws if order6 is not an OrderRequest or the
        // connector not an AnalyticsTracker.
        (dataAnalyticsConnector as AnalyticsTracker).trackOrderDetailsOpened(order6 as OrderRequest, "active")
    }
}
