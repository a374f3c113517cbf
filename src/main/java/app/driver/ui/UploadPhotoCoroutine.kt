/*
 * Saves a rotated copy of the captured photo, uploads that copy, then finishes the activity with
 * the copy's file in the result under upload_file_path.
 */
package app.driver.ui

import android.content.Intent
import app.util4.ImageUtils2
import hk.zenrotec.gogodriver.account.UploadDriverPhotoActivity

class UploadPhotoCoroutine(
    private val activity: UploadDriverPhotoActivity
) {
    suspend fun run() {
        val viewModelLazy = activity.viewModel6
        try {
            val compressed = ImageUtils2.saveRotatedCopy(
                context = activity,
                imagePath = activity.path.absolutePath
            )
            val absolutePath = compressed.absolutePath
            try {
                activity.getDriverRepository().uploadDriverPhoto(
                    absolutePath
                )
                val intent = Intent()
                intent.putExtra("upload_file_path", compressed)
                activity.finishWithResult(intent)
            } finally {
                // This runs whether the upload succeeds or fails, so the upload flag and loading
                // state are reset before any upload failure reaches the handler.
                activity.uploadStarted = false
                (viewModelLazy.value as PhotoUploadViewModel).loading.onNext(false)
            }
        } catch (e: Exception) {
            activity.getExceptionHandler().handleException(e)
        }
    }
}
