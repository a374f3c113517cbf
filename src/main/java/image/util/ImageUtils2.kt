/*
 * Shared image-loading helpers kept in a companion object, while the abstract class itself holds
 * no state. The bitmap configs depend on Build.VERSION.SDK_INT, read when the class loads.
 * getRequestManager binds one RequestManager to each ImageView through a view tag and an
 * attach-state listener. The other helpers are pure functions of their arguments.
 */
package image.util

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import android.widget.ImageView
import buffer.BufferSource
import java.io.Closeable
import kotlin.NoWhenBranchMatchedException
import request.RequestManager
import size.AmendmentOption
import size.AutofillState
import size.ComposeDestination

abstract class ImageUtils2 {

    companion object {
        /**
         * HARDWARE bitmaps exist from API 26. Older devices fall back to ARGB_8888.
         */
        val defaultBitmapConfig: Bitmap.Config =
            if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

        val bitmapConfigs = if (Build.VERSION.SDK_INT >= 26) {
            arrayOf<Bitmap.Config>(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        } else {
            arrayOf<Bitmap.Config>(Bitmap.Config.ARGB_8888)
        }

        val emptyBuffer: BufferSource = bytes.ByteStringBuilder(4, 0.toByte()).build()

        fun isAssetUri(uri: Uri): Boolean {
            return uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
        }

        /**
         * The first read is unlocked. The tag is read again inside synchronized(imageView), so
         * concurrent callers create one manager per view. The new manager is registered as the
         * attach listener before it is stored in the tag.
         */
        fun getRequestManager(imageView: ImageView): RequestManager {
            val tag = imageView.getTag(2131362076) as? RequestManager
            return tag ?: run {
                synchronized(imageView) {
                    val existing = imageView.getTag(2131362076) as? RequestManager
                    val result = existing ?: run {
                        val newManager = RequestManager(imageView)
                        imageView.addOnAttachStateChangeListener(newManager)
                        imageView.setTag(2131362076, newManager)
                        newManager
                    }
                    result
                }
            }
        }

        /**
         * The fragment, then the query, then the path are stripped before the last-dot extension
         * is taken. For example, "dir/photo.jpg?w=1#top" becomes "jpg". A name with no dot yields
         * an empty extension.
         */
        fun getMimeType(map: MimeTypeMap, url: String?): String? {
            if (url == null || url.isBlank()) return null
            var cleaned = url.substringBefore('#')
            cleaned = cleaned.substringBefore('?')
            cleaned = cleaned.substringAfterLast('/', cleaned)
            cleaned = cleaned.substringAfterLast('.', "")
            return map.getMimeTypeFromExtension(cleaned)
        }

        /**
         * An AmendmentOption yields its own value. Any other state maps destination ordinal 0 to
         * Int.MIN_VALUE and ordinal 1 to Int.MAX_VALUE, and throws for any other ordinal.
         */
        fun resolveSize(state: AutofillState, destination: ComposeDestination): Int {
            return when (state) {
                is AmendmentOption -> state.value
                else -> {
                    when (destination.ordinal) {
                        0 -> Integer.MIN_VALUE
                        1 -> Integer.MAX_VALUE
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }

        /**
         * Runtime exceptions are rethrown, while checked ones such as IOException are dropped.
         */
        fun closeQuietly(closeable: Closeable) {
            try {
                closeable.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
            }
        }
    }
}
