/*
 * Emits one Unit on the view model's refreshSignal flow.
 */
package app.dashboard

class EmitRefreshSignalLambda(private val viewModel: DashboardStateHolder) {
    suspend operator fun invoke() {
        viewModel.refreshSignal.emit(Unit)
    }
}
