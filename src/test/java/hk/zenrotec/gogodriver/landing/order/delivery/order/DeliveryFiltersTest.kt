/*
 * Runs one signed-in courier session against an ApiStandIn and judges the filters only by the
 * request lines it records in api.asked, not by what the screens show. Control goes from the
 * landing list to the region screen and back through receiveResult, then to the additional filter
 * screen and back the same way. After each return the test waits for a new GET /d2/orders line.
 * The drop-off pair captured in the first half is reused in the final expected line, so the two
 * halves must run in this order.
 */
package hk.zenrotec.gogodriver.landing.order.delivery.order

import android.widget.CheckBox
import android.widget.ExpandableListView
import androidx.databinding.DataBindingUtil
import app.delivery.DeliveryFilterViewModel
import app.delivery.SizeCategory
import app.delivery.WeightCategory
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.ActivityDeliveryAdditionalFilterBinding
import hk.zenrotec.gogodriver.databinding.ToolbarDeliveryPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.delivery.Courier
import hk.zenrotec.gogodriver.order.delivery.DeliveryAdditionalFilterActivity
import hk.zenrotec.gogodriver.order.delivery.routepref.DeliveryRegionFilterActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.api.ApiStandIn

/** A courier narrows the list's drop-off territories, then sets the toolbar's more filters (size, weight; Reset and the same again; sort by price, instant orders only): each change asks the orders again with it, and the more filters keep the drop-off choice. */
@RunWith(RobolectricTestRunner::class)
class DeliveryFiltersTest {
    /**
     * BeforeClass runs once before any test here, so ApiStandIn.trust() is done before the first
     * ApiStandIn is built.
     */
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    /**
     * Waits for PendingCalls before deleting the driver, so calls still running from the test end
     * while a driver is still signed in.
     */
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    @Test fun theDropOffAndMoreFiltersChangeWhatIsAsked() = ApiStandIn(Courier.data()).use { api ->
        val landing = Courier.signIn()
        // A missing fragment, binding or list counts as 0 children, so the wait keeps polling
        // until rows appear instead of throwing.
        assertTrue("list", Courier.idleUntil(60) { (landing.supportFragmentManager.findFragmentById(R.id.landingFrame) as? DeliveryPickOrderFragment)?.binding?.recyclerView?.childCount ?: 0 > 0 })
        // The territory texts read the same while every region is chosen: pick-up's, then drop-off's.
        val territoryTexts = mutableListOf<android.view.View>()
        // Depth-first walk that visits a parent before its children in child order, so
        // territoryTexts keeps on-screen order; it collects only shown TextViews whose text equals
        // the all-territories string.
        fun collect(view: android.view.View) {
            if (view is android.widget.TextView && view.isShown && view.text.toString() == landing.getString(R.string.delivery_selectedTerritories_all)) territoryTexts += view
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(landing.findViewById(R.id.landingFrame)!!)
        // Index 0 is pick-up's and index 1 is drop-off's; if fewer than two texts are found, this
        // line throws and fails the test.
        val dropOffTerritories = territoryTexts[1]
        Courier.tap(dropOffTerritories)
        val regions = Courier.started(landing, DeliveryRegionFilterActivity::class.java)
        // Waiting for the drop-off title confirms that the second text opened the region screen
        // for drop-off, not pick-up.
        assertTrue("drop-off title", Courier.idleUntil { Courier.withText(regions.window.decorView, regions.getString(R.string.delivery_region_filter_drop_off_title)) != null })
        val territoryList = Courier.first(regions.window.decorView, ExpandableListView::class.java)!!
        assertTrue(Courier.idleUntil { territoryList.childCount > 0 })
        // Every region starts chosen, so tapping the first group's checkbox changes the choice,
        // and a drop_off_filter parameter is then expected.
        Courier.tap(Courier.first(territoryList.getChildAt(0), CheckBox::class.java)!!)
        Courier.tap(Courier.withText(regions.window.decorView, regions.getString(R.string.filter_apply))!!)
        // isFinishing shows that Apply finished the region screen; Robolectric does not pass its
        // result back by itself.
        assertTrue("regions closed", regions.isFinishing)
        // Delivers the region screen's result code and intent to the landing, as a real finish
        // would.
        shadowOf(landing).receiveResult(regions.intent, shadowOf(regions).resultCode, shadowOf(regions).resultIntent)
        // [^&]+ stops at the next parameter, so on "…&drop_off_filter=x1&size=…" the match is
        // "drop_off_filter=x1", name included.
        val dropOff = Regex("drop_off_filter=([^&]+)")
        assertTrue("drop-off asked", Courier.idleUntil { api.asked.any { it.startsWith("GET /d2/orders?") && dropOff.containsMatchIn(it) } })
        // Keeps the whole name=value pair so it can be put into the later expected line as it
        // stands.
        val dropOffFilter = dropOff.find(api.asked.last { it.startsWith("GET /d2/orders?") })!!.value

        // findBinding searches from segmented_control up through its parents, so it reaches the
        // toolbar binding that holds ivFilter.
        Courier.tap(DataBindingUtil.findBinding<ToolbarDeliveryPickOrderBinding>(landing.findViewById(R.id.segmented_control)!!)!!.ivFilter)
        val filters = Courier.started(landing, DeliveryAdditionalFilterActivity::class.java)
        val screen = filters.window.decorView
        // Labels come from DeliveryFilterViewModel, so the lookup matches the text the screen
        // shows for each category.
        Courier.tap(Courier.withText(screen, DeliveryFilterViewModel.sizeLabel(filters, SizeCategory.LessThan30CM))!!)
        Courier.tap(Courier.withText(screen, DeliveryFilterViewModel.weightLabel(filters, WeightCategory.LessThan10KG))!!)
        Courier.tap(Courier.withText(screen, filters.getString(R.string.delivery_filter_reset))!!) // Reset, then the same choices again: each tap is a choice
        Courier.tap(Courier.withText(screen, DeliveryFilterViewModel.sizeLabel(filters, SizeCategory.LessThan30CM))!!)
        Courier.tap(Courier.withText(screen, DeliveryFilterViewModel.weightLabel(filters, WeightCategory.LessThan10KG))!!)
        // The sort control is found by its label, which shows the current option, drop-off time;
        // the next tap picks price.
        Courier.tap(Courier.withText(screen, filters.getString(R.string.sort_by_label, filters.getString(R.string.sort_option_drop_off_time)))!!)
        Courier.tap(Courier.withText(screen, filters.getString(R.string.sort_option_price))!!)
        val apply = Courier.withText(screen, filters.getString(R.string.filter_apply))!!
        // The instant-only checkbox is reached through the filter screen's binding, found from the
        // Apply button.
        Courier.tap(DataBindingUtil.findBinding<ActivityDeliveryAdditionalFilterBinding>(apply)!!.checkBox)
        Courier.tap(apply)
        assertTrue("filters closed", filters.isFinishing)
        shadowOf(landing).receiveResult(filters.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        assertTrue("more filters asked", Courier.idleUntil {
            // startsWith fixes the parameter order: status, page, limit, sort, then the drop-off
            // pair from the first half, then size, weight and delivery_type. This shows the more
            // filters kept the drop-off choice.
            api.asked.any { it.startsWith("GET /d2/orders?status=pending&page=1&limit=20&sort=price&$dropOffFilter&size=90&weight=10&delivery_type=instant") }
        })
    }
}
