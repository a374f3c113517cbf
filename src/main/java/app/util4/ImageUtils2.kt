package app.util4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import app.log2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.security.InvalidParameterException
import kotlin.math.max
import kotlin.math.min

// support rotate and compress
object ImageUtils2 {

    /**
     * Shared IO scope, used by ImageRotationTask.rotate.
     */
    val ioScope = CoroutineScope(Dispatchers.IO)

//    This method loads a bitmap from a file path and returns the scaled version of it.
//    It first decodes the bounds of the bitmap from the file path and then calculates the sample size for scaling it down.
//
//    The sample size is calculated based on the width and height of the bitmap and the desired maximum width and height.
//    The decoded bitmap is then scaled so that its longer side matches the maximum, and the scaled version of the bitmap is returned.

    fun decodeScaled(path: String): Bitmap {
        // The longer side always ends at 2048 px, and smaller images are enlarged. Example:
        // 4000x3000 decodes at sample 1 and becomes 2048x1536. 1000x800 becomes 2048x1638.
        val maxWidth = 2048
        val maxHeight = 2048

        var options: BitmapFactory.Options
        var bitmap: Bitmap? = null

        options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)

        // Integer division gives 0 for sides under 2048. BitmapFactory treats values below 1 as 1
        // and rounds larger values down to a power of two. Example: 9000x5000 gives min(4,2)=2.
        val inSampleSize = min(
            options.outWidth / maxWidth,
            options.outHeight / maxHeight
        )
        options.inJustDecodeBounds = false
        options.inSampleSize = inSampleSize
        bitmap = BitmapFactory.decodeFile(path, options)

        val maxWidthFinal = max(maxWidth, maxHeight)
        val maxHeightFinal = max(maxWidth, maxHeight)
        // The !! turns an undecodable file into a NullPointerException.
        return (if (bitmap == null) {
            null
        } else if (bitmap!!.width > bitmap!!.height) {
            val resizeRatio = bitmap!!.width.toDouble() / maxWidthFinal
            val newWidth = (bitmap!!.width / resizeRatio).toInt()
            val newHeight = (bitmap!!.height / resizeRatio).toInt()
            Bitmap.createScaledBitmap(bitmap!!, newWidth, newHeight, false)
        } else {
            val resizeRatio = bitmap!!.height.toDouble() / maxHeightFinal
            val newWidth = (bitmap!!.width / resizeRatio).toInt()
            val newHeight = (bitmap!!.height / resizeRatio).toInt()
            Bitmap.createScaledBitmap(bitmap!!, newWidth, newHeight, false)
        })!!
    }

    //    This function takes in two file objects - one for the output image file and one for the input image file. It also takes in an integer override which determines the quality of the compressed image.
