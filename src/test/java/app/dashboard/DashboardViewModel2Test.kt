/*
 * Checks that binding one earning and a date label fills a dashboard row's observable fields: the
 * amount as text, the label unchanged, the very same earning object as the detail, and the details
 * flag.
 */
package app.dashboard

import hk.zenrotec.gogodriver.data.net.models.DriverEarning
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

/** One earnings row of the dashboard: what it shows for an earning. */
class DashboardViewModel2Test {

    @Test
    fun rowShowsTheAmountAndLabelAndKeepsTheEarning() {
        val earning = DriverEarning(null, BigDecimal("1234.50"), null, 3, 0, 1, null, 0.75, 2.5, 12.0)
        val row = DashboardViewModel2(true)
        row.bindItem(earning, "2026/12/14 Mon")
        // The amount keeps both decimals of the BigDecimal it came from.
        assertEquals("1234.50", row.earning.get())
        assertEquals("2026/12/14 Mon", row.date.get())
        assertSame(earning, row.detail.get())
        assertTrue(row.showDetails.get())
    }
}
