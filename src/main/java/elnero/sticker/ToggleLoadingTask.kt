package elnero.sticker

/**
 * A side's photo was tapped: ask the activity to open the camera for it (true: the left side).
 */
suspend fun ToggleLoadingTask(viewModel: StickerViewModel, isLeftSide: Boolean) {
    viewModel.uploadRequestFlow.emit(isLeftSide)
}
