package app.landing

import app.dialog2.ChatErrorHandler
import hk.zenrotec.gogodriver.landing.LandingActivity

/**
 * Updates the couriers blacklist and reports any failure.
 */
class CourierBlacklistUpdater(
  private val activity: LandingActivity
) {
  suspend operator fun invoke() {
    try {
      activity.deliveryOrderRepository.updateCouriersBlacklist()
    } catch (e: Exception) {
      ChatErrorHandler.reportError(activity.exceptionHandler, e)
    }
  }
}
