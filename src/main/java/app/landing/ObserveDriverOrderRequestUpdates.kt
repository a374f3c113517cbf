/*
 * For each order-request event, refreshes driver status only when currentOrderId equals UNSET_ID,
 * meaning no current order, then always vibrates.
 */
package app.landing

import driver.pusher.PusherConnector2
import hk.zenrotec.gogodriver.landing.LandingActivity

suspend fun LandingActivity.observeDriverOrderRequestUpdates() {
    (pusher as PusherConnector2).driverOrderRequestUpdates.collect { event ->
        if (LandingActivity.UNSET_ID == dashboardViewModel.currentOrderId()) {
            getDriverStatus()
        }
        vibrate()
    }
}
