/*
 * Emits true once on the expiredFlow of the binder's root view model.
 */
package app.binding

internal suspend fun displayFlagEmitter(binder: DrivingModeRegionBinder) {
    binder.rootViewModel.expiredFlow.emit(true)
}
