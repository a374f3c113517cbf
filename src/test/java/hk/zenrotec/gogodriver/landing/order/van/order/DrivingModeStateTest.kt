package hk.zenrotec.gogodriver.landing.order.van.order

import app.binding.SectionHeaderViewHolder
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.order.VanPhone
import hk.zenrotec.gogodriver.landing.order.pickorder.DrivingModeService
import hk.zenrotec.gogodriver.start.PhoneLocation
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.api.ApiStandIn

/**
 * A van driver whose driving mode is on at the server opens the landing with booking orders on offer: the landing
 * reads the driving-mode info (driving_mode_info), switches the mode on at the server (driving_mode_status) and the
 * van list starts the driving-mode service; the ASAP section's header, whose switch shows the mode on, heads the list
 * (its immediate orders are left out in driving mode, the header stays), and that switch turns the mode off at the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneLocation::class])
class DrivingModeStateTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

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
            assertTrue(VanPhone.waitFor { header()?.swDrivingMode?.let { it.isShown && it.isEnabled && it.isChecked } == true })
            header()!!.swDrivingMode.performClick()
            assertTrue(api.asked.toString(), VanPhone.waitFor { api.asked.any { it.startsWith("PUT /d2/drivers/42/driving_mode_status {\"enabled\":false") } })
        }
    }
}
