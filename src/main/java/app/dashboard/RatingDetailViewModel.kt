package app.dashboard

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.order.item.WaypointViewWrapper
import app.order.item.WsString
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.models.RatingDetail
import java.text.SimpleDateFormat
import java.util.Locale

class RatingDetailViewModel {
    val feedback = ObservableField<String>()
    val rating = ObservableField<String>()
    /**
     * Unset until bindRatingDetail runs; reading it earlier throws.
     */
    lateinit var routeList: ObservableField<WaypointViewWrapper>
    val pickupTime = ObservableField<String>()
    val isHighRating = ObservableField<Boolean>()

    /**
     * Whether the card shows its details (the pickup time, the route and the feedback), which
     * ItemRatingDetailBindingImpl reads as showMessage: a high rating, or any rating that carries
     * feedback (a low one without feedback shows its stars only).
     */
    val showMessage = ObservableField<Boolean>()
    val placeholderImage = ObservableInt(R.drawable.driver_profile_image_placeholder)

    fun bindRatingDetail(ratingDetail: RatingDetail) {
        feedback.set(ratingDetail.feedback)
        rating.set(ratingDetail.rating.toString())
        // Locale.US keeps the digits ASCII whatever the device locale; zero-padded year/month/day
        // with 24-hour time.
        val formattedTime = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US)
            .format(ratingDetail.pickupTime)
        pickupTime.set(formattedTime)
        // A rating of 3 or more counts as high.
        isHighRating.set(ratingDetail.rating >= 3)
        showMessage.set(ratingDetail.rating >= 3 || !ratingDetail.feedback.isNullOrEmpty())
        val waypoints = ratingDetail.routes.map { WsString(it) }
        val viewWrapper = WaypointViewWrapper(
            waypoints = waypoints,
            // A rating's route names no tunnel.
            tunnelNameIds = null,
            truncateWaypoints = true,
            trafficSaturationLevel = null,
        )
        // Each bind creates a new field instead of setting the existing one.
        routeList = ObservableField(viewWrapper)
    }
}
