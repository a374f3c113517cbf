/*
 * Forwards user profile fields, purchases, custom attributes and flattened events to the Braze
 * SDK. initialize must run first, since it sets the lateinit tracker that every other method uses,
 * and currentUser is read through it on each access. updateUser switches the Braze user before
 * setting fields, so name, phone and email land on that user. Super properties are only collected
 * in the attributes map.
 */
package app.analytics

import analytics.config.ProviderType
import android.app.Application
import app.binding.adapters.JsonFlattener
import app.util.MultiLambda
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.BrazeUser
import com.braze.models.outgoing.BrazeProperties
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Locale

/**
 * International dialling prefixes by ISO country code, put in front of the phone numbers sent to
 * Braze (the markets the app serves and their neighbours).
 */
private val countryDialCodes: Lazy<Map<String, String>> = lazy {
    mapOf(
        "HK" to "+852", "MO" to "+853", "CN" to "+86", "TW" to "+886", "SG" to "+65",
        "MY" to "+60", "VN" to "+84", "TH" to "+66", "PH" to "+63", "ID" to "+62",
        "IN" to "+91", "KR" to "+82", "JP" to "+81",
    )
}

class BrazeTracker : AnalyticsProvider {

    lateinit var tracker: Braze
    val currentUser: BrazeUser?
        get() = tracker.currentUser

    /**
     * Insertion-ordered store filled by updateSuperProperty; null values are kept as the string
     * "null" because entries must be non-null.
     */
    val attributes = LinkedHashMap<String, Any>()

    override fun initialize(config: AnalyticsConfig, context: Application) {
        tracker = Braze.getInstance(context)
        context.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    }

    override fun identify(distinctId: String) {
    }

    override fun updateUser(user: User, onMore: MultiLambda) {
        onMore(ProviderType.BRAZE)
        val distinctId = user.distinctId
        // With a null or empty id the Braze user is not changed, so the fields below go to
        // whatever user is current.
        if (!distinctId.isNullOrEmpty()) {
            tracker.changeUser(distinctId)
        }

        user.name?.let {
            currentUser?.setFirstName(it)
        }
        val phone = user.phoneNumber
        val countryCode = user.country
        if (phone != null) {
            currentUser?.let { brazeUser ->
                // Blank numbers are sent empty; otherwise the country's dialling prefix is put in front.
                brazeUser.setPhoneNumber(buildString {
                    if (!phone.isBlank()) {
                        // Lookup is by upper-cased code, and a null or unlisted country gives no
                        // prefix. Example: country "sg", phone "91234567" sends "+6591234567".
                        val countryPrefix = countryDialCodes.value[countryCode?.uppercase(Locale.ROOT)] ?: ""
                        append(countryPrefix)
                        append(phone)
                    }
                })
                // The alias keeps the country code as given and has no dialling prefix, e.g.
                // "sg91234567"; it is added even for a blank phone.
                brazeUser.addAlias(
                    "${countryCode.orEmpty()}${phone}",
                    "phone_number"
                )
            }
        }

        user.email?.let {
            currentUser?.setEmail(it)
        }
    }

    override fun setLanguage(language: String) {
        currentUser?.setLanguage(language)
    }

    override fun trackPurchase(name: String, currency: String, price: BigDecimal) {
        // Logs each purchase with quantity 1.
        tracker.logPurchase(name, currency, price, 1)
    }

    override fun updateSuperProperty(value: Any?, name: String) {
        attributes[name] = value ?: "null"
    }

    override fun setUserProperty(value: Any?, name: String) {
        // Separate branches pick the typed setCustomUserAttribute overload; null and any other
        // type are ignored.
        when (value) {
            is Boolean -> {
                currentUser?.setCustomUserAttribute(name, value)
            }

            is Int -> {
                currentUser?.setCustomUserAttribute(name, value)
            }

            is Long -> {
                currentUser?.setCustomUserAttribute(name, value)
            }

            is Float -> {
                currentUser?.setCustomUserAttribute(name, value)
            }

            is Double -> {
                currentUser?.setCustomUserAttribute(name, value)
            }

            is String -> {
                currentUser?.setCustomUserAttribute(name, value)
            }
        }
    }

    override fun trackEvent(eventName: String, properties: JSONObject) {
        val brazeEventProperties = BrazeProperties()
        // Nested values are flattened through JsonFlattener into individual Braze properties.
        properties.keys().forEach { key ->
            JsonFlattener.flattenProperty(key, properties.get(key)) { name, value ->
                brazeEventProperties.addProperty(name, value)
            }
        }
        tracker.logCustomEvent(eventName, brazeEventProperties)
    }

    override fun flush() {
        // Asks Braze to send queued data now.
        tracker.requestImmediateDataFlush()
    }
}
