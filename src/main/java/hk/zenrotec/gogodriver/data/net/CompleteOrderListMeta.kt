/*
 * Holds a single required integer count, serialized under the key totalCount.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompleteOrderListMeta(
    val totalCount: Int
)
