package analytics.config

import app.analytics.AnalyticsProvider
import app.analytics.BrazeTracker

/**
 * Config entry for the BRAZE provider. It carries no key: Braze is set up from the application
 * (ZenroTecDriverApplication builds its BrazeConfig).
 */
class KeylessAnalyticsConfig : ConfigEntry {
    override fun getProvider(): ProviderType {
        return ProviderType.BRAZE
    }

    /**
     * Builds a new tracker on every call.
     */
    override fun createTracker(): AnalyticsProvider {
        return BrazeTracker()
    }
}
