/*
 * Holds the client and driver language codes read from the JSON keys client_language and
 * driver_language. It also exposes normalized forms of both codes, which are worked out again on
 * each read.
 */
package hk.zenrotec.gogovanchat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanguageInfo(
        @Json(name = "client_language")
        val clientLanguage: String,
        @Json(name = "driver_language")
        val driverLanguage: String) {

    companion object {
        const val NORMALIZED_ENGLISH = "en"
        const val NORMALIZED_CHINESE = "yue"

        /**
         * The prefix match is case-sensitive, so "en-US" gives "en" and "zh-HK" gives "yue", while
         * "EN" or "fr" come back unchanged.
         */
        private fun normalizeLanguageCode(languageCode: String): String {
            return if (languageCode.startsWith("en")) {
                NORMALIZED_ENGLISH
            } else if (languageCode.startsWith("zh")) {
                NORMALIZED_CHINESE
            } else {
                languageCode
            }
        }
    }

    val normalizedClientLanguage: String
        get() = normalizeLanguageCode(clientLanguage)

    val normalizedDriverLanguage: String
        get() = normalizeLanguageCode(driverLanguage)
}
