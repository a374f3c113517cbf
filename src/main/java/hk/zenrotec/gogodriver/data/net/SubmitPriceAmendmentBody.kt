/*
 * Request body pairing price amendments with an optional file string that defaults to null.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
public data class SubmitPriceAmendmentBody(
    public val amendments: PriceAmendmentBody,
    public val `file`: String? = null
)
