/*
 * Requests driver earnings for a date range, sending the interval enum's lowercased name and both
 * dates as yyyy-MM-dd text.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.net.models.DriverEarning
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun DriverRepository2.getEarnings(
    intervalType: DriverRepository2.EarningIntervalType,
    startDate: Date,
    endDate: Date,
    dashboardV2: Boolean
): List<DriverEarning> {
    // Locale.US keeps the formatted dates in ASCII digits on any device, and dashboardV2 is sent
    // as 1 for true, 0 for false.
    return api.getEarnings(
        intervalType.name.lowercase(),
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startDate),
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endDate),
        if (dashboardV2) 1 else 0
    )
}
