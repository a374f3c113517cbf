/*
 * Wraps an existing order item view model so it can show that order's cancellation reason. It
 * takes over the wrapped model's disposables and sends its events to the flow given for copied
 * orders.
 */
package app.order.history

import androidx.databinding.ObservableField
import io.reactivex.rxkotlin.addTo
import app.order.item.OrderRequestItemViewModel as OrderItemViewModel
import app.util4.MiscUtils
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.Reason
import kotlinx.coroutines.flow.MutableSharedFlow

class CancelReasonViewModel(
    viewModel: OrderItemViewModel,
    orderCopied: MutableSharedFlow<String>
) : OrderItemViewModel(viewModel) {

    /**
     * Reads the reason once, at construction; it throws ClassCastException if orderRequest is not
     * an OrderRequest.
     */
    val cancelReason: ObservableField<Reason?> = ObservableField((viewModel.orderRequest as OrderRequest).cancelReason)

    init {
        // Disposing this view model's disposables also disposes the wrapped one.
        viewModel.addTo(disposables)
        isExpanded.set(true)
        eventChannel = orderCopied
    }
}
