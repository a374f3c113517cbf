package app.analytics

import Ab.b0_2
import ac.k_2
import ac.o_2
import analytics.config.MixpanelConfig
import analytics.config.ProviderType
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import app.util.MultiLambda
import java.math.BigDecimal
import app.binding.adapters.V3_2
import org.json.JSONException
import org.json.JSONObject

/**
 * Forwards analytics calls to Mixpanel. Every other method reads analytics, so initialize must
 * have assigned it first; otherwise the lateinit access throws.
 */
class MixpanelAnalytics : AnalyticsProvider {
    private lateinit var analytics: o_2
    override fun initialize(config: AnalyticsConfig, context: Application) {
        // If the lookup returns null or a config of another type, this cast throws.
        val dass = config.findConfig(ProviderType.MIXPANEL) as MixpanelConfig
        val token = dass.token
        val optionsBuilder = x4.c_2(16, false)
        optionsBuilder.c = JSONObject()
        optionsBuilder.b = null
        val options = x4.e_2(optionsBuilder)
        var instance: o_2? = null
        // With a null token nothing is created and analytics is left as it was.
        if (token != null) {
            @Suppress("UNCHECKED_CAST")
            val instances = o_2.m as HashMap<String, MutableMap<Context, o_2>>
            // The instance map is shared, so lookup and insertion happen under its lock and two
            // threads with the same token end up with one instance.
            synchronized(instances) {
                val applicationContext = context.applicationContext
                // Created only on the first initialize and passed to every instance built below.
                if (o_2.o == null) {
                    o_2.o = o_2.n.F(context, "com.mixpanel.android.mpmetrics.ReferralInfo", null)
                }
                // One instance per token and application context
                var tokenInstances = instances[token]
                if (tokenInstances == null) {
                    tokenInstances = HashMap()
                    instances[token] = tokenInstances
                }
                // Keyed by the application context rather than the passed one, so any context of
                // the same app reuses one instance.
                instance = tokenInstances[applicationContext]
                if (instance == null) {
                    val packageManager = applicationContext.packageManager
                    val packageName = applicationContext.packageName
                    if (packageManager != null && packageName != null) {
                        // Without INTERNET permission no instance is created, so analytics is not
                        // assigned by this call.
                        if (packageManager.checkPermission("android.permission.INTERNET", packageName) != PackageManager.PERMISSION_GRANTED) {
                            V3_2.f(
                                "MixpanelAPI.ConfigurationChecker",
                                "Package does not have permission android.permission.INTERNET - Mixpanel will not work at all!"
                            )
                            if (V3_2.d(4)) {
                                Log.i(
                                    "MixpanelAPI.ConfigurationChecker",
                                    "You can fix this by adding the following to your AndroidManifest.xml file:\n<uses-permission android:name=\"android.permission.INTERNET\" />"
                                )
                            }
                        } else {
                            val referrerPreferences = o_2.o
                            val appContext = context.applicationContext
                            val appPackageName = appContext.packageName
                            val metaConfig = try {
                                val metaData = appContext.packageManager
                                    .getApplicationInfo(appPackageName, PackageManager.GET_META_DATA).metaData
                                // A missing meta-data bundle becomes an empty Bundle, so an app
                                // without meta-data still gets configured.
                                k_2(metaData ?: Bundle())
                            } catch (e: PackageManager.NameNotFoundException) {
                                // Failing to look up the app's own package aborts initialize with
                                // an unchecked exception.
                                throw RuntimeException("Can't configure Mixpanel with package name $appPackageName", e)
                            }
                            val created = o_2(applicationContext, referrerPreferences, token, metaConfig, options)
                            instance = created
                            o_2.f(context, created)
                            // Stored only after construction succeeds, so a failed constructor
                            // leaves no entry for this context.
                            tokenInstances[applicationContext] = created
                        }
                    } else {
                        V3_2.f(
                            "MixpanelAPI.ConfigurationChecker",
                            "Can't check configuration when using a Context with null packageManager or packageName"
                        )
                    }
                }
                // Runs on every call with a non-null token, whether the instance was new or
                // reused.
                o_2.b(context)
            }
        }
        // A call that produced no instance keeps any value assigned earlier.
        instance?.let { analytics = it }
    }

