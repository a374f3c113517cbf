/*
 * Signals collectors of phoneChannel by emitting a single Unit.
 */
package app.driver.ui

class EmitPhoneEvent(private val vm: DriverFormViewModel) {
    suspend fun run() = vm.phoneChannel.emit(Unit)
}
