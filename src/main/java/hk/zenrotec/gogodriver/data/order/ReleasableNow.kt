package hk.zenrotec.gogodriver.data.order

import Md.s_2

/**
 * "allowed" is required and non-null, while "reason" may be null.
 */
@s_2(generateAdapter = true)
data class ReleasableNow(
    val allowed: Boolean,
    val reason: ReleasableNowReason?
)
