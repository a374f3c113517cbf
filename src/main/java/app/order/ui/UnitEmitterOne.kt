/*
 * Signals navigation by emitting one Unit to the view model's navigateChannel.
 */
package app.order.ui

internal suspend fun OrderRequestViewModel.UnitEmitterOne() {
    navigateChannel.emit(Unit)
}
