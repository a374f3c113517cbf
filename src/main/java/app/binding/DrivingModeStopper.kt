/*
 * Turns driving mode off through the service's driver repository, retrying after a fixed pause
 * whenever an attempt throws. After a successful call it posts a notification that opens
 * LandingActivity, but only while the application is in the background; each outcome is logged
 * under one tag.
 */
package app.binding

import android.content.Intent
import app.driver2.NotificationData
import app.driver2.NotificationHelper
import app.log2.Logger2
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.pickorder.DrivingModeService
import kotlinx.coroutines.delay

class DrivingModeStopper(private val ctx: DrivingModeService) {
    // Tries up to [services] times, waiting [delay] ms after each failed attempt.
    suspend fun stopDrivingMode() {
        val services = 10
        val delay = 2000L
        val rethrow = false
        // If every attempt fails, ten attempts take about 20 seconds, since the pause also follows
        // the last failure.
        for (i in 0 until services) {
            try {
                val dmEnable = false // force disable
                // An exception here or from the notification goes to the catch block, and the next
                // pass repeats this call too.
                ctx.driverRepository.setDrivingMode(dmEnable, true)

                if ((ctx.applicationContext as ZenroTecDriverApplication).inForeground) {
                    Logger2.logWithTag("DrivingMode_Service", "at foreground, skip notify")
                } else {
                    NotificationHelper.showNotification(
                        NotificationData(
                            ctx.applicationContext,
                            ctx.applicationContext.getString(R.string.status_ready),
                            Intent(ctx.applicationContext, LandingActivity::class.java),
                            ctx.applicationContext.getString(R.string.dialog_message_do_you_want_accept)
                        )
                    )
                    Logger2.logWithTag("DrivingMode_Service", "notify success")
                }

                Logger2.logWithTag("DrivingMode_Service", "driving mode stopped")
                // Breaking here skips the pause, so a first-try success returns at once.
                break
            } catch (e: Exception) {
                if (rethrow && i >= services - 1) {
                    throw e
                }
            }

            delay(delay)
        }
    }
}
