package app.delivery

/**
 * Value object representing a scanned/entered pickup code.
 * @property code The code string
 * @property isQRCodeType true if scanned via QR camera, false if typed manually
 */
data class PickupCode(
    val code: String,
    val isQRCodeType: Boolean
)
