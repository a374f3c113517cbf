/*
 * Checks the two region pickers' lists. LivingRegionChangeActivity is opened for the driver set up
 * by offlineDriverWithIslandAndCentral. DeliveryRegionFilterActivity is opened with one territory,
 * one district and one preselected region, and no active network. In each, expanding the first
 * territory must give exactly one district row with one title and one check box. A third test
 * calls RegionExpandableAdapter.getGroupView for the second group before the first and expects
 * each row to keep its own title. After each test the driver and saved regions are deleted and
 * DeliveryRegions is reset to an empty list.
 */
package ui.region

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.TextView
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.account.LivingRegionChangeActivity
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.delivery.DeliveryRegions
import hk.zenrotec.gogodriver.data.delivery.District
import hk.zenrotec.gogodriver.data.delivery.Territory
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment
import hk.zenrotec.gogodriver.order.offlineDriverWithIslandAndCentral
import hk.zenrotec.gogodriver.order.savedRegions
import hk.zenrotec.gogodriver.order.delivery.routepref.DeliveryRegionFilterActivity
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The region pickers' unfiltered lists: a territory expanded shows its districts, each with its check box. */
@RunWith(RobolectricTestRunner::class)
class RegionPickerDistrictsTest {
    /**
     * Waits for PendingCalls first, then clears the driver, the saved regions and the delivery
     * regions.
     */
    @After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver(); savedRegions().deleteBuilder().delete(); DeliveryRegions.init(emptyList()) }
    /** The saved regions: the database outlives each test, so a test starts and ends with none. */
    private fun waitFor(done: () -> Boolean): Boolean { for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return true; Thread.sleep(50) }; return done() }
    /**
     * Walks the tree depth first, each parent before its children; a view that is not a ViewGroup
     * yields just itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    /** Expands the first territory, lets the window draw, and gives each district row of its nested list: its texts and its check boxes. */
    private fun districtRows(list: ExpandableListView): List<Pair<List<CharSequence>, Int>> {
        list.expandGroup(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // single() fails unless exactly one nested ExpandedListView exists under the list.
        val nested = views(list).filterIsInstance<ExpandedListView>().single()
        // CheckBox is a TextView subclass, so it is filtered out of the texts and counted on its
        // own; a Central row gives (["Central"], 1).
        return (0 until nested.childCount).map { i -> views(nested.getChildAt(i)).let { row -> row.filterIsInstance<TextView>().filter { it !is CheckBox }.map { it.text } to row.count { it is CheckBox } } }
    }

    @Test fun theLivingRegionPickerShowsTheDistricts() {
        offlineDriverWithIslandAndCentral()
        val activity = Robolectric.buildActivity(LivingRegionChangeActivity::class.java).setup().get()
        // The picker counts as ready once its filter view model has a filterState; waitFor tries
        // 100 times with 50 ms between tries.
        Assert.assertTrue(waitFor { activity.supportFragmentManager.fragments.any { it is RegionFilterSelectionFragment && it.filterViewModel.filterState != null } })
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<RegionFilterSelectionFragment>().single()
        // One district row titled Central, with one check box.
        Assert.assertEquals(listOf(listOf<CharSequence>("Central") to 1), districtRows(picker.binding.list))
    }

    @Test fun theDeliveryRegionFilterShowsTheDistricts() {
        val app = RuntimeEnvironment.getApplication()
        // The connectivity shadow reports no active network while the activity starts.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val central = hk.zenrotec.gogodriver.data.delivery.Region(100, "Central", "Central")
        // One territory holds one district, which holds the single region Central with id 100.
        DeliveryRegions.init(listOf(Territory(1, "Hong Kong Island", "Hong Kong Island", listOf(District(10, "Central and Western", "Central and Western", listOf(central))))))
        // Central is passed in as already selected.
        val intent = Intent(app, DeliveryRegionFilterActivity::class.java).putParcelableArrayListExtra("EXTRA_SELECTED_REGIONS", arrayListOf(central))
        val activity = Robolectric.buildActivity(DeliveryRegionFilterActivity::class.java, intent).setup().get()
        // Waits until the list has been given an adapter.
        Assert.assertTrue(waitFor { activity.binding.regionList.expandableListAdapter != null })
        // The row shows the district's name, Central and Western, not the region's.
        Assert.assertEquals(listOf(listOf<CharSequence>("Central and Western") to 1), districtRows(activity.binding.regionList))
    }

    /** A list restored at a scrolled position draws a later territory before the first one. */
    @Test fun aLaterTerritoryCanBeDrawnFirst() {
        val app = RuntimeEnvironment.getApplication()
        val island = Territory(1, "Hong Kong Island", "Hong Kong Island", listOf(District(10, "Central and Western", "Central and Western", emptyList())))
        val kowloon = Territory(2, "Kowloon", "Kowloon", listOf(District(20, "Yau Tsim Mong", "Yau Tsim Mong", emptyList())))
        // The selection is empty; the three flags are passed as they stand.
        val adapter = RegionExpandableAdapter(app, listOf(island, kowloon), linkedSetOf(), true, true, false).apply {
            // The group layout and view ids are set before any getGroupView call.
            groupLayoutRes = hk.zenrotec.gogodriver.R.layout.ui_region_list_group_item
            groupTitleId = hk.zenrotec.gogodriver.R.id.region_title
            groupCheckBoxId = hk.zenrotec.gogodriver.R.id.region_checkbox
        }
        // Group 1 is asked for first, with no convertView, so a new row is inflated into a
        // FrameLayout parent.
        val kowloonRow = adapter.getGroupView(1, false, null, android.widget.FrameLayout(app))
        // The title is the territory name followed by a count in parentheses, here 0.
        Assert.assertEquals("Kowloon (0)", kowloonRow.findViewById<TextView>(hk.zenrotec.gogodriver.R.id.region_title)!!.text.toString())
        // Group 0, asked for second, must still show its own title.
        val islandRow = adapter.getGroupView(0, false, null, android.widget.FrameLayout(app))
        Assert.assertEquals("Hong Kong Island (0)", islandRow.findViewById<TextView>(hk.zenrotec.gogodriver.R.id.region_title)!!.text.toString())
    }
}
