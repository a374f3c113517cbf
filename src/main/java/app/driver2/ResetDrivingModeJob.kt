/*
 * Turns driving mode off in response to a push action. When the app is in the background and a
 * driver was present, it also posts a notification titled with the action that opens
 * LandingActivity.
 */
package app.driver2

import android.content.Intent

import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.LandingActivity

class ResetDrivingModeJob(
    private val services: DriverRuntime,
    private val application: ZenroTecDriverApplication,
    private val data: Map<String, String>,
    private val action: String
) {
    suspend fun run() {
        // The driver is read before setDrivingMode runs; if either call throws, the job stops
        // without notifying.
        val driver = try {
            val driver = CurrentDriver.getDriver()
            services.driverRepository2.setDrivingMode(false, true)
            driver
        } catch (e: Exception) {
            return
        }
        // Any failure while building or posting the notification is swallowed.
        try {
            if (!application.inForeground && driver != null) {
                // The body field becomes the text; if it is missing, the action is used as the
                // text too.
                val message = data.get("body")
                val resultIntent = Intent(services.appContext, LandingActivity::class.java)
                NotificationHelper.showNotification(
                    data = NotificationData(
                        services.appContext,
                        action,
                        resultIntent,
                        if (message != null) {
                            message
                        } else {
                            action
                        },
                        LandingActivity::class.java,
                        false
                    )
                )
            }
        } catch (e: Exception) {
        }
    }
}
