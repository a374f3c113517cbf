/*
 * Carries the channel IDs to send as a JSON list under channel_ids.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelsSubscriptionBody(
        @field:Json(name = "channel_ids")
        val channelIds: List<String>
)
