/*
 * Holds one party on a delivery order (contact, zone, address, coordinates, notes and time),
 * filled from JSON by its generated Moshi adapter under different key names. It resolves the zone
 * name for the app's current language and formats the arrival time for display.
 */
package hk.zenrotec.gogodriver.data.order.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


import localization.LocaleCodes

import hk.zenrotec.gogodriver.ZenroTecDriverApplication

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
data class DeliveryOrderRole(
    val name: String?,
    @Json(name = "phone_number")
    val phoneNumber: String?,
    @Json(name = "zone_name")
    val region: String,
    @Json(name = "i18n_zone_names")
    val localizedNames: Map<String, String> = mapOf(),
    val address: String,
    val lat: Double?,
    val lon: Double?,
    val details: String?,
    @Json(name = "timestamp")
    val arrivalTime: Date?,
    @Json(name = "zone_id")
    val zoneId: Int? = null
) {
    /**
     * Zone name in the app's current language, looked up case-insensitively.
     */
    val localizedName: String get() {
        // Keys such as "EN" still match the lowercased language code in this case-insensitive
        // copy; with no match, the plain zone_name is returned.
        val localizedNamesMap = sortedMapOf<String, String>(String.CASE_INSENSITIVE_ORDER)
        localizedNamesMap.putAll(localizedNames)

        val application = ZenroTecDriverApplication.instance
        val language = LocaleCodes.languageCode(application.configManager.language.locale)
        return localizedNamesMap[language.lowercase(Locale.ROOT)] ?: region
    }

    fun formattedArrivalTime(): String? {
        return arrivalTime?.let {
            // A fixed US locale keeps digits unlocalized; a null time yields null.
            SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(it)
        }
    }
}
