/*
 * Moshi-generated JSON model pairing an on/off flag with an optional string.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureConfig(val enabled: Boolean, val value: String?)
