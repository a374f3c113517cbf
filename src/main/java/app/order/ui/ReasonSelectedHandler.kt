package app.order.ui

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ReasonSelectedHandler(
    private val viewModel: OrderRequestViewModel,
    private val kind: Int
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        // Kind 0 is the release dialog's listener and stores the choice in releaseReason; every
        // other kind is the cancel dialog's and stores it in cancelReason.
        when (kind) {
            0 -> {
                viewModel.releaseVisible.set(true)
                viewModel.showOtherReasonField.set(false)
                viewModel.viewModelScope.launch(block = ReasonPickedEmitter(viewModel))
                viewModel.releaseReason = viewModel.pendingParams[which]
                // Choosing "other" shows the other-reason field again after it was cleared above.
                if (viewModel.releaseReason == "other") {
                    viewModel.showOtherReasonField.set(true)
                }
            }
            else -> {
                viewModel.cancelVisible.set(true)
                viewModel.showOtherReasonField.set(false)
                viewModel.viewModelScope.launch(block = ReasonPickedEmitter(viewModel))
                viewModel.cancelReason = viewModel.pendingParams[which]
                if (viewModel.cancelReason == "other") {
                    viewModel.showOtherReasonField.set(true)
                }
            }
        }
    }
}
