/*
 * Pairs an optional advertisement id with an optional string-keyed map of its items.
 */
package hk.zenrotec.ui.advertisement

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertisementObject(
        val id: String? = null,
        val localizedItems: Map<String, AdvertisementItem>? = null
)
