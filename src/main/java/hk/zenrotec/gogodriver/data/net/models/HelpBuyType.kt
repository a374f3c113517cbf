/*
 * Lists three amount bands; each @Json name matches the string held in type.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.Json

enum class HelpBuyType(val type: String) {
    @Json(name = "under_500")
    TYPE_UNDER_500("under_500"),
    @Json(name = "500_1k")
    TYPE_500_1K("500_1k"),
    @Json(name = "1k_1k5")
    TYPE_1K_1K5("1k_1k5")
}
