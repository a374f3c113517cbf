package actions

import app.order.amendment.AmendmentResult
import app.order.amendment.OrderAmendmentViewModel

/**
 * The remove tap of one price amendment row (MiscItemState.onDelete): it holds the amendment
 * screen's view model, whose amendment the row's binding resets for the row's type before the
 * totals are worked out again.
 */
class RemoveCallback(@JvmField val viewModel: OrderAmendmentViewModel) : (AmendmentResult) -> Unit {
    /** Applies a result to the view model's amendment. */
    override fun invoke(result: AmendmentResult) {
        viewModel.applyResult(result)
    }
}
