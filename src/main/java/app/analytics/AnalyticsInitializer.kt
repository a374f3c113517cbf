/*
 * Builds one tracker per analytics platform in the config and fans events, purchases and language
 * out to them. Construction runs in three steps: create every tracker keyed by its provider,
 * initialize each, then hand Braze's device id to AppsFlyer as custom data when both exist. Later
 * calls walk the map in config order, and event and language calls can take a filter on the
 * provider key.
 */
package app.analytics

import analytics.config.ConfigEntry
import analytics.config.ProviderType
import android.app.Application
import android.util.Log
import com.appsflyer.AppsFlyerLib
import java.math.BigDecimal
import org.json.JSONObject

/**
 * The analytics hub: one tracker per platform of the config, each event, purchase and language
 * fanned out to every one of them (or to those a filter lets through).
 */
class AnalyticsInitializer(config: AnalyticsConfig, context: Application) {
    /**
     * Insertion order is config order; a second entry for the same provider replaces the first
     * tracker.
     */
    val providers = LinkedHashMap<ProviderType, AnalyticsProvider>()

    init {
        Log.v("u0", "init()")
        for (configEntry in config.supportedConfigs as List<*>) {
            val entry = configEntry as ConfigEntry
            providers.put(entry.getProvider(), entry.createTracker())
        }
        // Runs only after every tracker exists; with a duplicated provider, the surviving tracker
        // is initialized once per entry.
        for (configEntry in config.supportedConfigs) {
            providers.get((configEntry as ConfigEntry).getProvider())?.initialize(config, context)
        }
        val brazeTracker = providers.get(ProviderType.BRAZE) as? BrazeTracker
        if (brazeTracker != null) {
            val deviceId: String? = brazeTracker.tracker.deviceId
            // Skipped when Braze has no device id yet or AppsFlyer is not configured.
            if (deviceId != null && providers.get(ProviderType.APP_FLYER) is AppsFlyerTracker) {
                AppsFlyerLib.getInstance().setAdditionalData(mapOf<String, Any>("customData" to deviceId))
            }
        }
    }

    fun trackEvent(eventName: String, properties: JSONObject) {
        trackEventOnPlatforms(eventName, properties, null)
    }

    fun trackEventOnPlatforms(eventName: String, properties: JSONObject, function: ((Any?, Any?) -> Any?)?) {
        Log.v("u0", "trackEvent() " + eventName + " " + properties)
        for (entry in providers.entries) {
            // A null filter passes every platform; otherwise it gets (provider, event name) and
            // must return a Boolean, or the cast throws.
            if (if (function != null) function.invoke(entry.key, eventName) as Boolean else true) {
                Log.v("u0", "trackEvent() platform=" + entry.key + " newEventName=" + eventName)
                entry.value.trackEvent(eventName, properties)
            }
        }
    }

    fun trackPurchase(name: String, currency: String, price: BigDecimal) {
        Log.v("u0", "trackPurchase() " + name + " " + currency + " " + price + " x 1")
        // Purchases take no filter and reach every platform.
        for (provider in providers.values) {
            provider.trackPurchase(name, currency, price)
        }
    }

    fun setLanguageOnPlatform(language: String, platformFilter: ((Any?) -> Any?)?) {
        Log.v("u0", "setLanguage() " + language)
        for (entry in providers.entries) {
            // A null filter passes every platform; a non-null one gets the provider key and must
            // return a Boolean.
            if (platformFilter != null && !(platformFilter.invoke(entry.key) as Boolean)) {
                continue
            }
            entry.value.setLanguage(language)
        }
    }
}
