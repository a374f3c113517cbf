/*
 * Holds one keyed amount with an optional quantity, with a Moshi adapter generated for JSON.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class KeyValuePair(
        val key: String,
        val value: BigDecimal,
        val quantity: BigDecimal?
)
