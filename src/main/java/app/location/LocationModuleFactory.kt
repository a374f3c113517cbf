/*
 * Builds one of three objects for dependency injection, picking the branch by id: 0 gives a
 * LocationUtil, 1 a SchedulerHolder, and any other value an EndpointButtonController. Each get()
 * call reads the three held providers and casts both the module and the provider values to the
 * expected types. A mismatch therefore shows up as a ClassCastException when get() runs, not at
 * construction.
 */
package app.location

import android.content.Context
import android.location.Geocoder
import analytics.OneTimeInitializer
import analytics.OrderAnalyticsTracker
import app.auth.SessionTokenRequester
import analytics.crash.CrashReporter
import app.di.LocationModule
import app.driver2.DriverRuntime
import featureflag.FeatureFlagManager
import app.landing.AppComponentProvider
import app.landing.EndpointButtonController
import app.landing.SchedulerHolder
import app.order.ui.ServiceFactory
import app.settings.ConfigManager
import com.google.android.gms.location.FusedLocationProviderClient
import dagger.internal.Provider
import hk.zenrotec.gogodriver.data.net.SchedulerProvider

class LocationModuleFactory(
    val module: Any,
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val thirdProvider: Provider<*>,
    val id: Int,
) : Provider<Any> {

    /**
     * Fixes id to 1; the ServiceFactory argument lands in thirdProvider, which branch 1 reads as
     * the OneTimeInitializer.
     */
    constructor(module: SessionTokenRequester, thirdProvider: ServiceFactory, firstProvider: Provider<*>, secondProvider: Provider<*>) : this(
        module, firstProvider, secondProvider, thirdProvider, 1
    )

    override fun get(): Any = when (id) {
        0 -> (module as LocationModule).let {
            LocationUtil(
                firstProvider.get() as Context,
                secondProvider.get() as FusedLocationProviderClient,
                thirdProvider.get() as Geocoder
            )
        }
        1 -> (module as SessionTokenRequester).let {
            SchedulerHolder(
                thirdProvider.get() as OneTimeInitializer,
                firstProvider.get() as CrashReporter,
                secondProvider.get() as SchedulerProvider
            )
        }
        else -> (module as AppComponentProvider).get().let {
            // Only this branch uses the module itself, taking its get() result as the
            // DriverRuntime.
            EndpointButtonController(
                it as DriverRuntime,
                firstProvider.get() as FeatureFlagManager,
                secondProvider.get() as ConfigManager,
                thirdProvider.get() as OrderAnalyticsTracker
            )
        }
    }
}
