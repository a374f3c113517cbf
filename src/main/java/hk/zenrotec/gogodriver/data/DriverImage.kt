/*
 * Holds one driver image record read from JSON: id, type, status and optional URLs. The companion
 * lists known type and status strings, but the fields accept any string.
 */
package hk.zenrotec.gogodriver.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverImage(
    val id: String,
    val type: String,
    val status: String,
    val urls: DriverImageUrls?,
) {
    companion object {
        const val PROFILE_PHOTO = "profile_photo"
        const val LICENSE_PHOTO = "license_photo"
        const val BUSINESS_LICENSE = "business_license"
        const val VEHICLE_INSURANCE = "vehicle_insurance"
        const val BANK_INFO = "bank_info"
        const val ADDRESS_PROOF = "address_proof"

        const val STATUS_APPROVED = "approved"
        const val STATUS_COMPLETED = "completed"
    }
}
