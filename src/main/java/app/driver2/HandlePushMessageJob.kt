/*
 * Routes one incoming push message: it first makes sure the app is initialized, then gives the
 * data to the Intercom push client, otherwise to Braze, and only when Braze declines it does
 * runtime.pushMessage run through the chat connector's initializeOnce.
 */
package app.driver2

import analytics.OneTimeInitializer
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver

class HandlePushMessageJob(
    private val runtime: DriverRuntime,
    private val message: RemoteMessage,
    private val application: ZenroTecDriverApplication
) {
    suspend fun run() {
        if (CurrentDriver.getDriver() == null) {
            // When no driver is loaded and initApp fails, the message is dropped.
            if (!runtime.initApp()) {
                return
            }
        }
        val pushClient = runtime.intercomConnector.pushClient
        val data = message.data
        if (pushClient.isIntercomPush(data)) {
            pushClient.handlePush(application, data)
        } else if (!BrazeFirebaseMessagingService.handleBrazeRemoteMessage(
                runtime.appContext, message
            )
        ) {
            (runtime.chatInterfaceConnector as OneTimeInitializer).initializeOnce { runtime.pushMessage(application, message) }
        }
    }
}
