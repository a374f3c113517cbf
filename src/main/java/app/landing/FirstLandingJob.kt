package app.landing

import driver.pusher.PusherConnector2
import hk.zenrotec.gogodriver.landing.LandingActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the realtime channel's auto-picked order updates: one picked for this driver loads the
 * order's details through the driving-mode view model.
 * Launched by [LaunchLandingJobsAction] (as its first job) while the landing screen is resumed;
 * each value goes to [LandingEventCollector] kind 2. Suspends until cancelled. The completion slot
 * of the release build's constructor is kept for that caller (it passes null) and not used.
 */
@Suppress("UNUSED_PARAMETER")
class FirstLandingJob(
    private val activity: LandingActivity,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.pusher as PusherConnector2).orderAutoPickedUpdates.collect(LandingEventCollector(activity, 2))
    }
}
