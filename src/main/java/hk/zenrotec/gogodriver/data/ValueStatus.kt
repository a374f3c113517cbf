/*
 * Holds a value paired with a status string for JSON use. The companion constants are the status
 * strings that the code names.
 */
package hk.zenrotec.gogodriver.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValueStatus(val value: String, val status: String) {
  companion object {
    const val NOT_YET_UPLOADED = "not_yet_uploaded"
    const val UPLOADED = "uploaded"
    const val PENDING = "pending"
    const val REJECTED = "rejected"
    const val EXPIRED = "expired"
    const val CONFIRMED = "confirmed"
  }
}
