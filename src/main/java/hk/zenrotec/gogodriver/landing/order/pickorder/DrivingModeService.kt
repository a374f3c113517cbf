/*
 * Runs as a started Android service that cannot be bound, and its main job is to turn driving mode
 * off when the user removes the app's task. onCreate pulls its dependencies from the application's
 * AppComponent into lateinit fields. onTaskRemoved then uses the shared coroutine scope to run
 * DrivingModeStopper and stops the service. The other lifecycle callbacks only log.
 */
package hk.zenrotec.gogodriver.landing.order.pickorder

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.binding.DrivingModeStopper
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.core3.AppComponent
import app.log2.Logger2 as Logger
import dagger.internal.Preconditions

class DrivingModeService : Service() {

    /**
     * These three fields are set in onCreate from the component, so reading any of them before
     * onCreate runs throws UninitializedPropertyAccessException.
     */
    lateinit var driverRepository: DriverRepository2
    lateinit var schedulerProvider: SchedulerProvider
    /**
     * Comes from the component's zoneProvider and is never cancelled in this class, so work
     * launched in onTaskRemoved can keep running after stopSelf.
     */
    lateinit var scope: CoroutineScope

    override fun onBind(intent: Intent?): IBinder? {
        log("onBind invoked")
        // Returning null means no client can bind, so the service can only be started.
        return null
    }

    override fun onCreate() {
        log("onCreate invoked")
        // The cast throws ClassCastException unless applicationContext is a
        // ZenroTecDriverApplication.
        val appComponent =
            (applicationContext as ZenroTecDriverApplication).applicationComponent as AppComponent
        val repository = appComponent.driverRepository
        // Each checkNotNullFromComponent throws if the component returned null, so onCreate fails
        // before the matching field is assigned.
        Preconditions.checkNotNullFromComponent(repository)
        driverRepository = repository
        val provider = appComponent.schedulerProvider
        Preconditions.checkNotNullFromComponent(provider)
        schedulerProvider = provider
        Preconditions.checkNotNullFromComponent(appComponent.crashReporter)
        val zoneScope = appComponent.zoneProvider
        Preconditions.checkNotNullFromComponent(zoneScope)
        scope = zoneScope
        super.onCreate()
    }

    override fun onDestroy() {
        log("onDestroy invoked")
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        log("onStartCommand invoked")
        // START_NOT_STICKY means the system does not recreate the service after killing it until
        // something starts it again.
        return Service.START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // The stop runs asynchronously in the shared scope, so stopSelf below does not wait for it
        // to finish.
        scope.launch { DrivingModeStopper(this@DrivingModeService).stopDrivingMode() }
        super.onTaskRemoved(rootIntent)
        log("onTaskRemoved invoked")
        stopSelf()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        log("onUnbind invoked")
        return super.onUnbind(intent)
    }

    // Logs through the shared logger; fails only if the log module requires init and has none.
    private fun log(message: String) {
        val logger = Logger.instance
        // With no logger and strictMode off, the message is silently dropped.
        if (logger == null) {
            if (Logger.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            logger.log(TAG, message)
        }
    }

    companion object {
        private const val TAG = "DrivingMode_Service"
    }
}
