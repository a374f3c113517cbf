/*
 * Asks the settings view model's subscribers to refresh by emitting one Unit.
 */
package app.driver.ui

class UnitEmitter(private val driverModel: DriverSettingsViewModel) {

    suspend fun execute() {
        driverModel.refreshEvents.emit(Unit)
    }
}
