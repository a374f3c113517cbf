/*
 * Acts as a provider whose get() builds one of two objects depending on kind. Kind 0 takes six
 * dependencies from AppComponentProvider instances and builds a TopUpController. Any other kind
 * reads five dependencies from the providers and builds an AnalyticsTracker with an initializer
 * set up for several analytics services. The constructor arguments are untyped, so only the casts
 * in get() fix their roles, and an object of the wrong type for the chosen kind throws
 * ClassCastException when get() is called. Every call creates a new instance.
 */
package app.wallet

import hk.zenrotec.gogodriver.R
import android.app.Application
import android.content.Context
import analytics.AnalyticsTracker
import app.analytics.AnalyticsConfig
import analytics.config.AppsFlyerConfig
import analytics.config.ConfigEntry
import analytics.config.KeylessAnalyticsConfig
import analytics.config.MixpanelConfig
import analytics.config.SplitConfig
import app.analytics.AnalyticsInitializer
import app.filter.ServiceModule
import app.dialog2.ChatErrorHandler
import app.landing.AppComponentProvider
import com.squareup.moshi.Moshi
import app.settings.AppConfig
import app.settings.ConfigManager
import app.split.config.SplitTrackConfig
import app.util4.DeviceStateChecker
import dagger.internal.Provider
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2
import kotlinx.coroutines.CoroutineScope

class WalletViewModelFactory(
    private val source: Any,
    private val provider1: Provider<*>,
    private val provider2: Provider<*>,
    private val provider3: Provider<*>,
    private val provider4: Provider<*>,
    private val provider5: Provider<*>,
    private val kind: Int,
) : Provider<Any?> {
    override fun get(): Any? {
        if (kind == 0) {
            // For kind 0, source and all five providers must be AppComponentProvider, and each
            // result is cast by its position.
            val application = (source as AppComponentProvider).get() as Context
            val moshi = (provider1 as AppComponentProvider).get() as Moshi
            val schedulerProvider = (provider2 as AppComponentProvider).get() as SchedulerProvider
            val topUpRepository = (provider3 as AppComponentProvider).get() as TopUpRepository2
            val chatErrorHandler = (provider4 as AppComponentProvider).get() as ChatErrorHandler
            val scope = (provider5 as AppComponentProvider).get() as CoroutineScope
            return TopUpController(
                application,
                moshi,
                schedulerProvider,
                topUpRepository,
                chatErrorHandler,
                scope
            )
        } else {
            (source as ServiceModule).also {
                // In this branch the providers are called directly in the order context, device
                // checker, flags, config, config manager.
                val context = provider1.get() as Context
                val deviceStateChecker = provider2.get() as DeviceStateChecker
                val featureFlagManager = provider3.get() as FeatureFlagManager
                val config = provider4.get() as AppConfig
                val configManager = provider5.get() as ConfigManager
                // Four service entries, with their keys read from string resources through the
                // supplied context.
                val configs = listOf<ConfigEntry>(
                    MixpanelConfig(context.getString(R.string.mixpanel_token)),
                    KeylessAnalyticsConfig(),
                    AppsFlyerConfig(context.getString(R.string.appsflyer_api_key)),
                    SplitConfig(SplitTrackConfig(keyApi = context.getString(R.string.split_api_key))),
                )
                // The initializer gets the application context cast to Application, while the
                // tracker below gets the context as supplied.
                val initializer = AnalyticsInitializer(
                    AnalyticsConfig(0, configs),
                    context.applicationContext as Application
                )
                return AnalyticsTracker(
                    context,
                    config,
                    deviceStateChecker,
                    featureFlagManager,
                    initializer,
                    configManager
                )
            }
        }
    }
}
