/*
 * Converts a loosely typed JSON object into a CustomSurcharge. The indicator and icon fields are
 * read by key, and every other string-valued entry becomes a localized text keyed by its field
 * name. Writing back emits only the indicator and those localized entries.
 */
package hk.zenrotec.gogodriver.data.net.jsonadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import hk.zenrotec.gogodriver.data.order.CustomSurcharge

class CustomSurchargeAdapter {

    @FromJson
    fun fromJson(json: Map<String, Any?>?): CustomSurcharge? {
        if (json == null) return null

        // Matches both a JSON boolean true and the exact string "true". Anything else, or a
        // missing key, gives false.
        val indicator = json[KEY_SHOW_INDICATOR]?.toString()?.toBooleanStrictOrNull() ?: false
        val fireIcon = json["fire_icon"]?.toString().orEmpty()
        val iconType = json["icon_type"]?.toString().orEmpty()
        // A number is truncated, so 3.7 gives 3. A non-integer string such as "3.7" falls back to
        // 0.
        val iconAmount = when (val value = json["icon_amount"]) {
            is Number -> value.toInt()
            is String -> value.toIntOrNull()
            else -> null
        } ?: 0

        val localizations = json.filter { (k, v) ->
            v is String && k !in setOf(
                "fire_icon",
                "icon_type",
                "icon_amount",
                KEY_SHOW_INDICATOR
            )
        }.mapValues { (_, v) -> v.toString() }

        return CustomSurcharge(indicator, localizations, fireIcon, iconType, iconAmount)
    }

    @ToJson
    fun toJson(x: CustomSurcharge?): Map<String, Any?>? {
        if (x == null) return null

        val result = mutableMapOf<String, Any?>(
            KEY_SHOW_INDICATOR to x.indicator
        )
        result.putAll(x.localizations)

        return result
    }

    companion object {
        const val KEY_SHOW_INDICATOR = "show_indicator"
    }

}
