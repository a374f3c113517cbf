package callbacks

import androidx.lifecycle.viewModelScope
import app.order.amendment.AmendmentItemOption
import app.order.amendment.OrderAmendmentViewModel
import kotlinx.coroutines.launch

/**
 * The edit tap of one price amendment row (MiscItemState.onEdit): it holds the amendment screen's
 * view model and the row's option, which the row's binding reads to open the editor for the row's
 * type with the option's choices.
 */
class EditCallback(
    @JvmField val viewModel: OrderAmendmentViewModel,
    @JvmField val optionsHolder: AmendmentItemOption
) : () -> Unit {
    /** Asks the screen to select the row's amendment type. */
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.selectionEvents.emit(optionsHolder.type) }
    }
}
