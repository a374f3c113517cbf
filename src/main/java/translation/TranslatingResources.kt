package translation

import android.content.res.Resources

/**
 * Resources whose string lookups go through the downloaded translations first and fall back to
 * the packaged strings of [base]. Translations are keyed by the string resource's entry name.
 */
@Suppress("DEPRECATION")
class TranslatingResources(private val base: Resources) :
    Resources(base.assets, base.displayMetrics, base.configuration) {

    init {
        // This constructor leaves drawable classes named in XML (a progress bar's framework
        // drawable) to the system class loader; they are loaded with the app's loader instead,
        // which sees the framework's classes where the system loader may not. A device that
        // refuses the field keeps the system loader.
        runCatching {
            Resources::class.java.getDeclaredField("mClassLoader").apply { isAccessible = true }
                .set(this, TranslatingResources::class.java.classLoader)
        }
    }

    private fun translated(id: Int): String? = try {
        translations[base.getResourceEntryName(id)]
    } catch (e: NotFoundException) {
        null
    }

    override fun getText(id: Int): CharSequence = translated(id) ?: base.getText(id)

    override fun getText(id: Int, def: CharSequence?): CharSequence? =
        translated(id) ?: base.getText(id, def)

    override fun getString(id: Int): String = translated(id) ?: base.getString(id)

    override fun getString(id: Int, vararg formatArgs: Any?): String =
        translated(id)?.let { String.format(base.configuration.locales[0], it, *formatArgs) }
            ?: base.getString(id, *formatArgs)

    companion object {
        /** Downloaded translations for the current locale; empty until a download has happened. */
        @JvmStatic
        val translations: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    }
}
