/*
 * Suspends while collecting the assignment view model's view state, handing each value to
 * LandingEventCollector with index 9.
 */
package app.landing

import hk.zenrotec.gogodriver.landing.LandingActivity

/**
 * Delivery view state push flow.
 */
class ViewStateFlowCollector(
  private val activity: LandingActivity
) {
  suspend operator fun invoke() {
    activity.assignmentViewModel
      .viewState
      .collect(LandingEventCollector(activity, 9))
  }
}
