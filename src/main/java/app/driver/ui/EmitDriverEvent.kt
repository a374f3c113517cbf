/*
 * Signals collectors of driverEvents by emitting a single Unit.
 */
package app.driver.ui

class EmitDriverEvent(private val vm: DriverSettingsViewModel) {
    suspend fun run() {
        vm.driverEvents.emit(Unit)
    }
}
