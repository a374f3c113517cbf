/*
 * Registers a push token through the driver repository; if registration throws, the token is saved
 * locally instead, so no Exception escapes run.
 */
package app.driver2

import hk.zenrotec.gogodriver.push.FirebaseReceivingService

class RegisterPushTokenJob(
    private val service: FirebaseReceivingService,
    private val token: String
) {
    suspend fun run() {
        try {
            service.driverRepository2.registerPushToken(token)
        } catch (e: Exception) {
            // 如果註冊失敗，儲存到本地
            service.driverRepository2.savePushToken(token)
        }
    }
}
