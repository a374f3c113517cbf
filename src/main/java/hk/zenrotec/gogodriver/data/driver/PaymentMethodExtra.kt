/*
 * Holds extra details of a payment method, with each property bound to a JSON key through @Json
 * names for Moshi.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves it null;
 * they are var, so they can be changed after parsing.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodExtra(

    @Json(name = "brand")
    var brand: String? = null,

    @Json(name = "default")
    var default: Boolean? = null,

    @Json(name = "exp_month")
    var expMonth: Int? = null,

    @Json(name = "exp_year")
    var expYear: Int? = null,

    @Json(name = "is_expiring")
    var isExpiring: Boolean? = null,

    @Json(name = "last4")
    var last4: String? = null

)
