/*
 * Fetches the regions for a position, sending only the Location's latitude and then its longitude
 * to api.getRegion.
 */
package hk.zenrotec.gogodriver.data.net

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import android.location.Location
import hk.zenrotec.gogodriver.data.net.models.RegionItemResponse

internal suspend fun DriverRepository2.getRegionResponse(
    location: Location,
): List<RegionItemResponse> {
    return api.getRegion(location.latitude, location.longitude)
}
