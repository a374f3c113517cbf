/*
 * Moshi-generated JSON model pairing an on/off flag with an optional integer.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureNumberConfig(val enabled: Boolean, val value: Int?)
