/*
 * Checks whether the pick-up range text gives a single time or a window for the same 22:00
 * drop-off. Only the gap between pick-up and drop-off changes, and the other arguments stay false
 * or null.
 */
package app.datetime

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class DateFormatterTest {
    /** A drop-off at 22:00 shows the evening window (from 18:00) only when it comes more than four hours after the pick-up. */
    @Test fun aTenOClockDropOffShowsTheEveningWindowOnlyAfterALongSpan() {
        val context = RuntimeEnvironment.getApplication()
        // All three times fall on the same day, so only the hour gap differs: 1 hour in the short
        // case and 5 hours in the long one.
        val dropOff = GregorianCalendar(2030, Calendar.JANUARY, 10, 22, 0).time
        val anHourBefore = GregorianCalendar(2030, Calendar.JANUARY, 10, 21, 0).time
        val fiveHoursBefore = GregorianCalendar(2030, Calendar.JANUARY, 10, 17, 0).time
        val short = DateFormatter.formatPickupRange(context, anHourBefore, dropOff, false, null, false)
        // The produced text is also the failure message, so a failing run prints the format that
        // was produced.
        assertTrue(short, short.startsWith("At "))
        val long = DateFormatter.formatPickupRange(context, fiveHoursBefore, dropOff, false, null, false)
        assertFalse(long, long.startsWith("At "))
    }
}
