package camera.capture

import android.graphics.Bitmap
import kotlinx.coroutines.withContext
import app.util4.ImageRotationTask
import app.util4.ImageUtils2
import java.io.File
import java.security.InvalidParameterException

/**
 * Decodes and rotates the photo at a path on the IO context, then publishes bitmap, path and
 * loaded flag to the view model on the calling context. Any exception, including a null path,
 * emits a result signal instead.
 */
suspend fun loadBitmap(
    path: String?,
    viewModel: BaseViewModel,
) {
    try {
        // A null path throws here, so it ends in the catch branch.
        val file = File(path ?: throw InvalidParameterException())
        val bitmap: Bitmap? = withContext(ImageUtils2.ioScope.coroutineContext) {
            ImageRotationTask(file, path).rotate()
        }
        // Set only after rotation returns; a null bitmap is still stored and still marks the flag
        // true.
        viewModel.bitmap.set(bitmap)
        viewModel.imagePath = path
        viewModel.isLoading.set(true)
    } catch (e: Exception) {
        viewModel.resultEvents.emit(Unit)
    }
}
