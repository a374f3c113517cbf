/*
 * Opens the active order built by activeOrderData and checks that the details screen fills its
 * text fields from that order, builds its requirement tags and offers exactly one step button.
 * Under Robolectric with PhoneLocation as a shadow, the test serves the order through an
 * ApiStandIn that use closes at the end, and the After hook waits on PendingCalls.awaitEnd before
 * the next test begins.
 */
package hk.zenrotec.gogodriver.order.details

import android.widget.TextView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.start.PendingCalls
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.api.ApiStandIn

/** From My orders, the order details show the active order's client, time, remark, total, traffic news, requirements, and only the button of its next step. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [hk.zenrotec.gogodriver.start.PhoneLocation::class])
class OrderDetailsShownTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @org.junit.After fun letRequestsEnd() = PendingCalls.awaitEnd()

    @Test
    fun theDetailsShowTheOrdersFields() = ApiStandIn(activeOrderData()).use { api ->
        val details = openActiveOrder(api)
        // Reads a view's text by id; the !! fails the test at once if the layout has no such view.
        fun text(id: Int) = details.findViewById<TextView>(id)!!.text.toString()
        assertEquals("Chan Tai Man", text(R.id.tvClientName))
        assertEquals("Two boxes of books, please call on arrival", text(R.id.tvRemark))
        assertEquals("HK$340", text(R.id.tvTotal))
        assertEquals("Lane closure on Gloucester Road", text(R.id.tvNews))
        // Only the start of the shown time is compared, which leaves the rest of its formatting
        // free.
        assertTrue(text(R.id.tvOrderTime).startsWith("2026/12/15"))
        val tags = details.findViewById<android.view.ViewGroup>(R.id.flExtraRequirements)!!
        // The tags appear some time after the screen opens, so their count is awaited before the
        // exact number is checked.
        assertTrue("the requirement tags", waitUntil { tags.childCount > 0 })
        // need_carry and need_english; move_door_to_door "none" adds no second moving-help tag.
        assertEquals(2, tags.childCount)
        // Every step button and back; filtering by what is shown must leave start driving alone,
        // so a second visible button also fails the equality.
        val steps = listOf(R.id.btnConfirmOrder, R.id.btnStartDriving, R.id.btnArrivedAtWaypoint, R.id.btnArrivedDestination, R.id.btnCompleteOrder, R.id.btnTellaTecCompleteOrder, R.id.btnBack)
        assertEquals(listOf(R.id.btnStartDriving), steps.filter { shown(details, it) })
    }
}
