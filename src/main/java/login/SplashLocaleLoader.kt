/*
 * Passes the configured locale, featureFlagManager and null to A1_2.c, returning its result
 * unchanged.
 */
package login

import com.google.android.gms.internal.measurement.A1_2
import hk.zenrotec.gogodriver.login.SplashFragment

suspend fun SplashFragment.splashLocaleLoader(): Any = A1_2.c(
    configManager.getLanguage().locale,
    featureFlagManager,
    null
)
