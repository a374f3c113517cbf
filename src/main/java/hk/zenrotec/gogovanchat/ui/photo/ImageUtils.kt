/*
 * Prepares photos for display and upload. It reads a JPEG's EXIF orientation, decodes with a
 * sample size to cut memory, scales the result toward a bounding box and writes it back as JPEG.
 * loadImage is the Rx entry point, and processPhotoForUpload maps its bitmap into a cache file.
 * downsizeBitmapFile and cacheBitmap run synchronously and report failure through their return
 * value. extractRotatedThumbnail and the unrotated thumbnail step recycle the bitmap they receive,
 * so callers must use only the bitmap that is returned.
 */
package hk.zenrotec.gogovanchat.ui.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.ThumbnailUtils
import android.util.Log

import androidx.exifinterface.media.ExifInterface

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.InvalidParameterException

internal object ImageUtils {
  private const val LOG_TAG = "ImageUtils"

  private const val MAX_IMAGE_WIDTH = 2048
  private const val MAX_IMAGE_HEIGHT = 2048

  private const val COMPRESS_QUALITY = 90

  private const val ORIENTATION_DEGREES_0 = 0
  private const val ORIENTATION_DEGREES_90 = 90
  private const val ORIENTATION_DEGREES_180 = 180
  private const val ORIENTATION_DEGREES_270 = 270

  /**
   * Fits the limit box to the input's orientation by putting the larger limit on the input's
   * longer side. The box is returned only if the input covers it on both sides; otherwise the
   * input size is kept, so nothing is enlarged. Example: with limits 1920x1080, a 3000x4000
   * portrait input gives swap true and a box of 1080x1920, and returns 1080x1920. A 1000x800 input
   * returns 1000x800.
   */
  private fun computeDownsizeDimension(inWidth: Int, inHeight: Int, maxOutWidth: Int, maxOutHeight: Int): Pair<Int, Int> {
    val swap = inWidth < inHeight
    val (maxWidth, maxHeight) = Pair(maxOf(maxOutWidth, maxOutHeight), minOf(maxOutWidth, maxOutHeight))
    val (outWidth, outHeight) = if (swap) Pair(maxHeight, maxWidth) else Pair(maxWidth, maxHeight)

    return if (inWidth >= outWidth && inHeight >= outHeight) Pair(outWidth, outHeight) else Pair(inWidth, inHeight)
  }

  // EXIF orientation values: 1 normal, 3 rotate 180, 6 rotate 90, 8 rotate 270
  fun getRotateAngleFromExif(exif: Int): Int = when (exif) {
    // Mirrored orientations (2, 4, 5 and 7) and unknown values map to 0, so flips are not undone.
    6 -> ORIENTATION_DEGREES_90
    3 -> ORIENTATION_DEGREES_180
    8 -> ORIENTATION_DEGREES_270
    1 -> ORIENTATION_DEGREES_0
    else -> ORIENTATION_DEGREES_0
  }

  /**
   * createBitmap with the matrix sizes the result to the rotated bounds, so 90 or 270 degrees
   * swaps width and height. The input bitmap is recycled.
   */
  private fun extractRotatedThumbnail(rotationAngle: Int, bitmap: Bitmap): Bitmap {
    val matrix = Matrix().apply { postRotate(rotationAngle.toFloat()) }
    val orientedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    return orientedBitmap.also {
      bitmap.recycle()
    }
  }

  /**
   * Uses the same mapping as getRotateAngleFromExif but reads the tag from the file. A missing tag
   * counts as 1, meaning no rotation. The ExifInterface constructor can throw IOException, which
   * loadImage catches.
   */
  private fun getImageFileRotation(imgFile: File): Int {
    val exifInterface = ExifInterface(imgFile.absolutePath)
    var rotate = ORIENTATION_DEGREES_0

    val orientation = exifInterface.getAttribute("Orientation")?.toInt()
      ?: 1

    when (orientation) {
      6 -> rotate = ORIENTATION_DEGREES_90
      3 -> rotate = ORIENTATION_DEGREES_180
      8 -> rotate = ORIENTATION_DEGREES_270
    }
    return rotate
  }

  /**
   * Used by downsizeBitmapFile to swap sides before fitting. If the file cannot be read, the error
   * is logged and the file counts as not rotated.
   */
  private fun isRotated(file: File): Boolean {
    try {
      val orientation = ExifInterface(file.absolutePath).getAttributeInt("Orientation", 1)
      // Transpose (5), rotate 90 (6), transverse (7) and rotate 270 (8) swap width and height
      return orientation == 6 ||
          orientation == 7 ||
          orientation == 5 ||
          orientation == 8
    } catch (exception: IOException) {
      Log.e(LOG_TAG, Log.getStackTraceString(exception))
      return false
    }
  }

