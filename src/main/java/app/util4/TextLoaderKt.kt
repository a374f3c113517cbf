package app.util4

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * The app's image loader (NetModule's image loader; DriverRepository2 loads the driver's profile
 * photo through it).
 */
class TextLoaderKt {
    suspend fun loadText(
        url: String
    ) : Bitmap? {
        // Loads and decodes the image on the IO dispatcher; a failed download or an undecodable
        // image gives null.
        return withContext(
            Dispatchers.IO
        ) {
            try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
