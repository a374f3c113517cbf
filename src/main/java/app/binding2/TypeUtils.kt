/*
 * Writes a Bitmap as PNG into a new, uniquely named file under the app's private files directory
 * and returns that file; the file stays there until the caller deletes it.
 */
package app.binding2

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

object TypeUtils {
    fun saveBitmapToTempFile(bitmap: Bitmap, context: Context): File {
        val createTempFile = File.createTempFile(
            "image_" + UUID.randomUUID() + "_", ".png", context.filesDir
        )
        // PNG is lossless, so the quality value 85 has no effect; use closes the stream after the
        // flush.
        FileOutputStream(createTempFile).use { fileOutputStream ->
            bitmap.compress(
                Bitmap.CompressFormat.PNG, 85, fileOutputStream
            )
            fileOutputStream.flush()
        }
        return createTempFile
    }
}
