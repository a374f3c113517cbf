package app.order.ui

/**
 * Loads the image at [imageLink] and emits it as a Bitmap to a shared flow.
 *
 * @param imageLink link to the image file to load.
 */
internal suspend fun PriceViewModel.emitBitmap(imageLink: String)  {
    // If loading throws, nothing is emitted and the exception propagates.
    val bitmap = imageLoader.loadText(imageLink)
    bitmapFlow.emit(bitmap)
}
