/*
 * Supplies location services from a Context provider: id 0 yields a FusedLocationProviderClient
 * and any other id a Geocoder, while the module is held but never read by get().
 */
package app.location

import android.content.Context
import android.location.Geocoder
import app.di.LocationModule
import com.google.android.gms.location.LocationServices
import dagger.internal.Provider

class LocationProviderFactory(
    val module: LocationModule,
    val contextProvider: Provider<*>,
    val id: Int,
) : Provider<Any> {
    override fun get(): Any = when (id) {
        0 -> contextProvider.get().let { LocationServices.getFusedLocationProviderClient(it as Context) }
        else -> contextProvider.get().let { Geocoder(it as Context) }
    }
}
