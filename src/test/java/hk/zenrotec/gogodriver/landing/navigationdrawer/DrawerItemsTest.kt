package hk.zenrotec.gogodriver.landing.navigationdrawer

import android.net.ConnectivityManager; import android.os.Looper; import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.work.*
import featureflag.FeatureFlag
import featureflag.store.FeatureFlagData
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import hk.zenrotec.gogodriver.R; import hk.zenrotec.gogodriver.landing.LandingActivity
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** The toolbar's menu button opens the drawer; each drawer entry opens its screen, the reward plan shown for a driver with a sticker; the OA-roster entry, with the roster flag off, the landing's rosters (instruction 19), and only when tapped. */
@RunWith(RobolectricTestRunner::class)
class DrawerItemsTest {
    @After fun signOut() = hk.zenrotec.gogodriver.data.driver.source.CurrentDriver.deleteDriver()
    @After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); thread { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join() }
    @Test fun eachEntryOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        thread { kotlinx.coroutines.runBlocking { FeatureFlagDatabase.getInstance(app).featureFlagDao().insert(FeatureFlagData(FeatureFlag.OA_ROSTER.key, "off", "{}", false)) } }.join()
        hk.zenrotec.gogodriver.data.driver.source.CurrentDriver.updateDriver(hk.zenrotec.gogodriver.data.driver.Driver(id = 1, accessToken = "token", isDriver = true, sticker = hk.zenrotec.gogodriver.data.driver.Sticker(id = 3)))
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        for (i in 0 until 20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        Assert.assertNull(shadowOf(activity).nextStartedActivity) // nothing opens before a tap
        // The toolbar's menu button opens the drawer; its slide runs as the window draws its frames.
        activity.findViewById<android.view.View>(R.id.tabLogistics)!!.performClick()
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888))
        for (i in 0 until 100) { activity.window.decorView.draw(frame); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); if (activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) break }
        Assert.assertTrue(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        // The drawer's views in binding order: 0 avatar, 7 contracted jobs, 8 account, 9 sticker, 10 announcements, 11 FAQ, 13 settings, 15 OA roster.
        val drawer = activity.findViewById<ViewGroup>(R.id.navigation_drawer_container)!!.getChildAt(0) as ViewGroup
        val expected = mapOf(0 to "account.AccountActivity", 7 to "order.contractorder.ContractedOrderActivity", 8 to "account.AccountActivity",
            9 to "elnero.StickerActivity", 10 to "contentpage.ContentPageActivity", 11 to "contentpage.ContentPageActivity", 13 to "account.SettingActivity", 15 to "landing.LandingActivity")
        Assert.assertTrue("the reward plan shows", drawer.getChildAt(9).isShown)
        for ((index, screen) in expected) {
            drawer.getChildAt(index).performClick()
            var started = shadowOf(activity).nextStartedActivity
            for (i in 0 until 100) { if (started != null) break; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); started = shadowOf(activity).nextStartedActivity }
            Assert.assertEquals("entry $index", "hk.zenrotec.gogodriver.$screen", started?.component?.className)
            if (index == 15) Assert.assertEquals(19, started!!.getIntExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 0))
        }
    }
}
