package app.landing

import driver.pusher.PusherConnector2
import hk.zenrotec.gogodriver.landing.LandingActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the realtime channel's order participation updates: one with an order request id puts
 * the driving-mode view model into matching mode.
 * Launched by [LaunchLandingJobsAction] (as its second job) while the landing screen is resumed;
 * each value goes to [LandingEventCollector] kind 3. Suspends until cancelled. The completion slot
 * of the release build's constructor is kept for that caller (it passes null) and not used.
 */
@Suppress("UNUSED_PARAMETER")
class SecondLandingJob(
    private val activity: LandingActivity,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.pusher as PusherConnector2).orderParticipationUpdates.collect(LandingEventCollector(activity, 3))
    }
}
