/*
 * Holds one top-up method, whether it is new, and an optional packages list.
 */
package hk.zenrotec.gogodriver.data.topup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopUp (
    val topUpMethod: TopUpMethod,
    val isNew: Boolean,
    var packages: List<TopUpPackage>? = null
)
