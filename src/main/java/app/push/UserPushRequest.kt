/*
 * Builds an authenticated, cacheable, asynchronous API request with no extra headers. The URL is
 * fixed once when the request is constructed, and the JSON body is rebuilt on each getBody call.
 */
package app.push

import api.ApiRequest
import bitmappool.PushData
import bitmappool.PushDeviceInfo
import com.google.gson.JsonObject
import endpoints.ApiEndpoint
import net.brimeza.SyncMode
import util.encode
import util.toRequestBody
import zj.S_2

/**
 * Sends this device's manufacturer and OS to the push update endpoint of a user.
 */
class UserPushRequest(
    pushData: PushData,
    private val deviceInfo: PushDeviceInfo,
    override val userId: String?
) : ApiRequest {

    /**
     * The arguments fill the endpoint template in order: the encoded userId, the channel as given,
     * then the encoded event. A null userId passes null into the first slot.
     */
    override val url: String = pushData.let {
        ApiEndpoint.USERS_USERID_PUSH_UPDATE.publicUrl().format(userId?.encode(), it.channel, it.event.encode())
    }

    override val isAuthenticated: Boolean = true
    override val isDebug: Boolean = false
    override val headers: Map<String, String> = mapOf()
    override val charset: String? = null
    override val isCacheable: Boolean = true
    override val priority: SyncMode = SyncMode.DEFAULT
    override val isSecure: Boolean = true
    override val isRequired: Boolean = true
    override val isAsync: Boolean = true

    /**
     * The whole body is two string properties, device_manufacturer and device_os, read from
     * deviceInfo at call time and turned into a request body.
     */
    override fun getBody(): S_2 {
        val body = JsonObject().apply {
            addProperty("device_manufacturer", deviceInfo.manufacturer)
            addProperty("device_os", deviceInfo.os)
        }
        return body.toRequestBody()
    }
}
