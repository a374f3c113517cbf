package app.landing

import hk.zenrotec.gogodriver.landing.LandingActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope

/**
 * Runs [LaunchLandingJobsAction] in a scope of its own: the landing screen's four collectors
 * (FirstLandingJob ... FourthLandingJob) start in it, and this returns once all of them end or
 * the caller is cancelled (launchWhenResumedCoroutine cancels them when the screen leaves RESUMED).
 */
suspend fun LandingActivity.launchLandingJobs() {
    val activity = this
    coroutineScope {
        suspendCoroutineUninterceptedOrReturn<Any?> { LaunchLandingJobsAction(activity, null).invoke(this, it) }
    }
}
