package analytics.config

import app.analytics.AnalyticsProvider

/** One analytics platform's settings: which platform it is, and the tracker that reports to it. */
interface ConfigEntry {
    fun getProvider(): ProviderType

    fun createTracker(): AnalyticsProvider
}
