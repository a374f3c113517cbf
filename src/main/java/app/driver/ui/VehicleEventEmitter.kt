/*
 * Emits one Unit on the settings view model's vehicle events flow.
 */
package app.driver.ui

class VehicleEventEmitter(private val driverModel: DriverSettingsViewModel) {

    suspend fun execute() {
        driverModel.vehicleEvents.emit(Unit)
    }
}
