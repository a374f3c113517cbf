/*
 * Holds translation wording and switches; translation and driver flags default to false.
 */
package hk.zenrotec.gogovanchat

data class TranslationConfig(
    val tipsDescription: String,
    val translateWording: String,
    val viewOriginalWording: String,
    val isTranslateEnable: Boolean = false,
    val isDriver: Boolean = false,
)
