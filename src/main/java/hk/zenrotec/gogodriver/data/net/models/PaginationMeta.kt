/*
 * Paging data for a list response, read from snake_case JSON keys; any value that is absent or
 * null stays null.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationMeta(@field:Json(name = "current_page") val currentPage: Int? = null,
                          @field:Json(name = "next_page") val nextPage: Int? = null,
                          @field:Json(name = "prev_page") val previousPage: Int? = null,
                          @field:Json(name = "total_pages") val totalPage: Int? = null)
