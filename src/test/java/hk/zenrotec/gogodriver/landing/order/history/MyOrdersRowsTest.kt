package hk.zenrotec.gogodriver.landing.order.history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.order.VanPhone
import hk.zenrotec.gogodriver.start.PhoneLocation
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.api.ApiStandIn

/**
 * My orders as the van driver opens them from the landing's tab: the ongoing orders' rows and, on the completed tab,
 * the completed ones (whose rows listen for ratings), each with its number, time, stops and fee, and no empty state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneLocation::class])
class MyOrdersRowsTest {
    companion object {
        @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust()

        /** The texts that a view shows. */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }


    private fun rows(page: MyOrderFragment) = page.binding.recyclerView.let { list ->
        list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    @Test fun theOngoingAndCompletedTabsShowTheirOrders() {
        ApiStandIn(VanPhone.data(VanPhone.order(3104, "picked", "booking", "2027-01-06T02:00:00.000Z", 280, driver = 42),
            VanPhone.order(3105, "completed", "immediate", "2026-12-15T03:00:00.000Z", 160, driver = 42))).use { api ->
            val landing = VanPhone.start()
            landing.findViewById<View>(R.id.landingMyOrder)!!.performClick()
            val page = { landing.supportFragmentManager.findFragmentById(R.id.landingFrame) as? MyOrderFragment }
            assertTrue("rows: ${page()?.let { rows(it) }}, asked: ${api.asked}",
                VanPhone.waitFor { page()?.let { p -> rows(p).any { it.containsAll(listOf("#3104", "HK$280", "IFC Mall", "Harbour City")) } } == true })
            assertFalse(page()!!.binding.tvEmptyStateTitle.isShown) // "No orders in progress"
            assertFalse(page()!!.binding.tvTotalEarningsDateRange.isShown) // a courier's earnings week, hidden with the earnings
            page()!!.binding.tab.getTabAt(1)!!.select() // completed
            assertTrue("rows: ${rows(page()!!)}, asked: ${api.asked}", VanPhone.waitFor { rows(page()!!).any { it.containsAll(listOf("#3105", "HK$160")) } })
            assertFalse(page()!!.binding.tvEmptyStateTitle.isShown)
        }
    }
}
