/*
 * Holds two optional integers, half and full, which Moshi reads from JSON.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveNetCharges(
    val half: Int?,
    val full: Int?
)
