package app.settings

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import hk.zenrotec.gogodriver.R
import java.util.Locale
import util.currency.CurrencyLocale

/**
 * The app languages a driver can choose. [code] is the value saved under "user_language" and the
 * position of the language in the language picker; [labelRes] is the language's own name.
 */
enum class AppLocale(val code: Int, override val locale: Locale, @StringRes val labelRes: Int) : CurrencyLocale {
    ENGLISH(0, Locale("en", "HK"), R.string.language_english),
    TRADITIONAL_CHINESE(1, Locale("zh", "HK"), R.string.language_traditional_chinese);

    companion object {
        /** The language with [code], or null when no language has it. */
        @JvmStatic
        fun fromCode(code: Int): AppLocale? = values().firstOrNull { it.code == code }

        /**
         * The language saved by the driver; when none is saved, the device language decides:
         * Chinese gives TRADITIONAL_CHINESE and any other language ENGLISH.
         */
        @JvmStatic
        fun current(context: Context): AppLocale {
            // The app's preferences file (app.util4.getAppPreferences opens the same one; read
            // here directly so that this enum compiles without the app utilities).
            val saved = context.getSharedPreferences("gogovandriver_pref", Context.MODE_PRIVATE)
                .getInt("user_language", -1)
            fromCode(saved)?.let { return it }
            val system = Resources.getSystem().configuration.locales[0]
            return if (system.language == "zh") TRADITIONAL_CHINESE else ENGLISH
        }

        @JvmStatic
        fun fromContext(context: Context): AppLocale = current(context)

        @JvmStatic
        fun from(context: Context): AppLocale = current(context)

        @JvmStatic
        fun getCurrentLocale(context: Context): AppLocale = current(context)
    }
}
