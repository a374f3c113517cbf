package localization

import java.util.Locale

/** Codes of a locale as the app's servers name languages in their localized-name maps. */
object LocaleCodes {
    /** The locale's language code, for example "en" for en_HK and "zh" for zh_HK. */
    @JvmStatic
    fun languageCode(locale: Locale): String = locale.language
}
