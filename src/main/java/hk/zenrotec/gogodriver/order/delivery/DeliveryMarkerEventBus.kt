package hk.zenrotec.gogodriver.order.delivery

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Zoom level of the camera while it follows a marker on the delivery map. */
private const val TRACK_ZOOM = 16f

/**
 * Markers to add on the delivery map. Whoever holds the map observes [observable]; [post] sends an
 * event to every current observer (none are replayed to later ones).
 */
class DeliveryMarkerEventBus {

    /** A marker at [location]; [isSelf] marks the driver's own position. */
    data class AddMarkerEvent(val isSelf: Boolean, val location: LatLng)

    private val subject: PublishSubject<AddMarkerEvent> = PublishSubject.create()

    val observable: Observable<AddMarkerEvent>
        get() = subject

    fun post(event: AddMarkerEvent) {
        subject.onNext(event)
    }
}

/** Moves of the marker the delivery map camera follows; same delivery as [DeliveryMarkerEventBus]. */
class DeliveryUpdatingMarkerEventBus {

    /** The followed marker is now at [location]. */
    data class UpdatingMarkerEvent(val location: LatLng)

    private val subject: PublishSubject<UpdatingMarkerEvent> = PublishSubject.create()

    val observable: Observable<UpdatingMarkerEvent>
        get() = subject

    fun post(event: UpdatingMarkerEvent) {
        subject.onNext(event)
    }
}

/** The process-wide bus of markers to add on the delivery map. */
val addMarkerEventBus = DeliveryMarkerEventBus()

/** The process-wide bus of moves of the followed marker. */
val updatingMarkerEventBus = DeliveryUpdatingMarkerEventBus()

/** A camera update that centres the map on [location] at the follow zoom. */
fun newLatLngTrackZoom(location: LatLng): CameraUpdate = CameraUpdateFactory.newLatLngZoom(location, TRACK_ZOOM)
