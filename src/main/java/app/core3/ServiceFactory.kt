/*
 * Provider that builds one of three services, chosen by kind: 0 gives a CrashReporter over the
 * application context, 1 gives a FeatureFlagManager backed by a new CrashReporter and a CoreConfig
 * keyed by a string resource, and any other kind gives a LocaleManager configured from two string
 * resources. Each get() call builds new instances, and nothing is cached here.
 */
package app.core3

import android.app.Application
import android.content.Context
import analytics.crash.CrashReporter
import analytics.crash.CrashReportingKind
import app.locale.LocaleManager
import app.locale.LocalizationConfig
import app.locale.LocalizationKind
import dagger.internal.Provider
import app.filter.ServiceModule
import coreconfig.CoreConfig
import featureflag.FeatureFlag
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.R

class ServiceFactory(
    private val module: ServiceModule,
    private val contextProvider: Provider<Context>,
    private val kind: Int
) : Provider<Any> {
    override fun get(): Any {
        return when (kind) {
            0 -> {
                val context = contextProvider.get()
                val reportingType = CrashReportingKind.CRASHLYTICS
                // The cast throws ClassCastException if the application context is not an
                // Application.
                val application = context.applicationContext as Application
                CrashReporter(application)
            }
            1 -> {
                val context = contextProvider.get()
                val reportingType = CrashReportingKind.CRASHLYTICS
                val application = context.applicationContext as Application
                val crashReporter = CrashReporter(application)
                val keyApi = context.getString(R.string.feature_flag_key_api)
                val config = CoreConfig(context, keyApi, emptyMap())
                // The manager receives every FeatureFlag entry.
                FeatureFlagManager(crashReporter, config, FeatureFlag.entries)
            }
            else -> {
                val context = contextProvider.get()
                val localizationType = LocalizationKind.FAKE
                val distributionId = context.getString(R.string.localization_distribution_id)
                val environmentToken = context.getString(R.string.localization_environment_token)
                val config = LocalizationConfig(distributionId, environmentToken)
                // LocaleManager gets the application context, not the supplied context.
                val applicationContext: Context = context.applicationContext
                LocaleManager(config, applicationContext)
            }
        }
    }
}
