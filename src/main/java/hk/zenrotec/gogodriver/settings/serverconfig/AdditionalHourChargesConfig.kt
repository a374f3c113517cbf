package hk.zenrotec.gogodriver.settings.serverconfig

import Md.s_2

/**
 * enabled is required in JSON; value may be missing or null.
 */
@s_2(generateAdapter = true)
data class AdditionalHourChargesConfig(
        val enabled: Boolean,
        val value: AdditionalHourChargesConfigValue?
)
