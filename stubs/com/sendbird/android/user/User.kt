// Stands in for the Sendbird Chat SDK's user (com.sendbird.android.user.User), which no registry
// serves.
package com.sendbird.android.user

import org.json.JSONObject

open class User(val userId: String, var nickname: String = "", var profileUrl: String = "") {
    override fun toString(): String = "User(userId=$userId, nickname=$nickname)"

    companion object {
        internal fun fromJson(json: JSONObject): User = User(
            json.optString("user_id"),
            json.optString("nickname"),
            json.optString("profile_url")
        )
    }
}
