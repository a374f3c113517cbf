/*
 * Fetches a rating for a date range, sending both bounds to the api as yyyy-MM-dd strings.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.net.models.DriverRating

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal suspend fun DriverRepository2.loadRating(
        startDate: Date,
        endDate: Date
): DriverRating {
    // A new formatter per call avoids sharing SimpleDateFormat, which isn't thread-safe. It uses
    // the default time zone.
    val rawFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    return api.getRating(rawFormat.format(startDate), rawFormat.format(endDate))
}
