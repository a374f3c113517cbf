/*
 * Holds the boolean outcome of a drop-off code check, read from "validation_result".
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateDropOffCodeResult(
    @field:Json(name = "validation_result")
    val validationResult: Boolean
)
