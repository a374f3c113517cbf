package app.landing

import hk.zenrotec.gogodriver.landing.LandingActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the orders that the driving-mode view model loaded for the driver: each one opens the
 * order details as accepted by driving mode.
 * Launched by [LaunchLandingJobsAction] (as its fourth job) while the landing screen is resumed;
 * each value goes to [LandingEventCollector] kind 5. Suspends until cancelled. The completion slot
 * of the release build's constructor is kept for that caller (it passes null) and not used.
 */
@Suppress("UNUSED_PARAMETER")
class FourthLandingJob(
    private val activity: LandingActivity,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.dashboardViewModel.orderDetailsFlow.collect(LandingEventCollector(activity, 5))
    }
}
