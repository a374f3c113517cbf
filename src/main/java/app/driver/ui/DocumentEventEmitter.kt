/*
 * Signals subscribers of the settings view model's document events with one Unit.
 */
package app.driver.ui

class DocumentEventEmitter(private val driverModel: DriverSettingsViewModel) {

    suspend fun execute() {
        driverModel.documentEvents.emit(Unit)
    }
}
