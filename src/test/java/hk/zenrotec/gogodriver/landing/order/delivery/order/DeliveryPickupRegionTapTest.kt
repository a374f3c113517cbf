package hk.zenrotec.gogodriver.landing.order.delivery.order

import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.order.delivery.routepref.DeliveryRegionFilterActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The delivery list's pick-up territories tap (navigationEvents) opens the region screen once, and nothing crashes on it. */
@RunWith(RobolectricTestRunner::class)
class DeliveryPickupRegionTapTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test fun thePickUpTerritoriesTapOpensTheRegionScreen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        activity.deepLinkHandler.showDeliveryPickOrder(null)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.lo_content) as DeliveryPickOrderFragment
        while (shadowOf(activity).nextStartedActivity != null) Unit
        val crashes = mutableListOf<Throwable>(); val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            fragment.viewModel.navigationEvents.tryEmit(Unit) // as the territories text's click job (EmitNavigationEventJob)
            shadowOf(Looper.getMainLooper()).idle()
        } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(DeliveryRegionFilterActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
