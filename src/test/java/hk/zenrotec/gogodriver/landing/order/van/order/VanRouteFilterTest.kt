package hk.zenrotec.gogodriver.landing.order.van.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.FragmentRouteFilterBinding
import hk.zenrotec.gogodriver.databinding.ToolbarVanPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.VanPhone
import hk.zenrotec.gogodriver.order.FilterActivity
import hk.zenrotec.gogodriver.start.PhoneLocation
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.api.ApiStandIn

/**
 * The data file's van driver (driving mode off) opens the route filter from the van list's toolbar, taps the territory
 * Kowloon off and applies: the route preference is sent (PUT route_preference) and the list asks for its orders at most twice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneLocation::class])
class VanRouteFilterTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    private fun toolbar(view: View): ToolbarVanPickOrderBinding? = DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(view) as? ToolbarVanPickOrderBinding
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { toolbar(group.getChildAt(it)) } }
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test fun aTerritoryTappedOffIsSaved() {
        ApiStandIn(ApiStandIn.defaultData()).use { api ->
            val landing = VanPhone.start()
            assertTrue(VanPhone.waitFor { landing.supportFragmentManager.findFragmentById(R.id.landingFrame)?.isResumed == true && toolbar(landing.window.decorView) != null })
            toolbar(landing.window.decorView)!!.ivRouteFilter.performClick()
            var intent: Intent? = null
            assertTrue(VanPhone.waitFor { shadowOf(landing).nextStartedActivity?.takeIf { it.component?.className == FilterActivity::class.java.name }?.let { intent = it }; intent != null })
            assertFalse(intent!!.getBooleanExtra("driving_mode_active", true))
            val screen = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
            val kowloon = { all(screen.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text == "Kowloon" && it.isEnabled } }
            assertTrue(VanPhone.waitFor { kowloon() != null })
            kowloon()!!.performClick()
            assertTrue(VanPhone.waitFor { kowloon()?.isSelected == false })
            val page = screen.supportFragmentManager.findFragmentById(R.id.container)!!
            DataBindingUtil.getBinding<FragmentRouteFilterBinding>(page.requireView())!!.btnApply.performClick()
            assertTrue(VanPhone.waitFor { screen.isFinishing })
            val from = api.asked.size
            shadowOf(landing).receiveResult(intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
            assertTrue(api.asked.toString(), VanPhone.waitFor { api.asked.drop(from).any { it.startsWith("PUT /d2/drivers/42/route_preference") } })
            repeat(50) { VanPhone.waitFor { true }; Thread.sleep(100) } // some seconds of the list's life
            val loads = api.asked.drop(from).count { it.startsWith("GET /d2/order/available_orders") }
            assertTrue(api.asked.drop(from).toString(), loads <= 2)
        }
    }
}
