package app.landing

import hk.zenrotec.gogodriver.landing.LandingActivity

/**
 * Collects the driver home view model's roster alert flow into the landing activity.
 */
class ChatFlowCollector(
  private val activity: LandingActivity
) {
  suspend operator fun invoke() {
    activity.driverOrdersViewModel
      .rosterEvent
      .collect(LandingEventCollector(activity, 12))
  }
}
