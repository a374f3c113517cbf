package hk.zenrotec.gogodriver.landing.order.delivery.order

import android.view.inputmethod.InputMethodManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.order.delivery.Courier
import hk.zenrotec.gogodriver.order.delivery.routepref.DeliveryRegionFilterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.api.ApiStandIn

/** On the region screen opened from the list's territories, a courier types into the search field, and its cancel text (shown while there is a search) clears the search and hides the keyboard (RegionFilterCallback kind 1, which also clears the field's focus). */
@RunWith(RobolectricTestRunner::class)
class DeliveryRegionSearchCancelTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    @Test fun theSearchsCancelClearsItAndLeavesTheField() = ApiStandIn(Courier.data()).use {
        val landing = Courier.signIn()
        assertTrue("list", Courier.idleUntil(60) { (landing.supportFragmentManager.findFragmentById(R.id.landingFrame) as? DeliveryPickOrderFragment)?.binding?.recyclerView?.childCount ?: 0 > 0 })
        Courier.tap(Courier.withText(landing.findViewById(R.id.landingFrame)!!, landing.getString(R.string.delivery_selectedTerritories_all))!!)
        val regions = Courier.started(landing, DeliveryRegionFilterActivity::class.java)
        val search = regions.binding.searchView
        val keyboard = shadowOf(regions.getSystemService(InputMethodManager::class.java))
        assertFalse("no cancel without a search", regions.binding.cancelTextView.isShown)
        assertTrue("territories", Courier.idleUntil { regions.binding.regionList.childCount > 0 })
        Courier.tap(search)
        search.requestFocusFromTouch() // a finger's tap: the phone in touch mode, the field focused
        regions.getSystemService(InputMethodManager::class.java)!!.showSoftInput(search, 0) // the keyboard that the field's tap brings up
        search.setText("Sha")
        assertTrue("cancel shown", Courier.idleUntil { regions.binding.cancelTextView.isShown })
        assertTrue(search.hasFocus() && keyboard.isSoftInputVisible)
        Courier.tap(regions.binding.cancelTextView)
        assertTrue("cleared", Courier.idleUntil { search.text.isEmpty() && !regions.binding.cancelTextView.isShown })
        assertFalse("keyboard", keyboard.isSoftInputVisible)
        assertEquals(3, regions.binding.regionList.expandableListAdapter.groupCount)
    }
}
