package camera.capture

/**
 * Emits a single Unit event on the base view model's pickerEvents flow.
 */
suspend fun BaseUploadViewModel.emitViewModelTitle() {
    pickerEvents.emit(Unit)
}
