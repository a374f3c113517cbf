/*
 * Sends analytics calls to Split: super properties gather in a map and are merged into every
 * tracked event, which is tracked and flushed at once. initialize must run first, because it sets
 * application, client and the super-property map that the other methods read. identify swaps the
 * shared Split client for one keyed to the new user. Language, purchase, flush and user-property
 * calls do nothing.
 */
package app.analytics

import analytics.config.ProviderType
import analytics.config.SplitConfig
import android.app.Application
import android.util.Log
import app.binding.adapters.JsonFlattener
import app.split.config.SplitCoreConfig
import app.split.config.SplitInitializer
import app.split.config.SplitTrackConfig
import app.util.MultiLambda
import java.math.BigDecimal
import org.json.JSONObject
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.api.Key

class SplitAnalytics : AnalyticsProvider {
    override fun initialize(config: AnalyticsConfig, context: Application) {
        application = context
        val dass = config.findConfig(ProviderType.SPLIT) as SplitConfig
        // Only the tracking key is taken from the Split config; the other two arguments are null.
        val coreConfig = SplitCoreConfig(
            null,
            null,
            SplitTrackConfig(keyApi = dass.splitCoreConfig.keyApi)
        )
        SplitInitializer.initialize(context, coreConfig, null)
        // client is the SplitInitializer object itself, so its client and config are shared state.
        client = SplitInitializer
        superProperties = mutableMapOf<String, Any>()
    }

    override fun updateSuperProperty(value: Any?, name: String) {
        // A null value is skipped, so an earlier value stored under the same name stays.
        if (value != null)
            superProperties[name] = value
    }

    override fun setLanguage(language: String) {
    }

    override fun trackPurchase(name: String, currency: String, price: BigDecimal) {
    }

    override fun setUserProperty(value: Any?, name: String) {
    }

    override fun updateUser(user: User, onMore : MultiLambda) {
        onMore(ProviderType.SPLIT)
        updateSuperProperty(user.id, "user_account_id")
        // An empty distinctId falls back to the id last passed to identify; while that is null,
        // nothing is stored.
        updateSuperProperty(user.distinctId.ifEmpty { distinctId }, "distinct_user_account_id")
        user.name?.also {
            updateSuperProperty(it, "name")
        }
        user.phoneNumber?.also {
            updateSuperProperty(it, "tel no.")
        }
        user.email?.also {
            updateSuperProperty(it, "email")
        }
    }

    override fun flush() {
        // do nothing
    }

    override fun trackEvent(eventName: String, properties: JSONObject) {

        val propertyMap = mutableMapOf<String, Any>()
        properties.keys().forEach {

            // Nested values are flattened into separate entries; the cast holds because
            // mutableMapOf returns a LinkedHashMap.
            JsonFlattener.flattenProperty(it, properties.get(it)) { name, value ->
                (propertyMap as LinkedHashMap<String, Any?>)[name] = value
            }
        }
        val splitCore = client
        // On a name clash the event's property wins: super "name"="A" and event "name"="B" send
        // "B".
        val propertyJson = superProperties + propertyMap
        splitCore.client.track(eventName, propertyJson)
        splitCore.client.flush()
    }

    private lateinit var client: SplitInitializer
    private var application: Application? = null
    var distinctId: String? = null
    override fun identify(distinctId: String) {
        this.distinctId = distinctId
       // Before initialize, distinctId is still stored but the client is left unchanged.
       application?.let {
           val config = client.config
           if (config == null) {
               Log.w("SplitCoreClient", "Split has not been inited when resetting user key.")
           } else if (config.userKey == distinctId) {
               Log.i("SplitCoreClient", "Resetting to same user key, ignoring!")
           } else {
               // The old client is destroyed and config cleared first; config gets the new key
               // only after the ready listeners are registered.
               client.client.destroy()
               client.config = null
               val nextConfig = config.withUserKey(distinctId)

               val key = Key(distinctId)
               val sdkConfig = client.buildSdkConfig(config)
               // The flag key is preferred; without flagConfig the track key is used, and the !!
               // throws if trackConfig is also null.
               val apiKey = config.flagConfig?.keyApi ?: config.trackConfig!!.keyApi
               val factory = SplitFactoryBuilder.build(apiKey, key, sdkConfig, it)

               SplitInitializer.client = factory.client()
               client.registerReadyListeners()
               client.config = nextConfig
               Log.d("SplitCoreClient", "Resetting User key to $distinctId.")
           }
       }
    }

    private lateinit var superProperties: MutableMap<String, Any>
}
