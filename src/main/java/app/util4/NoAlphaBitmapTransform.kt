/*
 * Turns a bitmap opaque inside Glide by drawing it over white, so any transparent pixels blend
 * into white. The result keeps the source's size and config. outWidth and outHeight are ignored.
 * One fixed ID gives every instance the same disk cache key.
 */
package app.util4

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.Key as CacheKey
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class NoAlphaTransform : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A pooled bitmap is reused where possible; it gets the source dimensions, not the
        // requested ones.
        val result = pool[toTransform.width, toTransform.height, toTransform.config]

        // Because rect below matches the source size, the CLAMP shader maps source pixels one to
        // one and never needs clamping.
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = shader

        val rect = Rect(0, 0, result.width, result.height)

        ReentrantLock().withLock {
            Canvas(result).let {
                // White background so transparent areas end up opaque
                it.drawColor(Color.WHITE)
                it.drawRect(rect, paint)
                // Detaches the canvas from result before the bitmap is handed back to Glide.
                it.setBitmap(null)
            }
        }

        return result
    }

    /**
     * Glide mixes these bytes into its cache key, so results of this transform are cached apart
     * from other transforms.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    companion object {
        private val ID = "hk.zenrotec.gogodriver.containers.delivery.photo_viewer.view.NoAlphaTransform"
        /**
         * Glide's Key.CHARSET is used to encode the ID, so the digest bytes are the same on every
         * run.
         */
        private val ID_BYTES = ID.toByteArray(CacheKey.CHARSET)
    }
}
