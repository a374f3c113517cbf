/*
 * Converts between PriceBreakdown and a JSON object whose breakdown list holds its items,
 * delegating to the generated PriceBreakdownJson adapter.
 */
package hk.zenrotec.gogodriver.data.net.jsonadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

import hk.zenrotec.gogodriver.data.order.PriceBreakdown
import hk.zenrotec.gogodriver.data.order.PriceBreakdownItem

class PriceBreakdownAdapter {

    @JsonClass(generateAdapter = true)
    data class PriceBreakdownJson(val breakdown: List<PriceBreakdownItem>? = null)

    /**
     * A missing or null breakdown yields an empty PriceBreakdown.
     */
    @FromJson
    fun fromJson(json: PriceBreakdownJson) = PriceBreakdown(json.breakdown ?: listOf())

    @ToJson
    fun toJson(x: PriceBreakdown) = PriceBreakdownJson(x.items.toList())

}
