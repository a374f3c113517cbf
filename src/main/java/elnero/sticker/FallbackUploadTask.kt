package elnero.sticker

import hk.zenrotec.gogodriver.R

/**
 * Submit was pressed with a side's photo missing: nothing is uploaded, the screen shows an error.
 */
suspend fun FallbackUploadTask(viewModel: StickerViewModel) {
    viewModel.errorFlow.emit(R.string.sticker_photos_missing to "")
}
