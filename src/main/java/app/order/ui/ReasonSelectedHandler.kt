package app.order.ui

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ReasonSelectedHandler(
    private val viewModel: OrderRequestViewModel,
    private val kind: Int
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        // Kind 0 stores the choice in orderNumber; every other kind stores it in pendingOrderId.
        when (kind) {
            0 -> {
                viewModel.isCancelling.set(true)
                viewModel.showOtherReasonField.set(false)
                viewModel.viewModelScope.launch(block = BaseViewModel(viewModel))
                viewModel.orderNumber = viewModel.pendingParams[which]
                // Choosing "other" shows the other-reason field again after it was cleared above.
                if (viewModel.orderNumber == "other") {
                    viewModel.showOtherReasonField.set(true)
                }
            }
            else -> {
                viewModel.isRefreshing.set(true)
                viewModel.showOtherReasonField.set(false)
                viewModel.viewModelScope.launch(block = VanPickResultHandler(viewModel))
                viewModel.pendingOrderId = viewModel.pendingParams[which]
                if (viewModel.pendingOrderId == "other") {
                    viewModel.showOtherReasonField.set(true)
                }
            }
        }
    }
}
