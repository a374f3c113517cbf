package app.landing

import driver.pusher.PusherConnector2
import hk.zenrotec.gogodriver.landing.LandingActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the realtime channel's matching-failed updates: each one is handed to the driving-mode
 * view model as a lost match.
 * Launched by [LaunchLandingJobsAction] (as its third job) while the landing screen is resumed;
 * each value goes to [LandingEventCollector] kind 4. Suspends until cancelled. The completion slot
 * of the release build's constructor is kept for that caller (it passes null) and not used.
 */
@Suppress("UNUSED_PARAMETER")
class ThirdLandingJob(
    private val activity: LandingActivity,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.pusher as PusherConnector2).orderMatchingFailedUpdates.collect(LandingEventCollector(activity, 4))
    }
}
