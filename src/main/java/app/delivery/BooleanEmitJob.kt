/*
 * Emits the current value of flagState once into flagEvents, suspending while emit waits.
 */
package app.delivery

suspend fun DeliveryOrderViewModel.emitFlagState() {


            flagEvents.emit(flagState.value)

}
