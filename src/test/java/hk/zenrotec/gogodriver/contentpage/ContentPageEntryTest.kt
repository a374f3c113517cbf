package hk.zenrotec.gogodriver.contentpage

import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A fetched entry's title (what fetchContent emits for a tapped entry) names the bar and opens the entry's page over the list. */
@RunWith(RobolectricTestRunner::class)
class ContentPageEntryTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun aFetchedEntryOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(ContentPageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.viewModel.titleEvents.tryEmit("News")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("News", activity.supportActionBar?.title)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.contentFragment) is ContentPageContentFragment)
    }
}
