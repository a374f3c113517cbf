package elnero.sticker

/**
 * Uploads both side photos (front: left, back: right). On success the screen refreshes the
 * profile and tells the driver; a failure shows the error dialog. Loading ends either way.
 */
suspend fun UploadPhotosTask(viewModel: StickerViewModel, leftPath: String, rightPath: String) {
    try {
        viewModel.driverRepository.uploadBigStickers(leftPath, rightPath)
        viewModel.profileRefreshFlow.emit(Unit)
    } catch (e: Exception) {
        viewModel.exceptionHandler.handleException(e)
    } finally {
        viewModel.isLoading.set(false)
    }
}
