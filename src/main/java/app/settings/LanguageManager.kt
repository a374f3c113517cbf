/*
 * Keeps the current language and font scale in fields, app preferences and configFlow.
 * saveLanguage updates the fields and preferences at once but emits to configFlow from a coroutine
 * in scope, so collectors see the new pair later.
 */
package app.settings

import android.content.Context
import app.locale.LocaleManager
import app.util4.getAppPreferences
import app.util4.toLocaleTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LanguageManager(
    currentLanguage: AppLocale,
    fontSize: Float,
    context: Context,
    val scope: CoroutineScope
) : ConfigManager {
    val configFlow: MutableStateFlow<LanguageConfig> =
        MutableStateFlow(LanguageConfig(currentLanguage, fontSize))
    override var language: AppLocale = currentLanguage
    var fontSize2: Float = fontSize

    fun saveLanguage(context: Context, newLanguage: AppLocale, newFontSize: Float) {
        language = newLanguage
        fontSize2 = newFontSize
        val languageCode = newLanguage.code
        context.getAppPreferences().edit().putInt("user_language", languageCode).apply()
        context.getAppPreferences().edit().putFloat("user_font_size", fontSize2).apply()
        // MutableStateFlow skips a value equal to its current one, so saving the same language and
        // size again emits nothing.
        scope.launch {
            configFlow.emit(LanguageConfig(newLanguage, newFontSize))
        }
    }

    fun changeLanguage(context: Context, newLanguage: AppLocale, localeManager: LocaleManager?): Boolean {
        // Same language: nothing is saved, no locale is applied and false is returned. Otherwise
        // the current font size is kept, and true is returned even when a null localeManager
        // applies no locale.
        if (language == newLanguage) {
            return false
        }
        saveLanguage(context, newLanguage, fontSize2)
        val locale = newLanguage.locale
        localeManager?.updateLocale(context, locale.toLocaleTag())
        return true
    }
}
