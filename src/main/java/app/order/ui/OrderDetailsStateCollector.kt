/*
 * Merges three LiveData values into one Boolean. When it is false, the dialog is dismissed and the
 * retry button is shown.
 */
package app.order.ui

import androidx.core.view.isVisible
import app.util4.asFlow
import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import kotlinx.coroutines.flow.combine

internal suspend fun collectOrderDetailsState(fragment: OrderDetailsFragment) {
    // combine waits until every source has emitted once, and then emits again on any change.
    combine(
        fragment.activeOrderStatusViewModel.statusLiveData.asFlow(),
        fragment.viewModel.detailsLiveData.asFlow(),
        fragment.activeOrderStatusViewModel.stateLiveData.asFlow(),
        BooleanAndCombiner(4, null) as suspend (Boolean, Boolean, Boolean) -> Boolean
    ).collect { combine ->
        if (!combine) {
            fragment.bDialog?.dismiss()
            fragment.bDialogShown = false
        }

        fragment.retryButton?.isVisible = !combine
    }
}
