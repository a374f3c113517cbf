package app.analytics

import analytics.config.MixpanelConfig
import analytics.config.ProviderType
import android.app.Application
import android.util.Log
import app.util.MultiLambda
import com.mixpanel.android.mpmetrics.MixpanelAPI
import java.math.BigDecimal
import org.json.JSONException
import org.json.JSONObject

/**
 * Forwards analytics calls to Mixpanel. Every other method reads analytics, so initialize must
 * have assigned it first; otherwise the lateinit access throws.
 */
class MixpanelAnalytics : AnalyticsProvider {
    private lateinit var analytics: MixpanelAPI
    override fun initialize(config: AnalyticsConfig, context: Application) {
        // If the lookup returns null or a config of another type, this cast throws.
        val dass = config.findConfig(ProviderType.MIXPANEL) as MixpanelConfig
        val token = dass.token
        // With a null token nothing is created and analytics is left as it was. Mixpanel keeps one
        // instance per token and application context, and creates none without the INTERNET
        // permission.
        if (token != null) {
            MixpanelAPI.getInstance(context, token, false, JSONObject(), null, false)?.let { analytics = it }
        }
    }

    override fun updateSuperProperty(value: Any?, name: String) {
        // Like the other calls here, this does nothing while tracking is opted out.
        if (!analytics.hasOptedOutTracking()) {
            // A null value removes name instead of storing it. For example, a null user id removes
            // "user_account_id".
            if (value == null) {
                analytics.unregisterSuperProperty(name)
            } else {
                try {
                    analytics.registerSuperProperties(JSONObject().put(name, value))
                } catch (e: JSONException) {
                    Log.e("MixpanelAPI.PIdentity", "Can't copy from one JSONObject to another", e)
                }
            }
        }
    }

    override fun setLanguage(language: String) {
    }

    override fun trackPurchase(name: String, currency: String, price: BigDecimal) {
    }

    override fun setUserProperty(value: Any?, name: String) {
        if (analytics.hasOptedOutTracking()) {
            return
        }
        try {
            // JSONObject.put throws for NaN or infinite numbers; that is reported and the property
            // is skipped.
            analytics.people.set(JSONObject().put(name, value))
        } catch (e: JSONException) {
            Log.e("MixpanelAPI.API", "set", e)
        }
    }

    override fun updateUser(user: User, onMore : MultiLambda) {
        // onMore is called before any property is set.
        onMore(ProviderType.MIXPANEL)
        updateSuperProperty(user.id, "user_account_id")
        // An empty distinctId falls back to the id Mixpanel currently holds.
        val id = user.distinctId.ifEmpty { analytics.distinctId }
        updateSuperProperty(id, "distinct_user_account_id")
        setUserProperty(id, "distinct_user_account_id")
        user.name?.also {
            setUserProperty(it, "name")
            // Name and email are sent under both a plain key and a "$"-prefixed key; phone number
            // only under the plain one. Null fields are skipped and never clear earlier values.
            setUserProperty(it, "\$name")
        }
        user.phoneNumber?.also {
            setUserProperty(it, "tel no.")
        }
        user.email?.also {
            setUserProperty(it, "email")
            setUserProperty(it, "\$email")
        }
    }

    override fun flush() {
        analytics.flush()
    }

    override fun trackEvent(eventName: String, properties: JSONObject) {
        if (analytics.hasOptedOutTracking()) {
            return
        }
        analytics.track(eventName, properties)
    }

    override fun identify(distinctId: String) {
        // Identifies the events and the people profile; switching from "abc" to "u42" tracks
        // $identify with $anon_distinct_id "abc". A '$device:' id is refused.
        if (!analytics.hasOptedOutTracking()) {
            analytics.identify(distinctId)
        }
    }
}
