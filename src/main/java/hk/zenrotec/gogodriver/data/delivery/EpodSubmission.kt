/*
 * Serializable record of one submission for an order and waypoint index, with photo and signature
 * paths and a nullable transport flag.
 */
package hk.zenrotec.gogodriver.data.delivery

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpodSubmission(
    val orderUUID: String,
    val orderTID: String,
    val photoPath: String,
    val signaturePath: String,
    val transport: Boolean?,
    val waypointIndex: Int,
)
