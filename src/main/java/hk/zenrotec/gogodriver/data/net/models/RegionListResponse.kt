package hk.zenrotec.gogodriver.data.net.models

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Decoding updatedAt needs a Date adapter registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class RegionListResponse(
        @field:Json(name = "updated_at")
        val updatedAt: Date,

        val regions: List<RegionItemResponse>
)
