/*
 * Prepares files for multipart upload. It compresses a photo given by path, or writes a Bitmap as
 * PNG, into the app cache directory, then wraps files or text values as OkHttp multipart parts.
 * The photo and bitmap helpers come in an RxJava Single form and in coroutine or blocking forms
 * that do the same work. Parts built from FileRequestBody carry an UploadProgress listener, while
 * the others use OkHttp's own request bodies.
 */
package hk.zenrotec.gogodriver.data

import android.content.Context
import android.graphics.Bitmap
import app.util4.FileRequestBody
import app.util4.ImageUtils2
import app.util4.UploadProgress
import io.reactivex.Single
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

private const val PNG_QUALITY = 90


fun pathToBitmap(context: Context, photoPath: String): Single<File> = Single.create { subscriber ->

  val desFile = File(context.cacheDir, "temp-${photoPath.hashCode()}.jpg")
  // A null result means success, and any non-null result is passed on as the error.
  val compressError = ImageUtils2.compressToFile(desFile, File(photoPath), 28)

  if (compressError == null) {
    subscriber.onSuccess(desFile)

  } else {
    subscriber.onError(compressError)
  }
}

/**
 * Does the same work as pathToBitmap, but inside async on the given context. A compression error
 * surfaces when the Deferred is awaited.
 */
fun pathToBitmapAsync(coroutineContext: CoroutineContext, context: Context, photoPath: String): Deferred<File> = CoroutineScope(coroutineContext).async {

  val desFile = File(context.cacheDir, "temp-${photoPath.hashCode()}.jpg")
  val compressToFile = ImageUtils2.compressToFile(desFile, File(photoPath), 28)

  if (compressToFile == null) {
    desFile
  } else {
    throw compressToFile
  }
}


fun bitmapToFile(bitmap: Bitmap, context: Context): Single<File> {

  // The timestamp is taken when bitmapToFile is called, not when the Single is subscribed.
  val bitmapFileName = "signature${System.currentTimeMillis()}.png"

  return Single.create { subscriber ->

    val file = File(context.cacheDir, bitmapFileName)
    var out: FileOutputStream? = null

    try {
      out = FileOutputStream(file)
      bitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, out)

    } catch (e: FileNotFoundException) {
      subscriber.onError(e)

    } finally {
      try {
        out?.close()
      } catch (e: Exception) {
        subscriber.onError(e)
      }
    }

    subscriber.onSuccess(file)
  }
}

/**
 * Runs on the calling thread. The stream is closed even if compress throws, and the exception then
 * propagates to the caller.
 */
fun bitmapToFileAsync(bitmap: Bitmap, context: Context): File {

  val bitmapFileName = "signature${System.currentTimeMillis()}.png"

  val file = File(context.cacheDir, bitmapFileName)
  val ostream = file.outputStream()
  try {
    bitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, ostream)
  } finally {
    ostream.close()
  }

  return file
}

fun photoToMultipart(picture: File, mediaType: String = "multipart/form-data", key: String = "file"): MultipartBody.Part {

  // toMediaTypeOrNull gives null for a type it cannot parse instead of throwing, unlike the
  // toMediaType calls below.
  val contentType = mediaType.toMediaTypeOrNull()
  val requestBody = picture.asRequestBody(contentType)

  return MultipartBody.Part.createFormData(key, picture.name, requestBody)
}

fun photoEpodToMultipart(picture: File, mediaType: String = "multipart/form-data", key: String = "file", progressListener: UploadProgress): MultipartBody.Part {

  val contentType = mediaType.toMediaType()
  val requestBody = FileRequestBody(picture, contentType, progressListener)

  return MultipartBody.Part.createFormData(key, picture.name, requestBody)
}

fun photoToMultipart(file: File, fileType: String, key: String, progressListener: UploadProgress): MultipartBody.Part {

  val mediaType = "image/$fileType".toMediaType()
  val requestBody = FileRequestBody(file, mediaType, progressListener)

  return MultipartBody.Part.createFormData(key, file.name, requestBody)
}

/**
 * Returns null for a null value. Otherwise it builds a text/plain form field with no filename.
 */
fun keyValueToMultipart(key: String, value: String?): MultipartBody.Part? {
  if (value == null)
    return null

  val requestType = "text/plain".toMediaTypeOrNull()
  val requestBody = value.toRequestBody(requestType)

  return MultipartBody.Part.createFormData(key, null, requestBody)
}
