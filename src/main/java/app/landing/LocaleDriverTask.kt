package app.landing

import com.google.android.gms.internal.measurement.A1_2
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
    A1_2.c(locale, holder.featureFlagManager, driver)
}
