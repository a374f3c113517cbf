/*
 * Sends one Unit on the view model's refreshSignal to notify its collectors.
 */
package elnero.sticker

internal suspend fun StickerUnitEmitter(viewModel: StickerViewModel) {
    viewModel.refreshSignal.emit(Unit)
}
