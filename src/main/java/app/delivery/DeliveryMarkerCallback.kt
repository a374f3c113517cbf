package app.delivery

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderMapFragment

/**
 * Places a marker for the selected order on the map once the map is ready and moves
 * the camera to it.
 *
 * With [isReturnFlow] set, the recipient's coordinates are used unless the order has the
 * RETURNED status, in which case the shipper's are used. Otherwise the shipper's
 * coordinates are used. Nothing is shown when no coordinates are known.
 */
class DeliveryMarkerCallback(
    private val isReturnFlow: Boolean,
    private val mapFragment: DeliveryOrderMapFragment
) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        // Evaluate destination coordinates based on flow type
        val (lat, lng) = if (isReturnFlow) {
            val order = mapFragment.formatterLazy.value
                .deliveryOrderRepository.selectedOrder.value as? DeliveryOrder
            when {
                order == null -> null to null
                // In the return flow, a RETURNED order's marker goes back to the shipper. Every
                // other status points at the recipient.
                order.status == DeliveryOrderStatus.RETURNED -> order.shipper.lat to order.shipper.lon
                else -> order.recipient.lat to order.recipient.lon
            }
        } else {
            val order = mapFragment.formatterLazy.value
                .deliveryOrderRepository.selectedOrder.value as? DeliveryOrder
            // With no selected order both values are null, so the check below returns early.
            order?.shipper?.lat to order?.shipper?.lon
        }

        // Both coordinates must be present. With no selected order, or a missing lat or lon, no
        // marker is placed and the camera is not moved.
        if (lat == null || lng == null) return

        val latLng = LatLng(lat, lng)

        // build marker options
        // The default marker (collision behaviour "required") with its options spelled out.
        val markerOptions = MarkerOptions().apply {
            // Anchor (0.5, 1) puts the bottom centre of the icon on the position. The info window
            // sits at the icon's top centre.
            anchor(0.5f, 1f)
            visible(true)
            flat(false)
            rotation(0f)
            infoWindowAnchor(0.5f, 0f)
            alpha(1f)
        }
        markerOptions.position(latLng)

        // add the marker; a remote failure of the map is thrown unchecked
        // (RuntimeRemoteException), which also skips the camera move below.
        googleMap.addMarker(markerOptions)

        // move camera to the marker
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
    }
}
