/*
 * Emits one Unit on speedMapChannel, suspending until the emit returns.
 */
package app.order.ui

suspend fun TrafficViewModel.emitSpeedMapUpdate() {
    speedMapChannel.emit(Unit)
}
