/*
 * Ties the MIXPANEL provider type to a fresh MixpanelAnalytics tracker, built anew on each
 * createTracker call.
 */
package analytics.config

import app.analytics.AnalyticsProvider
import app.analytics.MixpanelAnalytics

class MixpanelConfig(
    val token: String
) : ConfigEntry {
    override fun getProvider(): ProviderType {
        return ProviderType.MIXPANEL
    }

    override fun createTracker(): AnalyticsProvider {
        return MixpanelAnalytics()
    }
}
