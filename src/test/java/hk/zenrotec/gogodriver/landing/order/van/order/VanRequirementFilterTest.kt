package hk.zenrotec.gogodriver.landing.order.van.order

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.FragmentFilterBinding
import hk.zenrotec.gogodriver.databinding.ToolbarVanPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.VanPhone
import hk.zenrotec.gogodriver.order.FilterActivity
import hk.zenrotec.gogodriver.order.FilterFragment
import hk.zenrotec.gogodriver.start.PhoneLocation
import org.junit.After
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
 * The data file's van driver opens the requirements filter from the van list's toolbar, ticks "Moving help" and applies:
 * the order preference sent holds that requirement on, the others off, and the saved hourly rental (99) unchanged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneLocation::class])
class VanRequirementFilterTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    private fun toolbar(view: View): ToolbarVanPickOrderBinding? = DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(view) as? ToolbarVanPickOrderBinding
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { toolbar(group.getChildAt(it)) } }

    @Test fun aTickedRequirementIsSentAlone() {
        ApiStandIn(ApiStandIn.defaultData()).use { api ->
            val landing = VanPhone.start()
            assertTrue(VanPhone.waitFor { landing.supportFragmentManager.findFragmentById(R.id.landingFrame)?.isResumed == true && toolbar(landing.window.decorView) != null })
            toolbar(landing.window.decorView)!!.ivFilter.performClick()
            var intent: Intent? = null
            assertTrue(VanPhone.waitFor { shadowOf(landing).nextStartedActivity?.takeIf { it.component?.className == FilterActivity::class.java.name }?.let { intent = it }; intent != null })
            val screen = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
            val page = screen.supportFragmentManager.findFragmentById(R.id.container) as FilterFragment
            val boxes = { DataBindingUtil.getBinding<FragmentFilterBinding>(page.requireView())!!.layoutRequirement.let { l -> (0 until l.childCount).map { l.getChildAt(it) as CheckBox } } }
            assertTrue(VanPhone.waitFor { boxes().size == 3 })
            boxes().first { it.text == "Moving help" }.performClick()
            val from = api.asked.size
            DataBindingUtil.getBinding<FragmentFilterBinding>(page.requireView())!!.btnApply.performClick()
            val sent = { api.asked.drop(from).firstOrNull { it.startsWith("PUT /d2/drivers/42/order_preference") } }
            assertTrue(api.asked.toString(), VanPhone.waitFor { sent() != null })
            for (part in listOf("\"need_carry\":true", "\"need_english\":false", "\"need_cart\":false", "\"hourly_rental\":99")) assertTrue(sent(), part in sent()!!)
        }
    }
}
