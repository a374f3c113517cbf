/*
 * Forwards every count emitted by the item view model to an EmitDispatcher for the amendment view
 * model, built with mode 24.
 */
package app.order.amendment

import app.flow.EmitDispatcher

class NumberCollector(private val viewModel: AdditionalHoursItemViewModel, private val numberViewModel: AmendmentViewModel) {
    suspend fun start() {
        viewModel.countFlow.collect(
            EmitDispatcher(numberViewModel, 24)
        )
    }
}
