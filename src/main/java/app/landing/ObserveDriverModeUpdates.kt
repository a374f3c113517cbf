/*
 * Calls getDriverStatus for each driverModeUpdates emission, ignoring its payload; requires pusher
 * to be a PusherConnector2.
 */
package app.landing

import driver.pusher.PusherConnector2
import hk.zenrotec.gogodriver.landing.LandingActivity

suspend fun LandingActivity.observeDriverModeUpdates() {
    (pusher as PusherConnector2).driverModeUpdates.collect {
        getDriverStatus()
    }
}
