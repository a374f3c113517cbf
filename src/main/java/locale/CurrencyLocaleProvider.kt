package locale

import android.content.Context
import app.settings.AppLocale

/**
 * Finds the app language (AppLocale, the app's CurrencyLocale) that a language tag or a context
 * stands for.
 */
object CurrencyLocaleProvider {

    /**
     * The app language whose locale has the language tag [tag] (for example "zh-HK"), or null when
     * no app language has it.
     */
    @JvmStatic
    fun localeFromTag(context: Context, tag: String): AppLocale? =
        AppLocale.values().firstOrNull { it.locale.toLanguageTag() == tag }

    /** The language the driver uses in [context] (AppLocale.current). */
    @JvmStatic
    fun getLocale(context: Context): AppLocale = AppLocale.current(context)

    /** The language the driver uses in [context] (AppLocale.current). */
    @JvmStatic
    fun localeOf(context: Context): AppLocale = AppLocale.current(context)
}
