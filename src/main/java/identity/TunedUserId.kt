package identity

import text.TextUtils2

/**
 * The user id a platform that keys its users by region gets: the country code followed by the
 * zero-padded driver id, e.g. "HK" and "000000042" give "HK000000042" (the same id the support
 * chat registers the driver under).
 */
fun createTunedUserId(countryCode: String, paddedId: String): String =
    TextUtils2.concat(countryCode, paddedId)
