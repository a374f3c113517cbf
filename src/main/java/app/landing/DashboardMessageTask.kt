package app.landing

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

    if (noticeBoardConfig?.isOn() == true &&
      holder.configManager.language.locale.country == "HK"
    ) {
      description.set(2131689482)
      return
    }

    val dashboardV2Config = flagsManager.getFlag(FeatureFlag.DASHBOARD_V2)

    val string = when {
      dashboardV2Config?.isOn() == true ->
        2131689481
      CurrentDriver.getDriver()?.isDriver == true ->
        2131689480
      else ->
        2131689483
    }
    description.set(string)
  }
}
