package app.analytics

import android.app.Application
import java.math.BigDecimal
import app.util.MultiLambda
import org.json.JSONObject

/**
 * One analytics platform's tracker (Mixpanel, AppsFlyer, Split, Braze), as the analytics hub and
 * AnalyticsTracker drive it: set up once, then super properties, the user's identity and profile,
 * user properties, language, events and purchases, and a flush when the tracker is disposed.
 */
interface AnalyticsProvider {
    fun initialize(config: AnalyticsConfig, context: Application)

    fun flush()

    /** A property sent with every later event; note the value comes before the key. */
    fun updateSuperProperty(value: Any?, name: String)

    fun identify(distinctId: String)

    /** The user's profile; [onMore] adds the platform's own user properties. */
    fun updateUser(user: User, onMore: MultiLambda)

    fun setUserProperty(value: Any?, name: String)

    fun setLanguage(language: String)

    fun trackEvent(eventName: String, properties: JSONObject)

    fun trackPurchase(name: String, currency: String, price: BigDecimal)
}
