/*
 * Emits one Unit on specialNewsChannel, suspending until the emit returns.
 */
package app.order.ui

suspend fun TrafficViewModel.emitSpecialNewsUpdate() {
    specialNewsChannel.emit(Unit)
}
