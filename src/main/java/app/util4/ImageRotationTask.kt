/*
 * Bakes a JPEG's EXIF rotation into its pixels. It decodes the file scaled through
 * ImageUtils2.decodeScaled, rotates it by 90, 180 or 270 degrees according to the Orientation tag,
 * and writes the result as JPEG quality 90 to outputPath. It returns the rotated bitmap, runs on
 * ImageUtils2's IO scope context, and throws IOException for a missing file.
 */
package app.util4

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.withContext

class ImageRotationTask(
    private val file: File,
    private val outputPath: String
) {
    // load, rotate, override
    suspend fun rotate(): Bitmap? = withContext(ImageUtils2.ioScope.coroutineContext) {
        val originalBitmap: Bitmap
        var outputBitmap: Bitmap? = null

        if (!file.exists()) {
            throw IOException("Failed to get bitmap")
        }

        val exif = ExifInterface(file.absolutePath)
        // A missing Orientation tag counts as 1 (normal), and the flip orientations leave rotate
        // at 0.
        val orientation = exif.getAttribute("Orientation")?.toInt() ?: 1
        var rotate = 0
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotate = 90
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotate = 180
        if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotate = 270

        originalBitmap = if (rotate == 90 || rotate == 270) {
            ImageUtils2.decodeScaled(file.absolutePath)
        } else {
            ImageUtils2.decodeScaled(file.absolutePath)
        }
        val matrix = Matrix()
        matrix.postRotate(rotate.toFloat())
        outputBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true)
        // createBitmap can return the source itself when the transform is the identity (rotate 0),
        // so the original is recycled only when a new bitmap was made.
        if (outputBitmap !== originalBitmap) originalBitmap.recycle()

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(outputPath)

            // Writing the bitmap to the output file
            outputBitmap!!.compress(Bitmap.CompressFormat.JPEG, 90, fos)
        } catch (ex: Exception) {
            throw ex
        } finally {
            // The stream closes even when opening or compressing throws, and the exception still
            // propagates to the caller.
            fos?.close()
        }
        outputBitmap
    }
}