//    If bit 0x10 of the override value is set, the quality is set to 95, otherwise it's set to 100.
//    Then it uses the ExifInterface to read the orientation of the input image and determine whether its width and height are swapped.
//    Next, it sets a maximum width and height for the compressed image and reads the input image's width and height using BitmapFactory.
//    It then calculates the scale factor for resizing the image and creates a new bitmap using the scale factor.
//    Finally, it compresses the bitmap to the output file using the JPEG format and the quality determined earlier.
//    The function also closes the output file stream, logs any errors, and returns the FileNotFoundException if the output file could not be opened.
    fun compressToFile(outFile: File, inFile: File, override: Int): FileNotFoundException? {
        // Only bit 0x10 of override is read. When set, it lowers quality from 100 to 95.
        var quality = 100;

        if (override and 0x10 != 0) {
            quality = 95;
        }

        // EXIF read failures are logged and the image is treated as not rotated.
        var isPortrait = false
        try {
            val rotation =
                ExifInterface(inFile.absolutePath).getAttributeInt("Orientation", 1)
            isPortrait =
                rotation.equals(ExifInterface.ORIENTATION_TRANSPOSE)
                        || rotation.equals(ExifInterface.ORIENTATION_ROTATE_90)
                        || rotation.equals(ExifInterface.ORIENTATION_TRANSVERSE)
                        || rotation.equals(ExifInterface.ORIENTATION_ROTATE_270);

        } catch (ex : Exception) {
            val logger = Logger2.instance
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                logger.error("ImageUtils", logger.stackTraceOf(ex))
            }
        }

        var options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        BitmapFactory.decodeFile(inFile.absolutePath, options)

        var pickWidth = options.outWidth
        var pickHeight = options.outHeight

        // Orientations 5 to 8 store the image sideways, so width and height are swapped to get the
        // displayed size.
        if (isPortrait) {
            // swap both
            val temp = pickWidth
            pickWidth = pickHeight
            pickHeight = temp
        }

        var maxWidth = 2048
        var maxHeight = 2048
        // Both limits are 2048, so this swap changes nothing as written.
        val landscape = pickWidth < pickHeight

        // swap both
        if (landscape) {
            val temp = maxWidth
            maxWidth = maxHeight
            maxHeight = temp
        }

        // If either side is under 2048, the limits become the image's own size, so scalar and
        // scale both come out as 1 and nothing is enlarged.
        if (pickWidth < maxWidth || pickHeight < maxHeight) {
            maxWidth = pickWidth
            maxHeight = pickHeight
        }
        options.inJustDecodeBounds = false
        // Example: displayed 8192x6144 gives min(4,3)=3. BitmapFactory rounds that down to 2 and
        // decodes 4096x3072. The scale is then min(2,1.5)=1.5, giving 2731x2048, so the shorter
        // side lands on 2048.
        val scalar: Int =
            min((pickWidth / maxWidth), pickHeight / maxHeight)
        options.inSampleSize = scalar
        val tempPickedBitmap = BitmapFactory.decodeFile(inFile.absolutePath, options)
        var eBitamp: Bitmap
        // After the real decode, outWidth and outHeight are the sampled sizes in stored order, so
        // they are swapped like the pick sizes.
        var pickedBitmapWidth = options.outWidth
        var pickedBitmapHeight = options.outHeight
        if (isPortrait) {
            // swap both
            val temp = pickedBitmapWidth
            pickedBitmapWidth = pickedBitmapHeight
            pickedBitmapHeight = temp
        }
        val pickedImageScale: Float = min(
            pickedBitmapWidth.toFloat() / maxWidth,
            pickedBitmapHeight.toFloat() / maxHeight
        )
        eBitamp = Bitmap.createScaledBitmap(
            tempPickedBitmap,
            (tempPickedBitmap!!.width / pickedImageScale).toInt(),
            (tempPickedBitmap.height / pickedImageScale).toInt(),
            false
        )
        var fout: FileOutputStream? = null
        // Stays null on success. It holds the exception only when outFile cannot be opened. Other
        // exceptions propagate.
        var result: FileNotFoundException? = null
        try {
            fout = FileOutputStream(outFile)
            eBitamp.compress(Bitmap.CompressFormat.JPEG, quality, fout)
        } catch ( e: FileNotFoundException ) {
            result = e
            val logger = Logger2.instance
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                logger.error("ImageUtils", logger.stackTraceOf(e))
            }
        } finally {
            // Close failures are only logged and do not change the returned value.
            try {
                fout?.close()
            } catch (ex: Exception) {
                val logger = Logger2.instance
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    logger.error("ImageUtils", logger.stackTraceOf(ex))
                }
            }
        }
        return result
    }


    //    This function takes a string path and decodes a bitmap from it. It then uses an ExifInterface to read the orientation of the image and create a matrix to rotate the bitmap to the correct orientation.
//    Lastly, it returns the rotated bitmap.
    fun decodeRotated(  path : String ) : Bitmap {
        // Decodes at full size with no scaling. Only the four plain rotations are applied;
        // mirrored or unknown orientations leave the bitmap as stored.
        val b = BitmapFactory.decodeFile(path)
        val orientation =
            ExifInterface(path)
                .getAttributeInt(
                    "Orientation",
                    1
                )
        val matrix =  Matrix()
        var rotateDegree = 0
        when (orientation) {
            ExifInterface.ORIENTATION_NORMAL -> rotateDegree = 0
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateDegree = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateDegree = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateDegree = 270
        }
        matrix.postRotate(rotateDegree.toFloat())
        return Bitmap
            .createBitmap(
                b,
                0,
                0,
                b.width,
                b.height,
                matrix,
                true
            )
    }



    /*
    This function takes two parameters "context" (type: Context) and "imagePath" (type: String?).
    If the imagePath is null, it throws an InvalidParameterException.
    Otherwise it rotates the image at imagePath according to its orientation, writing the result back to the same path.
    Then it saves the rotated bitmap to a new file in the cache directory of the provided context.
     */
    suspend fun saveRotatedCopy(context: Context, imagePath: String?): File {
        // Overwrites imagePath with its rotated version before copying. The cache name comes from
        // the path's hash, so the same path always reuses and overwrites one file, and the name
        // may contain a minus sign.
        if (imagePath == null) throw InvalidParameterException()
        val file = File(imagePath)

        val result = ImageRotationTask(file, imagePath).rotate()
        val outputFile = File(
            context.cacheDir,
            "tempfile${imagePath.hashCode()}.jpg"
        )
        return BitmapSaveTask(outputFile, result).execute()
    }

}
