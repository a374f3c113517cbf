/*
 * Reruns launchLandingJobs on every entry to RESUMED; repeatOnLifecycle cancels it below RESUMED
 * and suspends until destroyed.
 */
package app.landing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.LandingActivity

suspend fun LandingActivity.launchWhenResumedCoroutine() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launchLandingJobs()
    }
}
