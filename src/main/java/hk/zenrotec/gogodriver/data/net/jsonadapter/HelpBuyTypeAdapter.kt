/*
 * Maps HelpBuyType to and from its type string.
 */
package hk.zenrotec.gogodriver.data.net.jsonadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import hk.zenrotec.gogodriver.data.net.models.HelpBuyType

class HelpBuyTypeAdapter {

    /**
     * An unknown string throws IllegalStateException instead of returning null.
     */
    @FromJson
    fun fromJson(type: String) = checkNotNull(HelpBuyType.values().find { it.type == type }) {
        "Unknown HelpBuyType: $type"
    }

    @ToJson
    fun toJson(helpBuyType: HelpBuyType) = helpBuyType.type

}
