/*
 * Optional additional-hour charge settings for each vehicle class, read from server JSON; any
 * class can be absent or null.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalHourCarTypeChargesConfig(
        val motorcycle: AdditionalHourItemConfig?,
        val sedan: AdditionalHourItemConfig?,
        val van: AdditionalHourItemConfig?,
        val lorry10: AdditionalHourItemConfig?,
        val lorry14: AdditionalHourItemConfig?,
        val lorry24: AdditionalHourItemConfig?
)
