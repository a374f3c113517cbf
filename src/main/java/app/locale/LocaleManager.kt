/*
 * Tracks the app's current locale: construction and every update read the first locale of the
 * context's configuration into currentLocale. updateLocale applies a language tag app-wide before
 * re-reading it.
 */
package app.locale

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.protocol.LocalizationProtocol
import java.util.Locale

class LocaleManager(
  config: LocalizationConfig,
  context: Context,
) {
  val localizationProtocol = LocalizationProtocol(10)

  var currentLocale: Locale? = null

  init {
    update(context)
  }

  /** Makes [localeTag] the app's language and records the locale that results. */
  fun updateLocale(context: Context, localeTag: String) {
    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(localeTag))
    update(context)
  }

  fun update(context: Context) {
    val rawLocaleList = context.resources.configuration.locales
    // Only the first, highest-priority locale is kept. Nothing is written when it equals the
    // stored one.
    val language = LocaleListCompat.wrap(rawLocaleList)[0]
    if (language != currentLocale) {
      currentLocale = language
    }
  }
}
