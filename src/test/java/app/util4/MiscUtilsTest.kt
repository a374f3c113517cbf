/*
 * Checks four MiscUtils helpers. It checks rounding to a number of decimals, the containsAny
 * extension including a null argument, the next weekly occurrence of a past time, and the start of
 * the week in the zone that AppConfig gives.
 */
package app.util4

import app.util4.MiscUtils.containsAny
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

class MiscUtilsTest {

    @Test
    fun roundToKeepsTheGivenDecimals() {
        // 1.234 rounded to 2 decimals gives 1.23. 1.5 rounded to 0 decimals gives 2.0, so a half
        // rounds up here.
        assertEquals(1.23, MiscUtils.roundTo(2, 1.234), 1e-9)
        assertEquals(2.0, MiscUtils.roundTo(0, 1.5), 1e-9)
    }

    @Test
    fun containsAnyFindsASharedValue() {
        val list = arrayListOf("cash_credits", "paynow")
        assertTrue(list.containsAny(listOf("atm", "paynow")))
        assertFalse(list.containsAny(listOf("atm")))
        // A null list shares no value, so the result is false rather than an exception.
        assertFalse(list.containsAny(null))
    }

    @Test
    fun nextOccurrenceOfAPastTimeIsOneWeekLater() {
        // Yesterday's time is already past, so the next occurrence should be the same weekday one
        // week on, with minutes and seconds zeroed.
        val past = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        val next = MiscUtils.nextOccurrence(past)
        val expected = (past.clone() as Calendar).apply { add(Calendar.WEEK_OF_YEAR, 1) }
        assertEquals(expected[Calendar.DAY_OF_YEAR], next[Calendar.DAY_OF_YEAR])
        assertEquals(0, next[Calendar.MINUTE])
        assertEquals(0, next[Calendar.SECOND])
    }

    @Test
    fun startOfWeekInZoneIsTodayInTheConfiguredZone() {
        val zone = TimeZone.getTimeZone("Pacific/Pago_Pago") // UTC-11: a day behind a phone at UTC+14
        val phone = TimeZone.getDefault()
        // The phone's default zone becomes UTC+14 so its date differs from the configured zone's.
        // The finally block restores the old default for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))
        try {
            // The proxy AppConfig answers getTimeZone with the zone and returns null for every
            // other call.
            val settings = java.lang.reflect.Proxy.newProxyInstance(app.settings.AppConfig::class.java.classLoader,
                arrayOf(app.settings.AppConfig::class.java)) { _, m, _ -> if (m.name == "getTimeZone") zone else null } as app.settings.AppConfig
            val start = MiscUtils.startOfWeekInZone(settings)
            // Day of year and hour are compared in the configured zone, not in the phone's default
            // zone.
            assertEquals(Calendar.getInstance(zone)[Calendar.DAY_OF_YEAR], start[Calendar.DAY_OF_YEAR])
            assertEquals(0, start[Calendar.HOUR_OF_DAY])
        } finally {
            TimeZone.setDefault(phone)
        }
    }
}
