package hk.zenrotec.gogodriver.order

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.order.ui.FilterOption
import com.google.android.material.bottomsheet.BottomSheetDialog
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The route filter's drop-off regions picker: "add saved filter", its regions confirmed, opens the sheet that names the filter (MultiLambda kind 5). */
@RunWith(RobolectricTestRunner::class)
class AddFilterNameSheetTest {
    @After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver(); savedRegions().deleteBuilder().delete() }
    /** The saved regions: the database outlives each test, so a test starts and ends with none. */
    private fun waitFor(done: () -> Boolean): Boolean { for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return true; Thread.sleep(50) }; return done() }
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The picker's lists load without an uncaught exception (RegionFilterCollector2 casts its host to RegionFilterViewListener). */
    @Test fun theConfirmedRegionsOpenTheNameSheet() {
        val crashes = mutableListOf<Throwable>(); val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try { openTheNameSheet() } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
        Assert.assertEquals(emptyList<Throwable>(), crashes)
    }

    private fun openTheNameSheet() {
        val app = offlineDriverWithIslandAndCentral()
        val intent = Intent(app, FilterActivity::class.java).putExtra("filter_options", FilterOption())
            .putExtra("current_location", ArrayList<Region>()).putExtra("filter_type", "filter_type_region")
        val screen = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        generateSequence((screen.supportFragmentManager.findFragmentById(R.id.container) as RouteFilterFragment).requireView().findViewById<View>(R.id.tvAsapEnd)) { it.parent as? View }.first { it.isClickable }.performClick() // the drop-off regions row
        Assert.assertTrue(waitFor { (screen.supportFragmentManager.findFragmentById(R.id.container) as? RegionFilterSelectionFragment)?.filterViewModel?.filterState != null })
        val picker = screen.supportFragmentManager.findFragmentById(R.id.container) as RegionFilterSelectionFragment
        val pickerList = picker.filterViewModel.filterState
        picker.binding.llAddSavedFilter.performClick()
        // The add-filter dialog loads its own region list (nothing picked counts as all), then its button confirms.
        Assert.assertTrue(waitFor { picker.filterViewModel.filterState !== pickerList })
        views(ShadowDialog.getLatestDialog().window!!.decorView).single { it is hk.zenrotec.ui.button.Button }.performClick()
        Assert.assertTrue(waitFor { ShadowDialog.getLatestDialog() is BottomSheetDialog })
    }
}
