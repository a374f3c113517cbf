package hk.zenrotec.gogodriver.landing.order.history

import android.view.View
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.delivery.Courier
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.ApiStandIn

/** A courier's My orders: the earnings block stays off the In progress tab; a tap on the Completed tab shows that tab's orders in the page, not the pick-order list, under the earnings; the Cancelled tab shows the cancelled order with the time of its last state. */
@RunWith(RobolectricTestRunner::class)
class CourierMyOrderTabsTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    private fun page(landing: LandingActivity) = landing.supportFragmentManager.findFragmentById(R.id.landingFrame) as? MyOrderFragment

    /** Signs in, opens My orders and taps the tab labelled [label] (its label sits in the tab's view, which takes the tap); returns the landing once the page shows [text]. */
    private fun tab(label: Int, text: String, before: (LandingActivity) -> Unit = {}): LandingActivity {
        val landing = Courier.signIn()
        Courier.runSheetOrder(landing, "Sheung Wan")
        before(landing)
        generateSequence(Courier.withText(page(landing)!!.binding.tab, landing.getString(label))) { it.parent as? View }
            .first { it is com.google.android.material.tabs.TabLayout.TabView }.performClick()
        assertTrue("page: ${page(landing)}", Courier.idleUntil { page(landing)?.let { MyOrdersRowsTest.texts(it.binding.recyclerView).contains(text) } == true })
        return landing
    }

    @Test fun theCompletedTabShowsItsOrders() = ApiStandIn(Courier.data()).use {
        val earnings = { landing: LandingActivity -> landing.findViewById<View>(R.id.tvTotalEarningsTitle)?.isShown == true }
        val landing = tab(R.string.my_order_tab_completed, "#D506") { assertFalse("earnings on In progress", earnings(it)) }
        assertTrue("earnings on Completed", earnings(landing))
    }

    @Test fun theCancelledTabShowsItsOrder() = ApiStandIn(Courier.data()).use {
        val landing = tab(R.string.my_order_tab_cancelled, "#D507")
        assertTrue(MyOrdersRowsTest.texts(page(landing)!!.binding.recyclerView).any { it.startsWith("2030/01/03 ") })
    }
}
