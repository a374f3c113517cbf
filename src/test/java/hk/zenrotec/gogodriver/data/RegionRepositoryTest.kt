package hk.zenrotec.gogodriver.data

import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.data.net.models.RegionItemResponse
import hk.zenrotec.gogodriver.data.net.models.RegionListResponse
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Date
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The regions of the driver's country load from the server when a driver signs in. */
@RunWith(RobolectricTestRunner::class)
class RegionRepositoryTest {
    private val component get() = (RuntimeEnvironment.getApplication() as ZenroTecDriverApplication).applicationComponent as app.core3.AppComponent

    // The database outlives each test (ORMLite's shared helper): the loaded regions go.
    @After fun forget() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver(); component.dbHelper.get().regionDao.deleteBuilder().delete() }

    @Test fun aFirstLoadThatFailsWithNoSavedRegionsIsTriedAgain() {
        var calls = 0
        // The phone is offline for the first request and back online for the next one.
        val api = Proxy.newProxyInstance(ZenroTecInterface2::class.java.classLoader, arrayOf(ZenroTecInterface2::class.java)) { _, _, _ ->
            if (calls++ == 0) throw IOException("offline")
            RegionListResponse(Date(), listOf(RegionItemResponse(267, 1, null, null, null, mapOf("en" to "Hong Kong Island"))))
        } as ZenroTecInterface2
        // On the main looper, whose clock the test moves past the cooldown between attempts.
        val scope = CoroutineScope(Dispatchers.Main)
        val repository = RegionRepository2(api, component.appSettings, component.configManager, component.dbHelper.get(), component.preferenceStore, scope)
        CurrentDriver.updateDriver(Driver(id = 7, accessToken = "token"))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(RegionRepository2.RETRY_COOLDOWN))
        assertEquals(listOf(267), runBlocking { repository.regions() }.map { it.regionId })
        scope.cancel()
    }
}
