package hk.zenrotec.gogodriver.settings.serverconfig

import Md.s_2

/**
 * Every car type is optional; a missing key reads as null.
 */
@s_2(generateAdapter = true)
data class AdditionalHourCarTypeChargesConfig(
        val motorcycle: AdditionalHourItemConfig?,
        val sedan: AdditionalHourItemConfig?,
        val van: AdditionalHourItemConfig?,
        val lorry10: AdditionalHourItemConfig?,
        val lorry14: AdditionalHourItemConfig?,
        val lorry24: AdditionalHourItemConfig?
)
