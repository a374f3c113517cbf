/*
 * Builds a completed-order list item from an existing item view model, tracking whether the order
 * can still be rated and offering three ways to open its detail screen with rating flags. Each of
 * the three show methods launches one coroutine that stores the order as selected in the
 * repository and then emits a Bundle on orderPicked, so the selection is in place before the
 * screen is asked to open. The analytics call runs straight away and does not wait for that
 * coroutine.
 */
package app.order.history

import android.os.Bundle
import io.reactivex.rxkotlin.addTo
import analytics.AnalyticsTracker
import androidx.databinding.ObservableBoolean
import app.order.item.OrderRequestItemViewModel as OrderItemViewModel
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import kotlinx.coroutines.launch

class CompleteOrderViewModel(
    viewModel: OrderItemViewModel,
    val orderRequestRepository2: OrderRequestRepository2,
    val orderPicked: kotlinx.coroutines.flow.MutableSharedFlow<Bundle>,
    orderCopied: kotlinx.coroutines.flow.MutableSharedFlow<String>
) : OrderItemViewModel(viewModel) {
    /**
     * Throws ClassCastException if the wrapped item's order is not an OrderRequest.
     */
    val request = viewModel.orderRequest as OrderRequest
    val ratable = ObservableBoolean(true)

    init {
        // Any OrderRequest that is not a CompleteOrder starts as not ratable.
        ratable.set(request is CompleteOrder && request.isRateable())
        scope.launch {
            // Clears ratable once this order is rated, for as long as scope is active.
            OrderRatedCollector(this@CompleteOrderViewModel).run()
        }
        eventChannel = orderCopied
        // Disposing this view model's disposables also disposes the wrapped view model.
        viewModel.addTo(disposables)
    }

    fun showRating() {
        var bundle = Bundle()
        bundle.putBoolean("show_rating", true)
        bundle.putBoolean("rating_from_order_list", true)

        // Both steps share one coroutine so that setSelectedOrder finishes before the bundle is
        // emitted.
        scope.launch {
            orderRequestRepository2.setSelectedOrder(request)
            orderPicked.emit(bundle)
        }

        (dataAnalyticsConnector as AnalyticsTracker).trackOrderDetailsOpened(request, "completed")
    }

    fun showRatingUnhappy() {
        val bundle = Bundle()
        bundle.putBoolean("show_rating", true)
        bundle.putBoolean("rating_from_order_list", true)
        // Same flags as showRating plus the unhappy flag.
        bundle.putBoolean("show_rating_unhappy", true)

        scope.launch {
            orderRequestRepository2.setSelectedOrder(request)
            orderPicked.emit(bundle)
        }

        (dataAnalyticsConnector as AnalyticsTracker).trackOrderDetailsOpened(request, "completed")
    }

    fun showRatingSatisfied() {
        val bundle = Bundle()
        bundle.putBoolean("show_rating", true)
        bundle.putBoolean("rating_from_order_list", true)
        // Same flags as showRating plus the satisfied flag.
        bundle.putBoolean("show_rating_satisfied", true)

        scope.launch {
            orderRequestRepository2.setSelectedOrder(request)
            orderPicked.emit(bundle)
        }

        (dataAnalyticsConnector as AnalyticsTracker).trackOrderDetailsOpened(request, "completed")
    }
}
