/*
 * Wraps one saved pin filter under a "data" JSON key; when it is read, only the pin id may be null
 * or absent.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddSaveFilter(@Json(name = "data") val data: Data){

    @JsonClass(generateAdapter = true)
    data class Data(@Json(name = "pin_id") val pinId: Int?,
                    @Json(name = "pin_name") val pinName: String,
                    @Json(name = "region_ids") val regionIds: List<Int>)
}
