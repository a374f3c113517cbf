package hk.zenrotec.gogodriver.account

import android.net.ConnectivityManager
import android.os.Looper
import android.widget.CheckBox
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The living-region screen: a region searched, ticked and confirmed in its picker is sent once as the driver's living region (the profile update). */
@RunWith(RobolectricTestRunner::class)
class LivingRegionPickTest {
    @After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver(); hk.zenrotec.gogodriver.order.savedRegions().deleteBuilder().delete() }
    private fun waitFor(done: () -> Boolean): Boolean { for (i in 0 until 300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return true; Thread.sleep(50) }; return done() }
    @Test fun aPickedRegionIsSent() {
        val app = RuntimeEnvironment.getApplication() as ZenroTecDriverApplication
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The regions saved by an earlier load (offline the repository falls back to them); the database outlives
        // each test (ORMLite's shared helper), so the regions that earlier tests saved are cleared first.
        val country = app.configManager.language.locale.country
        val island = Region(267, 267, 1, null, null, null, mapOf("en" to "Hong Kong Island"), 0, country)
        val dao = (app.applicationComponent as app.core3.AppComponent).dbHelper.get().regionDao.also { it.deleteBuilder().delete() }
        dao.create(island); dao.create(Region(300, 300, 2, island, null, null, mapOf("en" to "Central"), 1, country)); dao.create(Region(301, 301, 2, island, null, null, mapOf("en" to "Causeway Bay"), 2, country))
        val kowloon = Region(268, 268, 1, null, null, null, mapOf("en" to "Kowloon"), 3, country) // so that the island's districts are not every region
        dao.create(kowloon); dao.create(Region(310, 310, 2, kowloon, null, null, mapOf("en" to "Mong Kok"), 4, country))
        CurrentDriver.updateDriver(Driver(id = 1, accessToken = "token", isDriver = true, livingRegionIds = listOf(267))) // the island, which the picker can't pick
        val activity = Robolectric.buildActivity(LivingRegionChangeActivity::class.java).setup().get()
        Assert.assertTrue(waitFor { activity.supportFragmentManager.fragments.any { it is RegionFilterSelectionFragment && it.view != null } })
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<RegionFilterSelectionFragment>().single()
        val apply = ((picker.binding.root as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(4) // the confirm button, in the page's column
        apply.performClick() // nothing touched: the island is not preselected, so nothing is sent
        picker.binding.etSearch.setText("C") // Central and Causeway Bay
        val list = picker.filterViewModel.filterState!!
        list.getChildView(0, 0, false, null, picker.binding.list).findViewById<CheckBox>(list.childCheckBoxId)!!.performClick()
        apply.performClick()
        Assert.assertTrue(waitFor { ShadowLog.getLogs().any { it.msg.startsWith("--> PUT https://localhost/d2/user/profile") } })
        hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); shadowOf(Looper.getMainLooper()).idle()
        Assert.assertEquals(1, ShadowLog.getLogs().count { it.msg.startsWith("--> PUT https://localhost/d2/user/profile") }) // once
    }
}
