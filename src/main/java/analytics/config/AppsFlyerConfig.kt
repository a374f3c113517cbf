/*
 * Ties the APP_FLYER provider type to a fresh AppsFlyerTracker, built anew on each createTracker
 * call.
 */
package analytics.config

import app.analytics.AnalyticsProvider
import app.analytics.AppsFlyerTracker

class AppsFlyerConfig(
    val apiKey: String,
) : ConfigEntry {
    override fun getProvider(): ProviderType {
        return ProviderType.APP_FLYER
    }

    override fun createTracker(): AnalyticsProvider {
        return AppsFlyerTracker()
    }
}
