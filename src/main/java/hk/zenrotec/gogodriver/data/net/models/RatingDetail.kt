/*
 * Holds one JSON rating record, mapping snake_case keys onto Kotlin properties.
 */
package hk.zenrotec.gogodriver.data.net.models

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Feedback and its type may be null; every other field is required when reading.
 */
@JsonClass(generateAdapter = true)
data class RatingDetail(
        @field:Json(name = "order_request_id")
        val orderRequestId: Int,

        @field:Json(name = "pickup_time")
        val pickupTime: Date,

        val routes: List<String>,

        val rating: Int,

        val feedback: String?,

        @field:Json(name = "feedback_type")
        val feedbackType: String?
)
