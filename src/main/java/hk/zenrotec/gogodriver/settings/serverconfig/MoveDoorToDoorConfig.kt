/*
 * Moshi-generated JSON model pairing an on/off flag with an optional MoveDoorToDoorConfigValue.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoveDoorToDoorConfig(val enabled: Boolean, val value: MoveDoorToDoorConfigValue?)
