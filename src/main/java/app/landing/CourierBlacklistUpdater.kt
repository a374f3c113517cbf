package app.landing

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
      activity.exceptionHandler.handleException(e)
    }
  }
}
