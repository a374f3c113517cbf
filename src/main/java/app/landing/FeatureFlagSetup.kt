package app.landing

import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.driver.Driver
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The start-up feature-flag step for the stored driver (LocaleDriverTask; AppInitializer gives it
 * 3 s): initializes [manager] with the driver's id as the user key and resumes once the flags are
 * ready. Returns at once when the flags are ready already. [locale] is the user's locale the step
 * runs under; the manager takes no locale of its own.
 */
suspend fun initFeatureFlags(locale: Locale, manager: FeatureFlagManager, driver: Driver) {
    if (manager.isSplitReady) return
    suspendCancellableCoroutine<Unit> { continuation ->
        manager.initialize(driver.id.toString()) {
            if (continuation.isActive) continuation.resume(Unit)
        }
    }
}
