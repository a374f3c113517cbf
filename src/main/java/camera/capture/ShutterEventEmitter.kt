package camera.capture

/**
 * Emits on previewEvents; the flow drops the oldest event instead of suspending.
 */
suspend fun CameraViewModel.emitShutterEvent() {
    previewEvents.emit(Unit)
}
