/*
 * Signals collectors of emailChannel by emitting a single Unit.
 */
package app.driver.ui

class EmitEmailEvent(private val vm: DriverFormViewModel) {
    suspend fun run() = vm.emailChannel.emit(Unit)
}
