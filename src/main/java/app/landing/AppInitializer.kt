/*
 * Runs start-up for the stored driver and reports whether it completed. invoke loads the first
 * stored driver, refreshes its remote data, starts a time-limited locale task, connects the pusher
 * and subscribes to order requests, identifies the driver to crash reporting, analytics and
 * Intercom, and then marks the driver online. The "init_app" trace covers this whole sequence.
 * When no driver is stored, the driver-specific steps are skipped, but the refresh, pusher and
 * status calls still run.
 */
package app.landing

import android.content.Context
import analytics.AnalyticsTracker
import analytics.IntercomConnector
import analytics.OrderAnalyticsTracker
import analytics.crash.CrashReporter
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.DbHelper
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import java.io.IOException
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.log2.Logger2
import performance.monitor.AppPerformanceMonitor
import performance.monitor.PerformanceMonitor
import driver.pusher.PusherConnector
import driver.pusher.PusherConnector2
import app.settings.LanguageManager

class AppInitializer(
    private val dbHelper: DbHelper,
    private val driverRepository2: DriverRepository2,
    private val configManager: LanguageManager,
    private val intercomConnector: IntercomConnector,
    val featureFlagManager: FeatureFlagManager,
    private val pusher: PusherConnector,
    private val crashReporter: CrashReporter,
    private val dataAnalyticsConnector: OrderAnalyticsTracker,
    private val firebasePerformanceTraceConnector: PerformanceMonitor,
    context: Context,
    private val coroutineScope: CoroutineScope
) {


    /**
     * Returns true when the sequence reaches the status update and false when an IOException
     * escapes; exceptions of any other type propagate without the trace being stopped.
     */
    suspend operator fun invoke(): Boolean {
        PerformanceMonitor.startTrace(firebasePerformanceTraceConnector, "init_app")
        try {
            val driver = dbHelper.driverDao.queryBuilder().queryForFirst()
            refreshDriverData(driver)
            if (driver != null) {
                val userLocale = configManager.language.locale
                coroutineScope.launch {
                    // This is launched rather than awaited, so invoke goes on at once; the locale
                    // task is cancelled after 3000 ms.
                    withTimeoutOrNull(3000L) {
                        LocaleDriverTask(userLocale, this@AppInitializer, driver)()
                    }
                }
            }
            // This needs the concrete PusherConnector2; any other implementation fails the cast
            // with a ClassCastException, which the IOException handler below does not catch.
            val pusherConnector = pusher as PusherConnector2
            pusherConnector.connect()
            synchronized(pusherConnector) {
                val channels = pusherConnector.channels
                if (channels != null) {
                    pusherConnector.subscribeOrderRequests(channels)
                }
            }
            if (driver != null) {
                try {
                    crashReporter.protocol.setUser(driver.id.toString(), driver.nickname)
                    (dataAnalyticsConnector as AnalyticsTracker).identifyDriver(driver)
                    // Intercom is set up only once per connector
                    if (!intercomConnector.initialized) {
                        intercomConnector.scope.launch {
                            intercomConnector.setUp()
                        }
                        // The flag is set as soon as setUp is launched, before it finishes, so a
                        // later invoke never launches setUp again, even if that first setUp
                        // failed.
                        intercomConnector.initialized = true
                    }
                    intercomConnector.identifyUser(driver)
                } catch (e: Exception) {
                    // Failures in the identification steps are only logged, so initialization
                    // still reaches the status update. For example, frames [a, b] become "[a\n
                    // b]".
                    val message = "Initialization fail: ${Arrays.toString(e.stackTrace).replace(',', '\n')}"
                    val logger = Logger2.instance
                    if (logger == null) {
                        // Without an initialised Logger2 the message is dropped, unless strictMode
                        // turns it into an IllegalStateException.
                        if (Logger2.strictMode) {
                            throw IllegalStateException("please init Log module with init(*)")
                        }
                    } else {
                        logger.e("initApp", message)
                    }
                }
            }
            updateOnlineStatus(driver)
            (firebasePerformanceTraceConnector as AppPerformanceMonitor).stopTrace("init_app")
            return true
        } catch (e: IOException) {
            val message = "Initialization fail: ${Arrays.toString(e.stackTrace).replace(',', '\n')}"
            val logger = Logger2.instance
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                logger.e("initApp", message)
            }
            (firebasePerformanceTraceConnector as AppPerformanceMonitor).stopTrace("init_app")
            return false
        }
    }


    /**
     * The stored driver is published and its push token registered without a guard, so their
     * IOExceptions reach invoke. A favourites failure skips the profile fetch, and a profile
     * failure is ignored.
     */
    suspend fun refreshDriverData(driver : Driver?) {
        if (driver != null) {
                CurrentDriver.updateDriver(driver)
                driverRepository2.registerStoredPushToken()
            }
        try {
            driverRepository2.retrieveDriverFavouritedBy()
        } catch (e: IOException) {
            return
        }
        try {
            driverRepository2.retrieveProfileDetails()
        } catch (e: IOException) {
            // ignore
        }
    }

    suspend fun updateOnlineStatus(driver: Driver?) {
        try {
            driverRepository2.updateStatus(DriverStatus.ONLINE)
        } catch (e: IOException) {
            // If going online fails, a courier-only driver is marked as not courier-verified;
            // runCatching swallows any failure of that call.
            if (driver != null && driver.isCourierOnly) {
                runCatching {
                    driverRepository2.updateCourierVerified(false)
                }
            }
        }
    }
}
