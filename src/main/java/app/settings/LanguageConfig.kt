/*
 * Holds a language and font scale; toString labels the pair Config.
 */
package app.settings

data class LanguageConfig(val language: AppLocale, val fontSize: Float) {
    override fun toString(): String {
        return "Config(language=$language, fontSize=$fontSize)"
    }
}
