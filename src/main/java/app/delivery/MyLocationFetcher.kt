package app.delivery

import android.annotation.SuppressLint
import app.util4.hasLocationPermission90
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderMapFragment

/**
 * DeliveryMapCallback kind 1: once the delivery map is ready, shows the driver's own location on it
 * (the my-location layer), when the fragment is still attached and location permission is granted.
 */
class MyLocationFetcher(private val fragment: DeliveryOrderMapFragment) : OnMapReadyCallback {

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        val context = fragment.context ?: return
        if (context.hasLocationPermission90()) {
            googleMap.isMyLocationEnabled = true
        }
    }
}
