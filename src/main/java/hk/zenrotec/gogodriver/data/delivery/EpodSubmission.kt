package hk.zenrotec.gogodriver.data.delivery

import Md.s_2

/**
 * transport may be null, which is kept apart from false. Every other field is required.
 */
@s_2(generateAdapter = true)
data class EpodSubmission(
    val orderUUID: String,
    val orderTID: String,
    val photoPath: String,
    val signaturePath: String,
    val transport: Boolean?,
    val waypointIndex: Int,
)
