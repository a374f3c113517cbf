// Stands in for the Sendbird Chat SDK's GroupChannelCreateParams, which no registry serves.
package com.sendbird.android.params

class GroupChannelCreateParams {
    var isDistinct: Boolean = false
    var isPublic: Boolean = false
    var isSuper: Boolean = false
    var userIds: List<String> = emptyList()
    var channelUrl: String? = null
    var name: String? = null
}