    override fun updateSuperProperty(value: Any?, name: String) {
        // Like the other calls here, this does nothing while e() returns true.
        if (!analytics.e()) {
            val identity = analytics.g
            synchronized(identity.g) {
                // f must be non-null before it is copied; g() is called to fill it.
                if (identity.f == null) {
                    identity.g()
                }
                // Copy the cached super properties before adding the new one
                val superProperties = identity.f
                // The property goes onto a copy, so a failed copy leaves f unchanged.
                val copy = JSONObject()
                try {
                    val keys = superProperties.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        copy.put(key, superProperties.get(key))
                    }
                } catch (e: JSONException) {
                    V3_2.c("MixpanelAPI.PIdentity", "Can't copy from one JSONObject to another", e)
                    return
                }
                // JSONObject.put returns the same object, and a null value removes name instead of
                // storing it. For example, a null user id removes "user_account_id".
                val updated = copy.put(name, value)
                if (updated == null) {
                    V3_2.f(
                        "MixpanelAPI.PIdentity",
                        "An update to Mixpanel's super properties returned null, and will have no effect."
                    )
                    return
                }
                identity.f = updated
                identity.j()
            }
        }
    }

    override fun setLanguage(language: String) {
    }

    override fun trackPurchase(name: String, currency: String, price: BigDecimal) {
    }

    override fun setUserProperty(value: Any?, name: String) {
        val people = analytics.f
        if ((people.b as o_2).e()) {
            return
        }
        try {
            // JSONObject.put throws for NaN or infinite numbers; that is reported and the property
            // is skipped.
            people.H(JSONObject().put(name, value))
        } catch (e: JSONException) {
            V3_2.c("MixpanelAPI.API", "set", e)
        }
    }

    override fun updateUser(user: User, onMore : MultiLambda) {
        // onMore is called before any property is set.
        onMore(ProviderType.MIXPANEL)
        updateSuperProperty(user.id, "user_account_id")
        // An empty distinctId falls back to the id currently held in analytics.g.
        val id = user.distinctId.ifEmpty { analytics.g.b() }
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
        analytics.c()
    }

    override fun trackEvent(eventName: String, properties: JSONObject) {
        if (analytics.e()) {
            return
        }
        analytics.h(eventName, properties, false)
    }

    override fun identify(distinctId: String) {
        // Identify the events first, then the people profile
        run identifyEvents@{
            if (!analytics.e()) {
                if (distinctId == null) {
                    V3_2.b("MixpanelAPI.API", "Can't identify with null distinct_id.")
                } else {
                    synchronized(analytics.g) {
                        val previousId = analytics.g.b()
                        // With an unchanged id only f.D runs, and no $identify event is tracked.
                        if (distinctId != previousId) {
                            if (distinctId.startsWith("\$device:")) {
                                V3_2.b("MixpanelAPI.API", "Can't identify with '\$device:' distinct_id.")
                                return@identifyEvents
                            }
                            val eventsIdentity = analytics.g
                            synchronized(eventsIdentity) {
                                if (!eventsIdentity.i) {
                                    eventsIdentity.d()
                                }
                                eventsIdentity.j = distinctId
                                eventsIdentity.k()
                            }
                            val anonymousIdentity = analytics.g
                            synchronized(anonymousIdentity) {
                                if (!anonymousIdentity.i) {
                                    anonymousIdentity.d()
                                }
                                // Only the first change records previousId; later identify calls
                                // keep it.
                                if (anonymousIdentity.m == null) {
                                    anonymousIdentity.m = previousId
                                    anonymousIdentity.n = true
                                    anonymousIdentity.k()
                                }
                            }
                            val userIdIdentity = analytics.g
                            synchronized(userIdIdentity) {
                                if (!userIdIdentity.i) {
                                    userIdIdentity.d()
                                }
                                userIdIdentity.k = true
                                userIdIdentity.k()
                            }
                            // Sent after the identity fields are updated and before the $identify
                            // event is tracked.
                            val handler = analytics.k.c as b0_2
                            handler.sendMessage(handler.obtainMessage(0))
                            try {
                                val identifyProperties = JSONObject()
                                // Switching from "abc" to "u42" tracks $identify with
                                // $anon_distinct_id "abc".
                                identifyProperties.put("\$anon_distinct_id", previousId)
                                if (!analytics.e()) {
                                    analytics.h("\$identify", identifyProperties, false)
                                }
                            } catch (e: JSONException) {
                                V3_2.b("MixpanelAPI.API", "Could not track \$identify event")
                            }
                        }
                        analytics.f.D(distinctId)
                    }
                }
            }
        }
        val people = analytics.f
        val api = people.b as o_2
        if (!api.e()) {
            V3_2.f(
                "MixpanelAPI.API",
                "People.identify() is deprecated and calling it is no longer necessary, please use MixpanelAPI.identify() and set 'usePeople' to true instead"
            )
            if (distinctId == null) {
                V3_2.b("MixpanelAPI.API", "Can't identify with null distinct_id.")
            } else if (distinctId != api.g.b()) {
                V3_2.f(
                    "MixpanelAPI.API",
                    "Identifying with a distinct_id different from the one being set by MixpanelAPI.identify() is not supported."
                )
            } else {
                people.D(distinctId)
            }
        }
    }
}
