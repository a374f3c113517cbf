/*
 * Collects the home view model's mode flow into an action collector of kind 25 with the given
 * preferences, suspending for as long as the flow runs.
 */
package app.landing

import android.content.SharedPreferences
import app.collect.ActionCollector
import app.order.item.DriverHomeViewModel
import hk.zenrotec.gogodriver.landing.LandingActivity

class PreferenceSyncJob(
    private val activity: LandingActivity,
    private val preferences: SharedPreferences
) {
    suspend fun run() {
        (activity.tutorialViewModel as DriverHomeViewModel).modeFlow.collect(
            ActionCollector(preferences, kind = 25)
        )
    }
}
