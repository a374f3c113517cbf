/*
 * Seeds the chat flag's row in the flag database before the landing activity is built, then polls
 * the activity's chat connector until it reports chat enabled. The after-methods wait for
 * outstanding calls and empty the database, so later tests start without the row.
 */
package analytics

import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import featureflag.FeatureFlag
import featureflag.store.FeatureFlagData
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import hk.zenrotec.gogodriver.landing.LandingActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** The chat flag's row, as the app stores what Split answers, turns the chat on once the landing screen starts the chat connector. */
@RunWith(RobolectricTestRunner::class)
class ChatFlagTurnsChatOnTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    /**
     * Room refuses database work on the main thread, so the tables are cleared on a separate
     * thread, which is joined before the next test.
     */
    @org.junit.After fun clearFlags() { thread { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join() }

    @Test fun chatFlagOnTurnsChatOn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // WorkManager.initialize throws when called twice in one process, hence the check.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        thread { kotlinx.coroutines.runBlocking { FeatureFlagDatabase.getInstance(app).featureFlagDao().insert(FeatureFlagData(FeatureFlag.IN_APP_CHAT.key, "on", "{}", false)) } }.join()
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val chat = activity.chatInterfaceConnector as OneTimeInitializer
        // The loop runs at most 150 rounds of 20 ms, about three seconds. Each round idles the
        // main looper so that work posted there runs.
        for (i in 0 until 150) { if (chat.chatEnabled) break; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(chat.chatEnabled)
    }
}
