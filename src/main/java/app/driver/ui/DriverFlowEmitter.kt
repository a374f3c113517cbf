/*
 * Emits one Unit through the view model's regionEvents, suspending until emit returns.
 */
package app.driver.ui

class DriverFlowEmitter(
    private val viewModel: DriverSettingsViewModel
) {
    suspend fun run() {
        val eventBus = viewModel.regionEvents
        val unit = Unit
        eventBus.emit(unit)
    }
}
