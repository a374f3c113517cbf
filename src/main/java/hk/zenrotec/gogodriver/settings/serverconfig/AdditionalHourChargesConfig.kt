/*
 * Server switch for additional-hour charges, plus the optional per-service charge table.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalHourChargesConfig(
        val enabled: Boolean,
        val value: AdditionalHourChargesConfigValue?
)
