package earnings

import app.collect.ActionCollector

class EarningsFilterCollector(private val viewModel: EarningV2ViewModel) {
    suspend operator fun invoke() {
        // Each filtered earnings list of the breakdown goes to ActionCollector bound to this view
        // model (kind 28 puts it on itemsFlow).
        viewModel.earningsViewModel.refreshEvents.collect(ActionCollector(viewModel, 28))
    }
}
