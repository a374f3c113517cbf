/*
 * Calls getDriverStatus on every orderAssignedUpdates emission; the cast requires pusher to be a
 * PusherConnector2.
 */
package app.landing

import driver.pusher.PusherConnector2
import hk.zenrotec.gogodriver.landing.LandingActivity

suspend fun LandingActivity.observeOrderAssignedUpdates() {
    (pusher as PusherConnector2).orderAssignedUpdates.collect {
        getDriverStatus()
    }
}
