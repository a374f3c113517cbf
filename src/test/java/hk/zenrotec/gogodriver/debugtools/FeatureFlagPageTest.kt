/*
 * Stores one flag in the FeatureFlagDatabase, opens the debug menu, taps its feature-flag row and
 * builds the activity that the tap asked for from that same intent. It then takes the page's
 * ScreenViewModel and waits until the page has loaded. Only then does it check that the manager is
 * set and that the listed keys equal the one stored key. Two after-test hooks wait for pending
 * calls and empty the flag tables.
 */
package hk.zenrotec.gogodriver.debugtools

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.collect.ScreenViewModel
import hk.zenrotec.coresdk.modules.featureflag.debug.FeatureFlagDebugPageActivity
import hk.zenrotec.gogodriver.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.*
import featureflag.FeatureFlag
import featureflag.store.FeatureFlagData
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking

/** The debug menu's feature-flag row opens the flag page with the app's flag manager, which lists the stored flags. */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagPageTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    /**
     * clearAllTables runs on a separate thread that is joined, because Room rejects that call on
     * the main thread.
     */
    @org.junit.After fun clearFlags() = thread { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join()

    @Test fun theFlagRowOpensThePageWithTheStoredFlags() {
        // A flag as the app stores what Split answers (FeatureFlagManager.syncFlags).
        thread { runBlocking { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).featureFlagDao().insert(FeatureFlagData(FeatureFlag.ORDER_CARD_2_0_ZH_CN.key, "on", "{}", false)) } }.join()
        val menu = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        menu.findViewById<View>(R.id.tv_feature_flag)!!.performClick()
        // nextStartedActivity is the intent that the row's click recorded, so the page gets
        // whatever extras the menu put on it.
        val page = Robolectric.buildActivity(FeatureFlagDebugPageActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val model = ViewModelProvider(page)[ScreenViewModel::class.java]
        // Runs at most 100 rounds. Each round drains the main looper and stops once the registry
        // has entries and loading is off; otherwise it waits 50 ms, for about five seconds in all.
        // The latch is never counted down, so await serves only as a timed pause.
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (model.propertyRegistry.isNotEmpty() && !model.isLoading.get()) break; CountDownLatch(1).await(50, TimeUnit.MILLISECONDS) }
        assertNotNull(model.featureFlagManager)
        assertFalse(model.isLoading.get())
        assertEquals(listOf(FeatureFlag.ORDER_CARD_2_0_ZH_CN.key), model.propertyRegistry.map { it.key.get() })
    }
}
