package hk.zenrotec.gogodriver.data

import json.JsonClass
import java.util.Date

/**
 * The generated adapter requires status; value may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class DateStatus(val value: Date?, val status: String)
