/*
 * Sends a single Unit signal to the view model's refreshEvents.
 */
package app.dashboard

class EmitStatementEvent(
    private val viewModel: DashboardViewModel
) {
    suspend fun execute() {
        viewModel.refreshEvents.emit(Unit)
    }
}
