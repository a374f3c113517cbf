package app.landing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.LandingActivity

/**
 * Runs [LaunchTwoJobsAction] each time the activity reaches the resumed state.
 */
class ResumedLaunchTask(
  private val activity: LandingActivity
) {
  suspend operator fun invoke() {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { LaunchTwoJobsAction(activity).invoke() }
  }
}
