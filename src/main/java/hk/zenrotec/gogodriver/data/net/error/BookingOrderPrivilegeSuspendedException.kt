/*
 * Suspension error with the fixed key booking_order_privilege_suspended; it keeps the raw ban-end
 * timestamp and reformats it for display as year/month/day.
 */
package hk.zenrotec.gogodriver.data.net.error

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Represents the API error indicating that the driver's ability to book new orders is suspended.
 */
class BookingOrderPrivilegeSuspendedException(

    val banUntilRaw: String? = null,
) : ApiMessageException("booking_order_privilege_suspended") {


    /**
     * Recomputed on every access. It is null when banUntilRaw is null or parse yields null, and an
     * empty string when parsing throws, so callers see two different empty outcomes.
     */
    val formattedBanUntil: String?
        get() = banUntilRaw?.let { raw ->
            try {
                // Expects an ISO-8601 timestamp with milliseconds and an offset (XXX also accepts
                // Z); any other shape throws and falls to the empty string.
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
                val outputFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = inputFormat.parse(raw)
                // Output uses the device's default time zone, so the displayed day can differ from
                // the day in the raw offset.
                outputFormat.format(date ?: return null)
            } catch (e: Exception) {
                ""
            }
        }
}
