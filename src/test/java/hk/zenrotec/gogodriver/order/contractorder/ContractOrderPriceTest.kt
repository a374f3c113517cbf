/*
 * Both tests sign in a driver parsed with the app's Moshi from the driver object in ApiStandIn's
 * state, and initialise WorkManager once per process. The first test opens LandingActivity offline
 * and calls StartApp.networkBack. It opens the drawer, taps the drawer item at index 7 and gathers
 * the started intents, checking that none is the app-details settings page. From the intent that
 * names a component it builds the contracted-jobs screen, checks the first row's price and opens
 * its details. The second test opens ContractedOrderActivity directly and emits an empty list into
 * the view model's contractJobsChannel, which must empty the list.
 */
package hk.zenrotec.gogodriver.order.contractorder

import android.content.Intent
import android.provider.Settings
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.*
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.ItemContractedOrderBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.order.details.waitUntil
import hk.zenrotec.gogodriver.start.PhoneLocation
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.api.ApiStandIn

/** Signed in, the drawer's contracted jobs (opening no app-settings page) list the stand-in's job with its price and remark in the price format; a tap on its row opens its page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneLocation::class])
class ContractOrderPriceTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @org.junit.After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    @Test
    fun aJobFromTheDrawerShowsItsPriceAndNoSettingsPageOpens() = ApiStandIn().use { api ->
        val app = RuntimeEnvironment.getApplication() as ZenroTecDriverApplication
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // WorkManager.initialize throws if WorkManager is already initialised, so the guard keeps
        // the tests in one process from initialising it twice.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val moshi = (app.applicationComponent as app.core3.AppComponent).moshi.get()
        // The signed-in driver is the one in ApiStandIn's state, so requests are made as that
        // driver.
        CurrentDriver.updateDriver(moshi.adapter(Driver::class.java).fromJson(api.state.getJSONObject("driver").toString()))
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        hk.zenrotec.gogodriver.start.StartApp.networkBack()
        // The toolbar's menu button opens the drawer; its slide runs as the window draws its frames.
        landing.findViewById<android.view.View>(R.id.tabLogistics)!!.performClick()
        // Each poll draws the decor view into this 320 by 470 canvas, and the drawer only reports
        // open after enough frames have been drawn.
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888))
        assertTrue("the drawer", waitUntil { landing.window.decorView.draw(frame); landing.binding.drawerLayout.isDrawerOpen(GravityCompat.START) })
        (landing.findViewById<ViewGroup>(R.id.navigation_drawer_container)!!.getChildAt(0) as ViewGroup).getChildAt(7).performClick()
        val started = mutableListOf<Intent>()
        // Each started intent is read once and gathered into started; the wait ends at the first
        // intent with a component, an explicit activity intent.
        assertTrue("the contracted jobs", waitUntil { shadowOf(landing).nextStartedActivity?.let { started.add(it) }; started.any { it.component != null } })
        // An empty list means no app-details settings intent was started; a failure prints the
        // ones that were.
        assertEquals(emptyList<String>(), started.mapNotNull { it.action }.filter { it == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
        // The started intent is not launched by itself, so the contracted-jobs activity is built
        // from it by hand.
        val jobs = Robolectric.buildActivity(ContractedOrderActivity::class.java, started.first { it.component != null }).setup().get()
        val list: RecyclerView = (jobs.supportFragmentManager.fragments.single() as ContractedOrderFragment).binding.recyclerView
        // Measuring and laying out the list on each poll makes the RecyclerView create row views,
        // and childCount counts only those rows.
        assertTrue("the job's row", waitUntil { list.measure(1080, 1920); list.layout(0, 0, 1080, 1920); list.childCount > 0 })
        val row = androidx.databinding.DataBindingUtil.getBinding<ItemContractedOrderBinding>(list.getChildAt(0))!!
        assertEquals("HK$18000 (per month)", row.tvPrice.text.toString())
        // Among the recorded requests there must be a GET of contracted_jobs.
        assertTrue(api.asked.any { it.startsWith("GET /d2/corp/contracted_jobs") })
        list.getChildAt(0).performClick() // the row, tapped on its words
        // A row tap replaces fragment_container with ContractedOrderDetailsFragment.
        assertTrue("the job's page", waitUntil { jobs.supportFragmentManager.findFragmentById(R.id.fragment_container) is ContractedOrderDetailsFragment })
    }

    @Test
    fun aLaterListOfJobsReplacesTheFirst() = ApiStandIn().use { api ->
        val app = RuntimeEnvironment.getApplication() as ZenroTecDriverApplication
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val moshi = (app.applicationComponent as app.core3.AppComponent).moshi.get()
        CurrentDriver.updateDriver(moshi.adapter(Driver::class.java).fromJson(api.state.getJSONObject("driver").toString()))
        val jobs = Robolectric.buildActivity(ContractedOrderActivity::class.java).setup().get()
        val fragment = jobs.supportFragmentManager.fragments.single() as ContractedOrderFragment
        // Waits for the first list to fill, so that the empty list emitted next is seen as
        // replacing it.
        assertTrue("the first list", waitUntil { (fragment.binding.recyclerView.adapter?.itemCount ?: 0) > 0 })
        (fragment.viewModel.value as app.contractorder.ContractedOrderViewModel).contractJobsChannel.tryEmit(emptyList())
        assertTrue("the later list", waitUntil { fragment.binding.recyclerView.adapter?.itemCount == 0 })
    }
}
