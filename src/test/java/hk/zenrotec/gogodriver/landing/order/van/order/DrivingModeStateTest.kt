package hk.zenrotec.gogodriver.landing.order.van.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding.SectionHeaderViewHolder
import hk.zenrotec.gogodriver.databinding.FragmentFilterBinding
import hk.zenrotec.gogodriver.databinding.FragmentRouteFilterBinding
import hk.zenrotec.gogodriver.order.FilterActivity
import hk.zenrotec.gogodriver.order.FilterFragment
import hk.zenrotec.gogodriver.order.RouteFilterFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.VehicleInformation
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.order.VehicleType
import hk.zenrotec.gogodriver.landing.order.VanPhone
import hk.zenrotec.gogodriver.landing.order.pickorder.DrivingModeService
import hk.zenrotec.gogodriver.start.PhoneLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.api.ApiStandIn

/**
 * A van driver whose driving mode is on at the server opens the landing with booking orders on offer: the landing
 * reads the driving-mode info (driving_mode_info), switches the mode on at the server (driving_mode_status) and the
 * van list starts the driving-mode service; the ASAP section's header heads the list (its immediate orders are left out in
 * driving mode, the header stays) with its "Searching for orders" card. A driver with a requirements filter turns the mode on
 * from that header's switch and picks "Set regions": a setup left by the back key puts the switch back off; a second one goes
 * through the setup's requirements page, then its routes page (the ASAP drop-off narrowed to the Island in the region picker),
 * and the setup's result saves the routes (PUT route_preference) and switches driving mode on at the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneLocation::class])
class DrivingModeStateTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test fun drivingModeOnAtTheServerStartsTheService() {
        val data = VanPhone.data(VanPhone.order(3103, "pending", "booking", "2027-01-08T01:30:00.000Z", 320))
            .replace("\"isDriver\": true}", "\"isDriver\": true, \"driving_mode\": true}")
        ApiStandIn(data).use { api ->
            val activity = VanPhone.start()
            val fragment = { activity.supportFragmentManager.findFragmentById(R.id.landingFrame) as? VanPickOrderFragment }
            val header = {
                fragment()?.binding?.recyclerView?.let { list ->
                    list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
                    (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<SectionHeaderViewHolder>().firstOrNull()?.binding
                }
            }
            val started = ArrayList<String?>()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            assertTrue("asked: ${api.asked}, started: $started", VanPhone.waitFor {
                generateSequence { app.nextStartedService }.forEach { started.add(it.component?.className) }
                DrivingModeService::class.java.name in started && header() != null
            })
            assertTrue(api.asked.toString(), api.asked.any { it.startsWith("GET /d2/drivers/42/driving_mode_info") })
            assertTrue(api.asked.toString(), api.asked.any { it.startsWith("PUT /d2/drivers/42/driving_mode_status {\"enabled\":true") })
            assertTrue(api.state.getJSONObject("driver").getBoolean("driving_mode"))
            assertTrue(VanPhone.waitFor { header()?.itemDrivingModeCard?.isShown == true })
        }
    }

    @Test fun theSetupsRoutesAreSaved() {
        ApiStandIn(ApiStandIn.defaultData()).use { api ->
            // The data file's van driver, whose vehicle type has requirements to filter (settings' driver_order_preferences).
            val landing = VanPhone.start(Driver(id = 42, accessToken = "tok-ada-42", isDriver = true,
                vehicleInformation = VehicleInformation(7, VehicleType.VAN, null, null, "AB 1234", null)))
            val header = { (landing.supportFragmentManager.findFragmentById(R.id.landingFrame) as? VanPickOrderFragment)?.binding?.recyclerView?.let { list ->
                list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
                (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<SectionHeaderViewHolder>().firstOrNull()?.binding } }
            // The landing has read the driver's preferences (and so knows the requirements filter) and saved them back.
            assertTrue(VanPhone.waitFor { api.asked.dropWhile { !it.startsWith("PUT /d2/drivers/42/order_preference") }.any { it.startsWith("PUT /d2/drivers/42/route_preference") } })
            val shown = { WindowManagerGlobal.getInstance().windowViews.flatMap { all(it) }.filter { it.isShown && it.height > 0 } }
            val setup = {
                assertTrue(VanPhone.waitFor { header()?.swDrivingMode?.let { it.isShown && it.isEnabled && !it.isChecked } == true })
                header()!!.swDrivingMode.performClick()
                assertTrue(VanPhone.waitFor { shown().any { (it as? TextView)?.text == "Set regions" } })
                shown().first { (it as? TextView)?.text == "Set regions" }.performClick()
                var intent: Intent? = null
                assertTrue(VanPhone.waitFor { shadowOf(landing).nextStartedActivity?.takeIf { it.component?.className == FilterActivity::class.java.name }?.let { intent = it }; intent != null })
                assertEquals("filter_type_extra_requirement", intent!!.getStringExtra("filter_type"))
                intent!! to Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
            }
            val (left, leftScreen) = setup()
            leftScreen.onBackPressed()
            shadowOf(landing).receiveResult(left, shadowOf(leftScreen).resultCode, shadowOf(leftScreen).resultIntent)
            val (intent, screen) = setup() // the switch is off again
            val page = { screen.supportFragmentManager.findFragmentById(R.id.container) }
            assertTrue(VanPhone.waitFor { (page() as? FilterFragment)?.view?.isShown == true })
            DataBindingUtil.getBinding<FragmentFilterBinding>(page()!!.requireView())!!.btnApply.performClick()
            assertTrue(VanPhone.waitFor { shown().any { it.id == R.id.tvAsapEnd } }) // the setup's routes page, where a person sees it
            generateSequence(shown().first { it.id == R.id.tvAsapEnd }) { it.parent as? View }.first { it.isClickable }.performClick()
            val kowloon = { shown().firstOrNull { (it as? TextView)?.text?.startsWith("Kowloon (") == true }?.let { (it.parent as View).findViewById<CheckBox>(R.id.region_checkbox) } }
            assertTrue(VanPhone.waitFor { kowloon() != null })
            kowloon()!!.performClick()
            shown().first { (it as? TextView)?.text == "Apply" }.performClick()
            assertTrue(VanPhone.waitFor { page() is RouteFilterFragment && shown().any { (it as? TextView)?.text?.contains("Wan Chai") == true } })
            DataBindingUtil.getBinding<FragmentRouteFilterBinding>(page()!!.requireView())!!.btnApply.performClick()
            assertTrue(VanPhone.waitFor { screen.isFinishing })
            shadowOf(landing).receiveResult(intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
            assertTrue(api.asked.toString(), VanPhone.waitFor { api.asked.any { it.startsWith("PUT /d2/drivers/42/route_preference") && "\"asap_end\":[300,301]" in it } })
            assertTrue(api.asked.toString(), VanPhone.waitFor { api.asked.any { it.startsWith("PUT /d2/drivers/42/driving_mode_status {\"enabled\":true") } })
        }
    }
}
