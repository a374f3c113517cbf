package app.landing

import hk.zenrotec.gogodriver.landing.LandingActivity

/**
 * Collects the assignment view model's message flow into the landing activity.
 */
class MessageFlowCollector(
  private val activity: LandingActivity
) {
  suspend operator fun invoke() {
    activity.assignmentViewModel
      .messageFlow
      .collect(LandingEventCollector(activity, 11))
  }
}
