/*
 * Holds one advertisement's display content for Moshi; the JSON keys body, call_to_action, link,
 * image and open_external_browser map to differently named properties.
 */
package hk.zenrotec.ui.advertisement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null except isExternalBrowser, which defaults to false when its key
 * is absent.
 */
@JsonClass(generateAdapter = true)
data class AdvertisementItem(
        var id: String? = null,
        val title: String? = null,
        @Json(name = "body") val description: String? = null,
        @Json(name = "call_to_action") val actionText: String? = null,
        @Json(name = "link") val actionLink: String? = null,
        @Json(name = "image") val imageLink: String? = null,
        @Json(name = "open_external_browser") val isExternalBrowser: Boolean? = false,
        val icon: String? = null,
        val sponsor: String? = null
)
