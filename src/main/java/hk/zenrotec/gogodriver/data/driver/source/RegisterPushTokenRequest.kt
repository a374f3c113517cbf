/*
 * Sends api.registerPushToken a body of "android", the getAndroidId value for the context and the
 * given token, and returns the raw Response.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.net.PushTokenBody
import app.util4.getAndroidId
import retrofit2.Response

internal suspend fun DriverRepository2.registerPushTokenRequest(token: String): Response<Unit> {
    val deviceId = getAndroidId(context)
    val body = PushTokenBody("android", deviceId, token)
    return api.registerPushToken(body)
}
