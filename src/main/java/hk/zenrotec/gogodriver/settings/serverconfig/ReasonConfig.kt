/*
 * Pairs an enabled flag with a required list of reason strings.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReasonConfig(
    val enabled: Boolean,
    val value: List<String>
)
