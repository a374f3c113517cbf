package app.util4

import android.graphics.Typeface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TextLoaderKt {
    suspend fun loadText(
        typeface: String
    ) : Any {
        // Builds the Typeface on the IO dispatcher. The result is returned typed as Any.
        return withContext(
            CoroutineScope(
                Dispatchers.IO
            ).coroutineContext
        ) {
            Typeface.create(typeface, Typeface.NORMAL)
        }
    }
}
