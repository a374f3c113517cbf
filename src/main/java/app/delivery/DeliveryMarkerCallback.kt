package app.delivery

import android.os.RemoteException
import app.camera.CameraUpdates
import app.mapmodel.MarkerSpec
import app.maps.MapReadyCallback
import app.mapsinternal.MarkerStub
import app.mapsinternal.ParcelHelper
import app.wrapper.TaggedDelegate
import com.google.android.gms.internal.measurement.x_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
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
) : MapReadyCallback {

    override fun onMapReady(googleMap: TaggedDelegate) {
        // Evaluate destination coordinates based on flow type
        val (lat, lng) = if (isReturnFlow) {
            val order = mapFragment.formatterLazy.value
                .orderRepository.selectedOrder.value as? DeliveryOrder
            when {
                order == null -> null to null
                // In the return flow, a RETURNED order's marker goes back to the shipper. Every
                // other status points at the recipient.
                order.status == DeliveryOrderStatus.RETURNED -> order.shipper.lat to order.shipper.lon
                else -> order.recipient.lat to order.recipient.lon
            }
        } else {
            val order = mapFragment.formatterLazy.value
                .orderRepository.selectedOrder.value as? DeliveryOrder
            // With no selected order both values are null, so the check below returns early.
            order?.shipper?.lat to order?.shipper?.lon
        }

        // Both coordinates must be present. With no selected order, or a missing lat or lon, no
        // marker is placed and the camera is not moved.
        if (lat == null || lng == null) return

        val latLng = LatLng(lat, lng)

        // build marker options
        val markerOptions = MarkerSpec().apply {
            // Anchor (0.5, 1) puts the bottom centre of the icon on the position. The info window
            // sits at the icon's top centre.
            anchorU = 0.5f
            anchorV = 1f
            visible = true
            flat = false
            rotation = 0f
            infoWindowAnchorU = 0.5f
            infoWindowAnchorV = 0f
            alpha = 1f
            collisionBehavior = 0
        }
        markerOptions.position = latLng

        // add the marker through the map delegate's binder transaction
        try {
            val delegate = googleMap.target as x_2
            val data = delegate.R()
            ParcelHelper.writeParcelable(data, markerOptions)
            val reply = delegate.g(data, 11)
            val binder = reply.readStrongBinder()
            val markerStubFlag = MarkerStub.initFlag
            binder?.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
            // The reply parcel is recycled once its binder has been read, so it must not be read
            // after this line.
            reply.recycle()
        } catch (e: RemoteException) {
            // A remote failure is rethrown unchecked, which also skips the camera move below.
            throw RuntimeRemoteException(e)
        }

        // move camera to the marker
        googleMap.writeToParcel(CameraUpdates.newLatLng(latLng))
    }
}
