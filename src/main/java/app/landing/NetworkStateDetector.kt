/*
 * Nests a broadcast receiver in the interface that keeps the held service's locationDisabled flag
 * matched to its location check.
 */
package app.landing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

interface NetworkStateDetector {

    /**
     * Updates the location-disabled flag whenever the location settings change.
     */
    class LocationStateReceiver(
        private val service: NetworkStateDetector2
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // The check is negated because the flag means disabled, and the intent's contents are
            // never read.
            service.locationDisabled.set(!service.locationUtil.isLocationEnabled())
        }
    }
}
