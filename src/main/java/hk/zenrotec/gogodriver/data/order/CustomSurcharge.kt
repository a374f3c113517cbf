/*
 * Holds one custom surcharge read from JSON: a flag, text per locale key, two icon strings and an
 * icon amount.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomSurcharge(
		val indicator: Boolean,
		val localizations: Map<String, String>,
		@field:Json(name = "fire_icon") val fireIcon: String,
		@field:Json(name = "icon_type") val iconType: String,
		@field:Json(name = "icon_amount") val iconAmount: Int)
