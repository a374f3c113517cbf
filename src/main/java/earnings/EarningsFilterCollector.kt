package earnings

import app.collect.ActionCollector

class EarningsFilterCollector(private val viewModel: EarningV2ViewModel) {
    suspend operator fun invoke() {
        // Each filter change goes to ActionCollector bound to this view model.
        viewModel.earningsFilter.filterFlow.collect(ActionCollector(viewModel, 28))
    }
}
