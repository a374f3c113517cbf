/*
 * Ties the SPLIT provider type to a new SplitAnalytics tracker, which each createTracker call
 * creates with its distinct id already set.
 */
package analytics.config

import app.analytics.AnalyticsProvider
import app.analytics.SplitAnalytics
import app.split.config.SplitTrackConfig

class SplitConfig(
    val splitCoreConfig: SplitTrackConfig,
) : ConfigEntry {
    override fun getProvider(): ProviderType {
        return ProviderType.SPLIT
    }

    override fun createTracker(): AnalyticsProvider {
        return SplitAnalytics().also {
            // blank string instead of null as the distinct id
            it.distinctId = ""
        }
    }
}
