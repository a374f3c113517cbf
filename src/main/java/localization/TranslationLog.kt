package localization

import android.util.Log

/** Log lines of the translation layer that routes resource lookups through translations. */
object TranslationLog {
    private const val TAG = "Translation"

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun error(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }
}