  /**
   * inSampleSize is the smaller of the two integer ratios, so the decoded bitmap stays at least as
   * large as the target on the tighter side. The longer side is then scaled exactly to max(width,
   * height). Example: a 5000x3000 file with a 2048x2048 target gives ratios 2 and 1, a sample size
   * of 1, and a final size of 2048x1228.
   */
  private fun loadScaledBitmap(filename: String, width: Int, height: Int): Bitmap {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(filename, options)

    // Calculate inSampleSize
    options.inSampleSize = minOf(
      options.outWidth / width,
      options.outHeight / height
    )

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false
    val bitmap = BitmapFactory.decodeFile(filename, options)
    // If decodeFile returns null because the file cannot be decoded, !! throws here.
    return scaleBitmapWithMaxDim(
      bitmap,
      maxOf(width, height)
    )!!
  }

  /**
   * Scales up or down so that the longer side equals dim, keeping the aspect ratio; a square takes
   * the height branch. A null input returns null.
   */
  private fun scaleBitmapWithMaxDim(bmp: Bitmap?, dim: Int): Bitmap? {
    if (bmp == null) {
      return null
    }
    val bitmap = if (bmp.width > bmp.height) {
      val factor: Double = bmp.width.toDouble() / dim.toDouble()
      Bitmap.createScaledBitmap(
        bmp,
        (bmp.width / factor).toInt(),
        (bmp.height / factor).toInt(),
        false
      )
    } else {
      val factor: Double = bmp.height.toDouble() / dim.toDouble()
      Bitmap.createScaledBitmap(
        bmp,
        (bmp.width / factor).toInt(),
        (bmp.height / factor).toInt(),
        false
      )
    }

    return bitmap
  }

