package app.landing

import hk.zenrotec.gogodriver.data.driver.Driver
import java.util.Locale

/**
 * Runs the locale and driver step with the holder's feature flag manager and returns its result.
 */
class LocaleDriverTask(
  private val locale: Locale,
  private val holder: AppInitializer,
  private val driver: Driver
) {
  suspend operator fun invoke() =
    initFeatureFlags(locale, holder.featureFlagManager, driver)
}
