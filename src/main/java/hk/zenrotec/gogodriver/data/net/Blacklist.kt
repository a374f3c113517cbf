/*
 * Holds user IDs read from or written under the JSON key user_ids.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json

data class Blacklist(
        @Json(name = "user_ids")
        val blacklistUsers: List<String>? = emptyList()
)
