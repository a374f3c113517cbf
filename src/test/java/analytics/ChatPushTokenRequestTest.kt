package analytics

import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import app.order.history.DispatchingCollector
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import featureflag.FeatureFlag
import featureflag.store.FeatureFlagData
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import hk.zenrotec.gogodriver.landing.LandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * With chat on and the driver online, the chat start asks Firebase messaging for a push token; with no
 * network the request fails, and the failed task reaches the chat's token listener, which logs it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatPushTokenRequestTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    @org.junit.After fun deleteFirebaseApp() = FirebaseApp.getApps(RuntimeEnvironment.getApplication()).forEach { it.delete() }
    @org.junit.After fun clearFlags() { thread { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join() }

    @Test fun failedPushTokenRequestReachesItsListener() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // A phone's process creates the manifest's content providers before the application; Robolectric creates none.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "hk.zenrotec.gogodriver.firebaseinitprovider")
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        thread { kotlinx.coroutines.runBlocking { FeatureFlagDatabase.getInstance(app).featureFlagDao().insert(FeatureFlagData(FeatureFlag.IN_APP_CHAT.key, "on", "{}", false)) } }.join()
        val uncaught = CopyOnWriteArrayList<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            Robolectric.buildActivity(LandingActivity::class.java).setup()
            for (i in 0 until 250) {
                if (ShadowLog.getLogsForTag("FleetChat").any { it.msg.startsWith("Register FCM token failed") }) break
                Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        // Earlier tests' applications may still run their own jobs; only the chat start's own matters here.
        assertEquals(emptyList<Throwable>(), uncaught.filter { e -> e.stackTrace.any { it.className == DispatchingCollector::class.java.name } })
        assertTrue(ShadowLog.getLogsForTag("FleetChat").any { it.msg.startsWith("Register FCM token failed") })
    }
}