  /**
   * Overwrites the file at path. Failures to open or close the file go to the emitter's onError
   * instead of being thrown.
   */
  private fun writeBitmap(path: String, result: Bitmap, subscriber: SingleEmitter<Bitmap>) {
    var fos: FileOutputStream? = null
    try {
      fos = FileOutputStream(path)
      result.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, fos)
    } catch (e: FileNotFoundException) {
      subscriber.onError(e)
    } finally {
      try {
        fos?.close()
      } catch (e: IOException) {
        subscriber.onError(e)
      }
    }
  }

  /**
   * The cache file name is built from the hash of path, so the same path always lands on the same
   * file and replaces it. An exception thrown inside map, such as one from FileOutputStream,
   * reaches the subscriber as an error, and use closes the stream in either case.
   */
  fun processPhotoForUpload(context: Context, path: String): Single<File> {
    return loadImage(path, MAX_IMAGE_HEIGHT, MAX_IMAGE_WIDTH)
      .map { bmp ->
        val file = File(context.cacheDir, "tempfile${path.hashCode()}.jpg")
        FileOutputStream(file).use { fos ->
          bmp.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, fos)
        }
        file
      }
  }

  /**
   * Returns null on success, or the exception from decoding inFile or opening outFile. The pixels are written as
   * decoded and are never rotated here.
   */
  fun downsizeBitmapFile(
      outFile: File,
      inFile: File,
      maxOutWidth: Int = MAX_IMAGE_WIDTH,
      maxOutHeight: Int = MAX_IMAGE_HEIGHT,
      quality: Int = 95
  ): Exception? {
    // For orientations that swap sides, width and height are swapped so that the limits fit the
    // shape as displayed.
    val rotated = isRotated(inFile)
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(inFile.absolutePath, options)

    var width = options.outWidth
    var height = options.outHeight
    if (rotated) {
      width = options.outHeight
      height = options.outWidth
    }
    val (downWidth, downHeight) = computeDownsizeDimension(width, height, maxOutWidth, maxOutHeight)

    options.inJustDecodeBounds = false
    // The integer sample size keeps the decoded bitmap at least as large as the target; exact
    // scaling follows below.
    options.inSampleSize = minOf(
        width / downWidth,
        height / downHeight
    )

    val bitmap = BitmapFactory.decodeFile(inFile.absolutePath, options)
        ?: return IOException("Failed to decode bitmap")

    // These are read again because decoding with inSampleSize sets outWidth and outHeight to the
    // sampled size, so min measures only the scaling still needed.
    width = options.outWidth
    height = options.outHeight
    if (rotated) {
      width = options.outHeight
      height = options.outWidth
    }

    // Example: a 4000x3000 input with 2048x2048 limits fits to 2048x2048 and is sampled at 1. min
    // is then min(1.953, 1.465) = 1.465, giving 2730x2048: the shorter side meets the limit and
    // the longer side may go past it.
    val min = minOf(width.toFloat() / downWidth, height.toFloat() / downHeight)

    val scaled = Bitmap.createScaledBitmap(
        bitmap,
        (bitmap.width / min).toInt(),
        (bitmap.height / min).toInt(),
        false
    )

    return writeBitmap(outFile, scaled, quality)
  }

  /**
   * Returns a new bitmap and does not recycle origBitmap, unlike extractRotatedThumbnail.
   */
  fun rotate(origBitmap: Bitmap, deg: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(deg)
    return Bitmap.createBitmap(origBitmap, 0, 0, origBitmap.width, origBitmap.height, matrix, true)
  }

  /**
   * Writes [bitmap] as the file [name] in the app's cache folder (app.util.MultiLambda kind 16) and
   * returns that file, or null when it could not be opened.
   */
  fun cacheBitmap(context: Context, name: String, bitmap: Bitmap): File? {
    val file = File(context.cacheDir, name)
    // Uses quality 100, the highest JPEG quality.
    return if (writeBitmap(file, bitmap, 100) == null) file else null
  }

  /**
   * A failed close is only logged and does not change the returned result.
   */
  private fun writeBitmap(outFile: File, scaled: Bitmap, maxQuality: Int): Exception? {
    var fos: FileOutputStream? = null
    return try {
      fos = FileOutputStream(outFile)
      scaled.compress(Bitmap.CompressFormat.JPEG, maxQuality, fos)
      null
    } catch (e: FileNotFoundException) {
      e
    } finally {
      try {
        fos?.close()
      } catch (e: IOException) {
        Log.e(LOG_TAG, Log.getStackTraceString(e))
      }
    }
  }

  /**
   * Draws the drawable at its intrinsic size onto a new ARGB_8888 bitmap; setBounds gives it the
   * full canvas to draw into. If no drawable is found, a 1x1 transparent bitmap is returned
   * instead of null.
   */
  fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
    val drawable = context.getDrawable(drawableId)

    return if (drawable != null) {
      val bitmap = Bitmap.createBitmap(
          drawable.intrinsicWidth,
          drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
      )

      val canvas = Canvas(bitmap)
      drawable.setBounds(0, 0, canvas.width, canvas.height)
      drawable.draw(canvas)

      bitmap

    } else {
      Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }
  }

  /**
   * Decodes at full size with no sampling, then applies the EXIF rotation.
   */
  fun getRotatedByExifBitmap(path: String): Bitmap {
    val bm = BitmapFactory.decodeFile(path)
    val exifInterface = ExifInterface(path)
    val orientation = exifInterface.getAttributeInt("Orientation", 1)

    val matrix = Matrix()
    matrix.postRotate(getRotateAngleFromExif(orientation).toFloat())
    return Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
  }

  /**
   * A null path fails at once with InvalidParameterException; otherwise the work runs on
   * subscription. The arguments come in the order height, then width.
   */
  fun loadImage(path: String?, height: Int, width: Int): Single<Bitmap> =
    if (path == null) {
      Single.error(InvalidParameterException())
    } else {
      Single.create { subscriber ->
        val imgFile = File(path)
        if (imgFile.exists()) {
          try {
            getImageFileRotation(imgFile)
          } catch (e: IOException) {
            subscriber.onError(e)
            // Returning null skips the let block, so after an EXIF read error only onError is
            // emitted.
            null
          }?.let { exifRotation ->
            val finalBitmap = if (exifRotation == ORIENTATION_DEGREES_90 || exifRotation == ORIENTATION_DEGREES_270) {
              loadScaledBitmap(imgFile.absolutePath, height, width)
            } else {
              loadScaledBitmap(imgFile.absolutePath, width, height)
            }
            // Only unrotated images are center-cropped to exactly width by height, and the scaled
            // input is recycled. Rotated images keep their scaled size.
            if (exifRotation == ORIENTATION_DEGREES_0) {
              subscriber.onSuccess(
                ThumbnailUtils.extractThumbnail(finalBitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
              )
            } else {
              val rotatedBitmap = extractRotatedThumbnail(exifRotation, finalBitmap)
              // The rotated pixels replace the file at path before the bitmap is emitted.
              writeBitmap(path, rotatedBitmap, subscriber)
              subscriber.onSuccess(rotatedBitmap)
            }
          }
        } else {
          subscriber.onError(IOException("Failed to get bitmap"))
        }
      }
    }
}
