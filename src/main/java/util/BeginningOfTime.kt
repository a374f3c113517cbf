package util

import java.util.Calendar
import java.util.TimeZone

/**
 * The earliest date an order filter can start from: the epoch, 1970-01-01 00:00 UTC. Used as the
 * start of the "all time" order range.
 */
val BEGINNING_OF_TIME: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
    timeInMillis = 0L
}
