/*
 * Emits one Unit to navigateChannel, the same signal UnitEmitterOne sends.
 */
package app.order.ui

internal suspend fun OrderRequestViewModel.UnitEmitterTwo() {
    navigateChannel.emit(Unit)
}
