/*
 * Checks that each of the van toolbar's two icons starts FilterActivity with its own filter_type
 * extra.
 */
package hk.zenrotec.gogodriver.landing.order.van.order

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.ToolbarVanPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.VanPhone
import hk.zenrotec.gogodriver.order.FilterActivity
import hk.zenrotec.gogodriver.start.PhoneLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.api.ApiStandIn

/** The van list's toolbar: the route-filter icon opens the route filter, the filter icon the requirements filter. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneLocation::class])
class VanToolbarFiltersTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    /**
     * Deletes the driver only after PendingCalls has ended.
     */
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    /**
     * Pre-order search of the tree for the first view bound to ToolbarVanPickOrderBinding; the
     * result is null if none is found.
     */
    private fun toolbar(view: View): ToolbarVanPickOrderBinding? = DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(view) as? ToolbarVanPickOrderBinding
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { toolbar(group.getChildAt(it)) } }

    @Test fun theToolbarIconsOpenTheRouteAndRequirementFilters() {
        ApiStandIn(VanPhone.data()).use {
            val landing = VanPhone.start()
            // Waits until the frame's fragment is resumed and the toolbar exists, so the clicks
            // reach a live screen.
            assertTrue(VanPhone.waitFor { landing.supportFragmentManager.findFragmentById(R.id.landingFrame)?.isResumed == true && toolbar(landing.window.decorView) != null })
            val bar = toolbar(landing.window.decorView)!!
            // Clicks the icon, then keeps polling the started activities until a FilterActivity
            // intent shows up, and returns its filter_type; the result stays null if the wait runs
            // out.
            val opened = { icon: View ->
                icon.performClick()
                var filterType: String? = null
                VanPhone.waitFor {
                    // The sequence ends at the first null, so each poll empties the queue; other
                    // activities are dropped, and the last FilterActivity intent wins.
                    generateSequence { shadowOf(landing).nextStartedActivity }.filter { it.component?.className == FilterActivity::class.java.name }
                        .forEach { filterType = it.getStringExtra("filter_type") }
                    filterType != null
                }
                filterType
            }
            // The first call drains the queue, so the second call sees only what the filter icon
            // started.
            assertEquals("filter_type_region", opened(bar.ivRouteFilter))
            assertEquals("filter_type_extra_requirement", opened(bar.ivFilter))
        }
    }
}
