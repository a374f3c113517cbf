package localization

import android.content.Context
import android.content.ContextWrapper
import translation.TranslatingContextWrapper

object ResourceWrapping {
    /**
     * The translating wrapper that [context] already is or wraps, or null when there is none, so
     * a context is never routed through two translating layers.
     */
    @JvmStatic
    fun existingWrap(context: Context): Context? {
        var current: Context? = context
        while (current != null) {
            if (current is TranslatingContextWrapper) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
