package hk.zenrotec.gogodriver.settings.serverconfig

import Md.s_2

/**
 * Each category is optional and holds per-car-type charges.
 */
@s_2(generateAdapter = true)
data class AdditionalHourChargesConfigValue(
        val delivery: AdditionalHourCarTypeChargesConfig?,
        val transport: AdditionalHourCarTypeChargesConfig?,
        val moving: AdditionalHourCarTypeChargesConfig?
)
