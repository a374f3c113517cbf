package app.order.amendment

import app.order.history.DispatchingCollector

class NumberListRefresher(
    private val numberListViewModel: AmendmentViewModel,
    private val amendmentViewModel: NumberListAmendmentViewModel
) {

    /**
     * Passes every amount change (a row's count, EmitDispatcher kind 24) to collector case 20 with both view models, suspending while the
     * flow is collected.
     */
    suspend fun refresh() {
        numberListViewModel.amountChanged.collect(
            DispatchingCollector(
                20,
                amendmentViewModel,
                numberListViewModel
            )
        )
    }
}
