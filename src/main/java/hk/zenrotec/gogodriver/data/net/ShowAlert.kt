/*
 * Holds the single boolean read from or written to the JSON key show_alert.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
public data class ShowAlert(
        @Json(name = "show_alert")
        public val showAlert: Boolean
)
