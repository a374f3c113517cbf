/*
 * Pairs an optional date with a required status string for JSON.
 */
package hk.zenrotec.gogodriver.data

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DateStatus(val value: Date?, val status: String)
