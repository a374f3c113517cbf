package camera.capture

/**
 * Emits on readyEvents; the flow drops the oldest event instead of suspending.
 */
suspend fun CameraViewModel.emitPreviewEvent() {
    readyEvents.emit(Unit)
}
