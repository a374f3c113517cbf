/*
 * Counts whole calendar days and Monday-based weeks between two Calendar values without changing
 * either one; weeksBetween first moves its second argument to a Monday and then relies on
 * daysBetween.
 */
package app.binding2

import java.util.Calendar
import kotlin.math.floor

object AppUtils {
    fun daysBetween(calendar: Calendar, calendar2: Calendar): Long {
        val clone = calendar.clone() as Calendar
        val clone2 = calendar2.clone() as Calendar
        // Fields 11 to 14 are hour of day, minute, second and millisecond, so both clones are set
        // to local midnight of their own day.
        clone.set(11, 0)
        clone.set(12, 0)
        clone.set(13, 0)
        clone.set(14, 0)
        clone2.set(11, 0)
        clone2.set(12, 0)
        clone2.set(13, 0)
        clone2.set(14, 0)
        // Adding each zone offset turns both instants into local wall-clock millis, so a 23-hour
        // daylight-saving day still divides to 1. The result is calendar minus calendar2, so it is
        // negative when calendar is the earlier day.
        return (clone.time.time + clone.timeZone.getOffset(clone.time.time) -
            clone2.time.time - clone2.timeZone.getOffset(clone2.time.time)) / 86400000
    }

    fun weeksBetween(calendar: Calendar, calendar2: Calendar): Int {
        val clone = calendar2.clone() as Calendar
        // 2 is Monday, and setting field 7 (day of week) moves the clone to the Monday of its
        // week. A Wednesday becomes the Monday two days earlier, so a calendar on the following
        // Monday gives 7 days and floor 1 week.
        clone.firstDayOfWeek = 2
        clone.set(7, clone.firstDayOfWeek)
        return floor(daysBetween(calendar, clone).toFloat() / 7.0f).toInt()
    }
}
