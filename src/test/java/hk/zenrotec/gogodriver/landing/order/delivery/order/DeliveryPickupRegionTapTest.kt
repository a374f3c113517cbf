package hk.zenrotec.gogodriver.landing.order.delivery.order

import android.widget.ExpandableListView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.order.delivery.Courier
import hk.zenrotec.gogodriver.order.delivery.routepref.DeliveryRegionFilterActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.ApiStandIn

/** A courier taps the delivery list's pick-up territories (the first of its two territory texts): the region screen opens as the pick-up one, with the three territories of the loaded regions; the courier unticks the first territory and taps Apply, and the list saves and asks with that pick-up filter. */
@RunWith(RobolectricTestRunner::class)
class DeliveryPickupRegionTapTest {
    /**
     * Runs once before any test here, ahead of the first ApiStandIn.
     */
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    /**
     * Pending calls end before the driver is deleted, so no call outlives the signed-in driver.
     */
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    @Test fun thePickUpTerritoriesTapOpensThePickUpRegionScreen() = ApiStandIn(Courier.data()).use { api ->
        val landing = Courier.signIn()
        // While every region is chosen, both territory texts read this string; the pick-up title
        // check below confirms which one the click reached.
        val territories = landing.getString(R.string.delivery_selectedTerritories_all)
        // A missing fragment or list counts as 0 rows, so the wait polls instead of throwing.
        assertTrue("list", Courier.idleUntil(60) { (landing.supportFragmentManager.findFragmentById(R.id.landingFrame) as? DeliveryPickOrderFragment)?.binding?.recyclerView?.childCount ?: 0 > 0 })
        Courier.withText(landing.findViewById<android.view.View>(R.id.landingFrame)!!, territories)!!.performClick()
        val regions = Courier.started(landing, DeliveryRegionFilterActivity::class.java)
        assertTrue("pick-up title", Courier.idleUntil { Courier.withText(regions.window.decorView, regions.getString(R.string.delivery_region_filter_pick_up_title)) != null })
        // The adapter reporting 3 groups means the loaded regions have reached the screen.
        assertTrue("territories", Courier.idleUntil { Courier.first(regions.window.decorView, ExpandableListView::class.java)?.expandableListAdapter?.groupCount == 3 })
        val territoryList = Courier.first(regions.window.decorView, ExpandableListView::class.java)!!
        assertTrue(Courier.idleUntil { territoryList.childCount > 0 })
        // Child 0 is the first group's row; since all start ticked, clicking its checkbox unticks
        // that territory.
        Courier.first(territoryList.getChildAt(0), android.widget.CheckBox::class.java)!!.performClick()
        Courier.withText(regions.window.decorView, regions.getString(R.string.filter_apply))!!.performClick()
        assertTrue("closed", regions.isFinishing)
        // Robolectric does not return the result itself, so it is delivered here as
        // onActivityResult would be.
        org.robolectric.Shadows.shadowOf(landing).receiveResult(regions.intent, org.robolectric.Shadows.shadowOf(regions).resultCode, org.robolectric.Shadows.shadowOf(regions).resultIntent)
        // getJSONObject throws if "delivery" is absent; a missing route_preference or filter gives
        // null or "", so the wait keeps polling.
        assertTrue("saved", Courier.idleUntil { api.state.getJSONObject("delivery").optJSONObject("route_preference")?.optString("pick_up_filter", "")?.isNotEmpty() == true })
        // Passes once any orders request carries a pick_up_filter parameter.
        assertTrue("asked", Courier.idleUntil { api.asked.any { it.startsWith("GET /d2/orders?") && it.contains("pick_up_filter=") } })
    }
}
