package app.util4

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.withContext

/**
 * Writes [bitmap] to [outputFile] as a quality 90 JPEG, as ImageRotationTask writes its output,
 * and returns the file. A null bitmap leaves the file empty.
 */
class BitmapSaveTask(
    private val outputFile: File,
    private val bitmap: Bitmap?
) {
    suspend fun execute(): File = withContext(ImageUtils2.ioScope.coroutineContext) {
        FileOutputStream(outputFile).use { out ->
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
        outputFile
    }
}
