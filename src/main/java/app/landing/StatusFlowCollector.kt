package app.landing

import hk.zenrotec.gogodriver.landing.LandingActivity

/**
 * Collects the navigation signals into the landing activity.
 */
class StatusFlowCollector(
  private val activity: LandingActivity
) {
  suspend operator fun invoke() {
    activity.navigationHandler
      .navigationSignals
      .collect(LandingEventCollector(activity, 8))
  }
}
