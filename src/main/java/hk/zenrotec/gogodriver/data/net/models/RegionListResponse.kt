package hk.zenrotec.gogodriver.data.net.models

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.net.error.UnsupportedRegionException

/**
 * Decoding updatedAt needs a Date adapter registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class RegionListResponse(
        @field:Json(name = "updated_at")
        val updatedAt: Date,

        val regions: List<RegionItemResponse>
)

/**
 * A parentId that matches no item in this list leaves parent null. Such an item looks like a root.
 */
fun regionItemResponseListToRegionList(items: List<RegionItemResponse>, country: String): List<Region> {
    /**
     * Any other country throws, so the whole list fails.
     */
    val offset: Int = when(country) {
        "HK" -> 1000000
        "SG" -> 2000000
        "VN" -> 4000000
        else -> throw IllegalArgumentException("Required to set prefix id for RegionListResponse.kt")
    }

    var count = 0

    // This is a two-steps processing.
    // 1. Create the core list of Region items
    val regionList = items.map {
        // Arguments run in written order, so id reads count before orderNumber increments it. For
        // "HK" the third item gets id 1000002 and orderNumber 2. A null localizedNames aborts the
        // whole conversion.
        Region(
            databaseId = offset + count,
            regionId = it.id,
            level = it.level,
            parent = null,
            lat = it.lat,
            lon = it.lon,
            localizedNames = it.localizedNames ?: throw UnsupportedRegionException(),
            order = count++,
            country = country,
        )
    }

    // 2. Create the parent/child relationship based on parentId of each item.
    // Null parentId means that this is alrady a root element.
    regionList.forEachIndexed { index, region ->
        region.parent =
            regionList.firstOrNull { child -> child.regionId == items[index].parentId }
    }

    return regionList.toList()
}
