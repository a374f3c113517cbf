/*
 * Receives captured JPEG bytes and writes them to the view model's target file. Once written, it
 * records the path, sets loading and emits a ready event. It then reads the saved file's EXIF
 * orientation, turns the decoded bitmap by that angle and publishes the result.
 */
package camera.capture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.media.ExifInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.BufferedOutputStream

class PictureSaveCallback(val owner: CameraViewModel) : Camera.PictureCallback {
    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
        with(owner) {
            // Null data returns early, so nothing is written or published.
            val output = data ?: return
            try {
                BufferedOutputStream(saveToPath.outputStream()).use {
                    it.write(output)
                    imagePath = saveToPath.absolutePath
                    isLoading.set(true)
                    // emitReadyEvent emits on shutterEvents, launched before the bitmap is
                    // decoded.
                    viewModelScope.launch { emitReadyEvent() }
                }
                val exifReader = androidx.exifinterface.media.ExifInterface(saveToPath.absolutePath)
                // Missing EXIF orientation defaults to 1, which maps to angle 0 below.
                val orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
                val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                val matrix = Matrix()
                val angle = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                matrix.postRotate(angle.toFloat())
                val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                owner.bitmap.set(rotatedBitmap)
            } catch (ignore: Exception) {
                exceptionHandler.handleException(ignore)
            }
        }
    }
}
