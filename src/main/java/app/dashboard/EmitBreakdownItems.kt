/*
 * Pushes the view model's current items into selectionEvents once per call.
 */
package app.dashboard

class EmitBreakdownItems(
    private val viewModel: DashboardViewModel
) {
    suspend fun execute() {
        viewModel.selectionEvents.emit(viewModel.items)
    }
}
