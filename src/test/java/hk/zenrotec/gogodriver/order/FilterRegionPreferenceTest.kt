/*
 * Seeds the region table with two regions, ids 267 and 270, in the app's locale country, then
 * opens FilterActivity offline with a signed-in driver. The test polls until
 * routeViewModel.showPickup has a value and expects its keys to be region 267 alone. A default
 * uncaught-exception handler collects any crash during the load, and the test fails on any. The
 * previous handler is restored in finally.
 */
package hk.zenrotec.gogodriver.order

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import app.order.ui.FilterOption
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The order filter's region load reads the market's stored region preference (HongKongConfig's region ids) and shows the stored regions. */
@RunWith(RobolectricTestRunner::class)
class FilterRegionPreferenceTest {
    /**
     * Empties the region table only after pending calls have ended, so no rows from this test are
     * left for the next.
     */
    @After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver(); savedRegions().deleteBuilder().delete() }
    /** The saved regions: the database outlives each test, so a test starts and ends with none. */
    private fun savedRegions() = ((RuntimeEnvironment.getApplication() as ZenroTecDriverApplication).applicationComponent as app.core3.AppComponent).dbHelper.get().regionDao

    @Test fun theStoredRegionsAreShown() {
        val app = RuntimeEnvironment.getApplication() as ZenroTecDriverApplication
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The regions saved by an earlier load (offline the repository falls back to them).
        val country = app.configManager.language.locale.country
        // Cleared first, so rows left by another test cannot change the expected key list.
        val dao = savedRegions().also { it.deleteBuilder().delete() }
        dao.create(Region(267, 267, 1, null, null, null, mapOf("en" to "Hong Kong Island"), 0, country))
        dao.create(Region(270, 270, 1, null, null, null, mapOf("en" to "Macau"), 1, country))
        CurrentDriver.updateDriver(Driver(id = 1, accessToken = "token", isDriver = true))
        // The handler is installed before the activity is built, so a crash on a background thread
        // during the load is recorded instead of lost.
        val crashes = mutableListOf<Throwable>(); val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val intent = Intent(app, FilterActivity::class.java).putExtra("filter_options", FilterOption())
                .putExtra("current_location", ArrayList<Region>()).putExtra("filter_type", "filter_type_extra_requirement")
            val screen = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
            // At most 100 rounds of an idle and a 50 ms sleep, about 5 s, stopping as soon as
            // showPickup is set.
            for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (screen.routeViewModel.showPickup.get() != null) break; Thread.sleep(50) }
            // Compared with an empty list so that a failure prints the collected crashes.
            Assert.assertEquals(emptyList<Throwable>(), crashes)
            // listOf(267) requires exactly one key; region 270, although stored, must not be among
            // them.
            Assert.assertEquals(listOf(267), screen.routeViewModel.showPickup.get()?.keys?.map { it.regionId })
        } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
    }
}
