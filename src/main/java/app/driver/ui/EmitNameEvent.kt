/*
 * Signals collectors of nameChannel by emitting a single Unit.
 */
package app.driver.ui

class EmitNameEvent(private val vm: DriverFormViewModel) {
    suspend fun run() = vm.nameChannel.emit(Unit)
}
