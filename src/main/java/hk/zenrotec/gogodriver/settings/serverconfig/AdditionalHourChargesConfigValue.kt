/*
 * Groups the additional-hour vehicle charge tables by service kind: delivery, transport and
 * moving. Each table is optional.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalHourChargesConfigValue(
        val delivery: AdditionalHourCarTypeChargesConfig?,
        val transport: AdditionalHourCarTypeChargesConfig?,
        val moving: AdditionalHourCarTypeChargesConfig?
)
