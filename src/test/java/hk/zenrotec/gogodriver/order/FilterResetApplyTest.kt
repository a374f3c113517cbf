package hk.zenrotec.gogodriver.order

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.order.ui.FilterOption
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.FragmentFilterBinding
import hk.zenrotec.gogodriver.login.LocalApi
import hk.zenrotec.gogodriver.settings.serverconfig.DefaultServerConfig
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfig
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The order filter, opened as LandingNavigator opens it: reset, then apply, sends the reset filter as the driver's order preference and hands it back. */
@RunWith(RobolectricTestRunner::class)
class FilterResetApplyTest {
    companion object { @BeforeClass @JvmStatic fun trust() = LocalApi.trust(); @AfterClass @JvmStatic fun forget() = LocalApi.forget() }
    @After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }
    private fun idle() { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    @Test fun resetThenApplySendsTheFilter() {
        val app = RuntimeEnvironment.getApplication()
        val moshi = hk.zenrotec.gogodriver.data.net.NetModule().provideMoshi() // the app's config, as the API answers it
        LocalApi(mapOf("/d2/configs_v2" to moshi.adapter(ServerConfig::class.java).toJson(DefaultServerConfig.get("HK")), "/d2/drivers/1/order_preference" to "{}")).use { api ->
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        CurrentDriver.updateDriver(Driver(id = 1, accessToken = "token", isDriver = true))
        val intent = Intent(app, FilterActivity::class.java).putExtra("driving_mode_active", false).putExtra("filter_options", FilterOption(passengerCount = 2))
            .putExtra("current_location", ArrayList<hk.zenrotec.gogodriver.data.Region>()).putExtra("filter_type", "filter_type_extra_requirement")
        val screen = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        val page = screen.supportFragmentManager.findFragmentById(R.id.container) as FilterFragment
        for (i in 0 until 100) { if (runCatching { page.viewModel.allVehicleTypes }.isSuccess) break; idle() }
        val binding = DataBindingUtil.getBinding<FragmentFilterBinding>(page.requireView())!!
        binding.btnReset.performClick(); binding.btnApply.performClick()
        for (i in 0 until 100) { if (screen.isFinishing) break; idle() }
        Assert.assertTrue(api.asked.toString(), api.asked.any { it.startsWith("PUT /d2/drivers/1/order_preference") && it.contains("\"max_passenger_count\":5") })
        Assert.assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        Assert.assertEquals(5, shadowOf(screen).resultIntent.getParcelableExtra<FilterOption>("filter_options")!!.passengerCount)
    } }
}
