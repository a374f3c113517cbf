package hk.zenrotec.gogodriver.order.details

import android.content.Intent
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.TrafficInfoActivity
import hk.zenrotec.gogodriver.start.PendingCalls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.api.ApiStandIn

/** The active order's traffic rows open the traffic screen: the news row and its arrow on the special news, the speed row's arrow on the speed map. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [hk.zenrotec.gogodriver.start.PhoneLocation::class])
class TrafficInfoRowsTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @org.junit.After fun letRequestsEnd() = PendingCalls.awaitEnd()

    @Test
    fun theTrafficRowsOpenTheirTabs() = ApiStandIn(activeOrderData()).use { api ->
        val details = openActiveOrder(api)
        generateSequence { shadowOf(details).nextStartedActivity }.count()
        /** The traffic screen's tab that a tap on [row] opens. */
        fun opens(row: Int): Int {
            details.findViewById<android.view.View>(row)!!.performClick()
            var next: Intent? = null
            assertTrue(waitUntil { next = shadowOf(details).nextStartedActivity; next != null })
            assertEquals(TrafficInfoActivity::class.java.name, next!!.component!!.className)
            return next!!.getIntExtra("StartTab", -1)
        }
        assertEquals(0, opens(R.id.tvNews))
        assertEquals(0, opens(R.id.ivNewsMore))
        assertEquals(1, opens(R.id.ivSpeedMore))
    }
}
