/*
 * Chooses one landing menu resource and sets it on the holder's buttonIcon, checking the bulletin
 * board flag first, then the dashboard flag, then the current driver's type.
 */
package app.landing

import hk.zenrotec.gogodriver.R
import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver

/**
 * Chooses the dashboard button icon from feature flags, the locale's country and the driver type.
 */
class DashboardMessageTask(
  private val holder: EndpointButtonController
) {
  suspend operator fun invoke() {
    val description = holder.buttonIcon
    val flagsManager = holder.featureFlagManager

    val noticeBoardConfig = flagsManager.getFlag(FeatureFlag.BULLETIN_BOARD)

    // A missing or off flag, or a country other than HK, falls through to the checks below.
    if (noticeBoardConfig?.isOn() == true &&
      holder.configManager.language.locale.country == "HK"
    ) {
      description.set(R.menu.menu_landing_bulletin_board)
      return
    }

    val dashboardV2Config = flagsManager.getFlag(FeatureFlag.DASHBOARD_V2)

    val string = when {
      dashboardV2Config?.isOn() == true ->
        R.menu.menu_landing_dashboard
      // A null current driver yields the other menu.
      CurrentDriver.getDriver()?.isDriver == true ->
        R.menu.menu_landing_driver
      else ->
        R.menu.menu_landing_other
    }
    description.set(string)
  }
}
