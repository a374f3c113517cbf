/*
 * Stateless photo helpers: a content URI for a new JPEG path in the app's external pictures
 * directory, a copy of a picked content URI into the cache directory, a permission check routed to
 * callbacks, a size-limit test and a jump to the app's settings page. Each generated file name
 * carries a random UUID, so repeated calls get distinct paths.
 */
package hk.zenrotec.gogovanchat.ui.photo

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

internal object PhotoUtils {
    /**
     * Used both as bytes per kilobyte and as kilobytes per MAX_FILE_SIZE unit.
     */
    private const val FILE_SIZE_MULTIPLIER   = 1024
    private const val MAX_FILE_SIZE          = 5

    @Throws(IOException::class)
    private fun createImageFile(context: Context): File {
        // Only builds the path; nothing is written to disk here.
        return File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "Image_" + UUID.randomUUID() + ".jpg")
    }

    @Throws(IOException::class)
    private fun createImageFileInCache(context: Context): File {
        return File(context.cacheDir, "Image_" + UUID.randomUUID() + ".jpg")
    }

    private fun copyFile(fileDescriptor: FileDescriptor?, outputFile: File?) {
        FileInputStream(fileDescriptor).use { inputStream ->
            FileOutputStream(outputFile).use { outputStream ->
                var bytesRead = 0
                val buffer = ByteArray(8192)
                // Copies in 8 KB chunks until read returns -1 at end of stream; use closes both
                // streams even if a write throws.
                while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                    outputStream.write(buffer, 0, bytesRead)
                }
            }
        }
    }

    fun buildPhotoFromCameraUri(fragment: FragmentActivity): Uri? {
        var photoFile: File? = null
        try {
            photoFile = createImageFile(fragment)
        } catch (e: IOException) {
            //no-op
        }
        // Null only when createImageFile threw; the authority must match a FileProvider declared
        // for this package, or getUriForFile throws.
        if (photoFile != null) {
            return FileProvider.getUriForFile(
                fragment,
                fragment.applicationContext.packageName + ".file.provider",
                photoFile
            )
        }
        return null
    }

    fun checkPermissions(context: Context,
                         requestCode: Int,
                         permission: String,
                         onGranted: (Int) -> Unit,
                         onNeeded: () -> Unit
                         ) {
        val checkPermission = ContextCompat.checkSelfPermission(context, permission)

        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            // The request code is handed back unchanged, so one callback can serve several
            // requests; onNeeded gets nothing and leaves asking for the permission to the caller.
            onGranted(requestCode)
        } else {
            onNeeded()
        }
    }

    fun getPhoto(context: Context, uri: Uri?): File? {
        if (uri == null) {
            return null
        }
        // The cache file is named before the copy; if the descriptor or cache directory is null,
        // the File is still returned but no bytes are written to it.
        val photoFile: File = context.contentResolver.let {
            it?.openFileDescriptor(uri, "r").use { descriptor ->
                val cacheDir = context.cacheDir
                val fileDescriptor = descriptor?.fileDescriptor

                createImageFileInCache(context).also { file ->
                    if (cacheDir != null && fileDescriptor != null) {
                        copyFile(fileDescriptor, file)
                    }
                }
            }
        }

        return photoFile
    }

    fun isValidImageSize(size: Long): Boolean {
        val maxSize: Long = (MAX_FILE_SIZE * FILE_SIZE_MULTIPLIER).toLong()
        // Compares whole kilobytes, rounded down, against 5 × 1024 = 5120 KB: 5,243,903 bytes
        // gives 5120 KB and passes, while 5,243,904 gives 5121 and fails.
        val fileSizeInKb = size / FILE_SIZE_MULTIPLIER

        return fileSizeInKb <= maxSize
    }

    fun redirectToSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:${context.packageName}")
        // Needed because the context need not be an activity; if no app handles the intent,
        // nothing happens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent, null)
        } catch (e: ActivityNotFoundException) {
            //no-op
        }
    }
}
