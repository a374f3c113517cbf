package elnero.sticker

/**
 * Ask the activity to load and show the sticker guide (its status collector restarts the
 * loading job on each emission).
 */
suspend fun FetchStickerTask(viewModel: StickerViewModel) {
    viewModel.statusFlow.emit(Unit)
}
