/*
 * Holds whether a release is allowed now, and an optional reason.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReleasableNow(
    val allowed: Boolean,
    val reason: ReleasableNowReason?
)
