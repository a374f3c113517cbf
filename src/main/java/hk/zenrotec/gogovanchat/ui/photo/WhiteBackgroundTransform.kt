/*
 * Glide bitmap transformation that flattens transparency onto white: it fills a pooled bitmap of
 * the source's size with white, then paints the source over it through a shader. The disk cache
 * key is a fixed ID string, so every instance shares one cache identity.
 */
package hk.zenrotec.gogovanchat.ui.photo

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest
import java.util.concurrent.locks.ReentrantLock

/**
 * Transforms bitmap with transparent background into bitmap with
 * white background
 */
internal class WhiteBackgroundTransform: BitmapTransformation() {

    @SuppressLint("Recycle")
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Uses the source's own size and config, not outWidth and outHeight, so no scaling happens
        // here.
        val result = pool.get(
            toTransform.width,
            toTransform.height,
            toTransform.config
        )
        val canvas = Canvas(result)
        val mask = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = mask
        val rectangle = Rect(0, 0, result.width, result.height)
        val lock = ReentrantLock()
        lock.lock()
        return try {
            // White is drawn first so that semi-transparent source pixels blend over it.
            canvas.drawColor(android.graphics.Color.WHITE)
            canvas.drawRect(rectangle, paint)
            // Detaches the canvas from result before the bitmap is handed to Glide.
            canvas.setBitmap(null)
            result
        } finally {
            lock.unlock()
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    companion object {
        private const val ID = "hk.zenrotec.gogovanchat.ui.photo.NoAlphaTransform"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
