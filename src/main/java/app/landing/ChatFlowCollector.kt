package app.landing

import hk.zenrotec.gogodriver.landing.LandingActivity
import home.DriverHomeViewModel

/**
 * Collects the driver home view model's roster alert flow into the landing activity.
 */
class ChatFlowCollector(
  private val activity: LandingActivity
) {
  suspend operator fun invoke() {
    activity.driverOrdersViewModel.value
      .let { it as DriverHomeViewModel }
      .rosterAlertFlow
      .collect(LandingFlowCollector(activity, 12))
  }
}
