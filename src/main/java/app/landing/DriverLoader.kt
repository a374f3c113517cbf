package app.landing

import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.LandingActivity

/**
 * Loads the current driver into the landing activity; failures go to the crash reporter.
 */
class DriverLoader(
  private val activity: LandingActivity
) {
  suspend operator fun invoke() {
    runCatching {
      CurrentDriver.getDriver()?.let {
        activity.showPaymentExpiringAlert(it)
      }
    }.onFailure {
      activity.crashReporter.logException(it)
    }
  }
}
