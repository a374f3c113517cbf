package app.binding2

import android.content.Context
import app.util4.toLocaleTag
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import java.util.Locale

/**
 * Picks, from names the server sends keyed by locale tag (for example "en_hk", "zh_hk"), the one
 * for the app's current language: the exact locale tag first, then any key of the same language,
 * then the first name given.
 */
object LocalizedTextResolver {
    fun resolve(context: Context?, names: Map<String, String>): String {
        val locale = ZenroTecDriverApplication.instance.configManager.language.locale
        val tag = locale.toLocaleTag().lowercase(Locale.ROOT)
        return names.entries.firstOrNull { it.key.lowercase(Locale.ROOT) == tag }?.value
            ?: names.entries.firstOrNull {
                it.key.lowercase(Locale.ROOT).substringBefore("_") == locale.language
            }?.value
            ?: names.values.firstOrNull()
            ?: ""
    }
}
