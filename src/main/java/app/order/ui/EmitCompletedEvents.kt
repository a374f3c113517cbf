/*
 * Emits one Unit on completedEvents, suspending until the emit returns.
 */
package app.order.ui

suspend fun OrderViewModel2.emitCompletedEvents() {
    completedEvents.emit(Unit)
}
