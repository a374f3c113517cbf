package app.landing

import androidx.lifecycle.lifecycleScope
import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.landing.LandingActivity
import kotlinx.coroutines.launch

/**
 * When offline EPOD delivery is enabled, listens for saved EPOD submissions and shows the submission view.
 */
class EpodOfflineChecker(
  private val activity: LandingActivity
) {
  suspend operator fun invoke() {
    val flagsManager = activity.featureFlagManager

    val config = flagsManager.getFlag(FeatureFlag.DELIVERY_EPOD_OFFLINE)

    if (config?.isOn() == true) {
      activity.lifecycleScope.launch {
        activity.epodSubmissionRepository.onSaved
          .collect(LandingEventCollector(activity, 6))
      }

      activity.showEpodSubmissionFragment()
    }
  }
}
