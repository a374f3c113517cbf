package hk.zenrotec.gogodriver.landing.order.history

import android.view.View
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.order.delivery.Courier
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.ApiStandIn

/** A courier's My orders: a tap on the Completed tab shows that tab's orders in the page, not the pick-order list. */
@RunWith(RobolectricTestRunner::class)
class CourierMyOrderTabsTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    @Test fun theCompletedTabShowsItsOrders() = ApiStandIn(Courier.data()).use { api ->
        val landing = Courier.signIn()
        Courier.runSheetOrder(landing, "Sheung Wan")
        val page = { landing.supportFragmentManager.findFragmentById(R.id.landingFrame) as? MyOrderFragment }
        generateSequence(Courier.withText(page()!!.binding.tab, landing.getString(R.string.my_order_tab_completed))) { it.parent as? View }
            .first { it is com.google.android.material.tabs.TabLayout.TabView }.performClick() // the tab's label sits in the tab's view, which takes the tap
        val shown = Courier.idleUntil { page()?.let { MyOrdersRowsTest.texts(it.binding.recyclerView).contains("#D506") } == true }
        assertTrue("page: ${landing.supportFragmentManager.findFragmentById(R.id.landingFrame)}, asked: ${api.asked}", shown)
    }
}
