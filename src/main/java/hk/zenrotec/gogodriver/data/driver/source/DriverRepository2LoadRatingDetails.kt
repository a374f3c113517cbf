/*
 * Fetches rating details between two dates, passing the minimum star count to the api unchanged.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.net.models.RatingDetail

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal suspend fun DriverRepository2.loadRatingDetails(
        startDate: Date,
        endDate: Date,
        minStarNum: Int
): List<RatingDetail> {
    // As in loadRating, Locale.US keeps the digits ASCII, and each call builds a fresh formatter
    // in the default time zone.
    val rawFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    return api.getRatingDetails(rawFormat.format(startDate), rawFormat.format(endDate), minStarNum)
}
