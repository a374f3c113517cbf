/*
 * Request body carrying one top-up package id under the JSON key topup_package_id.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
public data class TopUpPackageIdBody(
        @Json(name = "topup_package_id")
        public val topUpPackageId: String
)
