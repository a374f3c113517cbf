package app.landing

import hk.zenrotec.gogodriver.landing.LandingActivity
import driver.pusher.PusherConnector2

/**
 * Collects the pusher's driver mode flow into the landing activity.
 */
class DeliveryFlowCollector(
  private val activity: LandingActivity
) {
  suspend operator fun invoke() {
    activity.pusher
      .let { it as PusherConnector2 }
      .driverModeFlow
      .collect(LandingEventCollector(activity, 10))
  }
}
