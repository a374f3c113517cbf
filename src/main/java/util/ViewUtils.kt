package util

import android.app.Activity
import android.content.Context
import android.view.View
import app.util4.findContentView
import app.util4.getPrimaryLocale
import java.util.Locale

/** View and locale helpers of the screens. */
object ViewUtils {

    /** The activity's content view, the parent its snackbars are shown over; null before setContentView. */
    @JvmStatic
    fun getRootView(activity: Activity): View? = findContentView(activity)

    /**
     * The display name of [locale], for example "English (Hong Kong)": written in that language
     * itself when [inOwnLanguage] is true, otherwise in the language [context] shows.
     */
    @JvmStatic
    fun localeDisplayName(context: Context, locale: Locale, inOwnLanguage: Boolean): String {
        val displayLocale = if (inOwnLanguage) locale else getPrimaryLocale(context.resources.configuration)
        return locale.getDisplayName(displayLocale)
    }
}
