/*
 * Two date checks that use different time zones: isToday works in the default zone and isSameDay
 * works in GMT.
 */
package app.binding2

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object DateHelpers {
    fun isToday(date: Date): Boolean {
        val time = date.time
        val calendar = Calendar.getInstance()
        // Fields 11 to 14 clear the time of day, and field 5 then adds one day, giving the next
        // local midnight. Any instant before it returns true, including instants on earlier days.
        calendar.set(11, 0)
        calendar.set(12, 0)
        calendar.set(13, 0)
        calendar.set(14, 0)
        calendar.add(5, 1)
        return time < calendar.getTime().time
    }

    fun isSameDay(date: Date, date2: Date): Boolean {
        val instance = Calendar.getInstance()
        instance.time = date
        // Setting the zone after the time keeps the instant and recomputes year (1), month (2) and
        // day (5) in GMT. So 23:30 and 00:30 local time in UTC+2 count as one day.
        instance.timeZone = TimeZone.getTimeZone("GMT")
        val instance2 = Calendar.getInstance()
        instance2.time = date2
        instance2.timeZone = TimeZone.getTimeZone("GMT")
        return instance[1] == instance2[1] && instance[2] == instance2[2] && instance[5] == instance2[5]
    }
}
