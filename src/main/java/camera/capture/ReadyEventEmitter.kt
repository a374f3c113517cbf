package camera.capture

/**
 * Emits on shutterEvents; the flow drops the oldest event instead of suspending.
 */
suspend fun CameraViewModel.emitReadyEvent() {
    shutterEvents.emit(Unit)
}
