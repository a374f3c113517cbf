/*
 * Passes user identity and flattened events to the AppsFlyer SDK singleton. initialize must run
 * first: it starts the SDK with the APP_FLYER key and sets context, which trackEvent reads.
 * Purchase, language, property and flush calls do nothing here.
 */
package app.analytics

import analytics.config.AppsFlyerConfig
import analytics.config.ProviderType
import android.app.Application
import android.provider.Settings
import app.binding.adapters.JsonFlattener
import app.util.MultiLambda
import com.appsflyer.AppsFlyerLib
import org.json.JSONObject
import java.math.BigDecimal

class AppsFlyerTracker : AnalyticsProvider {

    companion object {
        const val UNSET = 0
    }

    /**
     * Set only in initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Application

    override fun initialize(config: AnalyticsConfig, context: Application) {
        val conversionDataListener = AppsFlyerConversionListener()
        AppsFlyerLib.getInstance().setOneLinkCustomDomain("app.onelink.example")
        AppsFlyerLib.getInstance()
            .init((config.findConfig(ProviderType.APP_FLYER) as AppsFlyerConfig).apiKey, conversionDataListener, context)
        AppsFlyerLib.getInstance().start(context)
        this.context = context

        val androidId = context.contentResolver?.let { Settings.System.getString(it, Settings.Secure.ANDROID_ID) }
        // Null or empty ids are not sent.
        if (!androidId.isNullOrEmpty()) {
            AppsFlyerLib.getInstance().setAndroidIdData(androidId)
        }
    }

    override fun updateUser(user: User, onMore: MultiLambda) {
        // Reports this provider's type to onMore before the user ids are set.
        onMore(ProviderType.APP_FLYER)
        AppsFlyerLib.getInstance().setCustomerUserId(user.distinctId)
        AppsFlyerLib.getInstance().setUserEmails(user.email)
    }

    override fun identify(distinctId: String) {
    }

    override fun setLanguage(language: String) {
    }

    override fun trackPurchase(name: String, currency: String, price: BigDecimal) {
    }

    override fun setUserProperty(value: Any?, name: String) {
    }

    override fun updateSuperProperty(value: Any?, name: String) {
    }

    override fun trackEvent(eventName: String, properties: JSONObject) {
        val map = HashMap<String, Any?>()
        // Each top-level key is flattened into name/value pairs; a name produced twice keeps the
        // last value.
        properties.keys().forEach { key ->
            JsonFlattener.flattenProperty(key, properties.get(key)) { name, value ->
                map[name] = value
            }
        }
        AppsFlyerLib.getInstance().logEvent(context, eventName, map)
    }

    override fun flush() {
    }
}
