/*
 * Pushes one Unit into the activity's assignment event flow, suspending until emit returns.
 */
package app.landing

import hk.zenrotec.gogodriver.landing.LandingActivity

class DrivingModeEmitJob(
    private val activity: LandingActivity
) {
    suspend fun run() {
        activity.assignmentViewModel.assignmentEvents.emit(Unit)
    }
}
