/*
 * Base RxWorker for location work. createWork injects dependencies from the application component,
 * adds the worker to the application's runningLocationWorkers, sets created and returns a Single
 * tied to readySubject. startLocationUpdates and stopLocationUpdates do nothing until created is
 * true; start launches DriverStatusJob in scope and stop removes locationCallback from the fused
 * client. onStopped stops updates, disposes disposables and unregisters, so the list holds a
 * worker from createWork until onStopped.
 */
package hk.zenrotec.gogodriver.location

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import injection.AppComponent as AppComponent3
import analytics.crash.CrashReporter
import app.dialog2.ChatErrorHandler
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.location.DriverStatusJob
import app.location.WorkerLocationCallback
import app.log2.Logger2
import dagger.internal.Preconditions
import app.core3.AppComponent

abstract class LocationWorker(
        private val appContext: Context,
        workerParameters: WorkerParameters
) : RxWorker(appContext, workerParameters) {
    lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var driverRepository: DriverRepository2
    lateinit var exceptionHandler: ChatErrorHandler
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var crashReporter: CrashReporter
    lateinit var scope: CoroutineScope
    lateinit var backgroundScope: CoroutineScope
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Read each time createLocationRequest is called, so a change affects only requests built
     * afterwards. The default 30000 ms is 30 seconds.
     */
    var updateIntervalMillis = 30000L

    /**
     * This one instance is passed to removeLocationUpdates, which matches callbacks by identity.
     * Replacing it would leave earlier updates registered.
     */
    val locationCallback: LocationCallback = WorkerLocationCallback(this)

    val readySubject: BehaviorSubject<Unit> = BehaviorSubject.create()

    /**
     * Volatile so the write in createWork is seen by start and stop calls made on other threads.
     */
    @Volatile
    var created = false

    /**
     * If readySubject completes without ever emitting, lastOrError signals NoSuchElementException
     * and the work fails. After one or more Unit values and completion, it succeeds. An error on
     * the subject fails the work.
     */
    override fun createWork(): Single<Result> {
        Logger2.dv("LocationWorker") { "$this createWork" }
        val application = appContext as ZenroTecDriverApplication
        // Inject dependencies from the application component
        (application.applicationComponent as AppComponent).let { component ->
            fusedLocationClient = component.tokenProviderFactory.get().also { Preconditions.checkNotNullFromComponent(it) }
            driverRepository = component.driverRepository.also { Preconditions.checkNotNullFromComponent(it) }
            schedulerProvider = component.schedulerProvider.also { Preconditions.checkNotNullFromComponent(it) }
            exceptionHandler = component.exceptionHandler.also { Preconditions.checkNotNullFromComponent(it) }
            Preconditions.checkNotNullFromComponent(component.userSession)
            crashReporter = component.preferenceStore.also { Preconditions.checkNotNullFromComponent(it) }
            scope = component.zoneProvider.also { Preconditions.checkNotNullFromComponent(it) }
            backgroundScope = component.appZoneProvider.also { Preconditions.checkNotNullFromComponent(it) }
        }
        application.locationServiceRunner.runningLocationWorkers.add(this)
        // Set only after every lateinit field is assigned, so the guards in start and stop never
        // let code touch an uninitialized field.
        created = true
        // The work completes with the last value emitted before readySubject completes
        return readySubject.map { Result.success() }.lastOrError()
    }


    fun startLocationUpdates() {
        if (!created) {
            Logger2.dw("LocationWorker") { "Attempted to startLocationUpdate before worker created!" }
            return
        }
        Logger2.dv("LocationWorker") { "$this Starting update" }
        scope.launch { DriverStatusJob(this@LocationWorker) }
    }

    fun stopLocationUpdates() {
        if (!created) {
            Logger2.dw("LocationWorker") { "Attempted to stopLocationUpdate before worker created!" }
            return
        }
        Logger2.dv("LocationWorker") { "$this Stopping update" }
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * This is final so subclasses cannot skip unregistering. dispose, unlike clear, also disposes
     * anything added later.
     */
    final override fun onStopped() {
        Logger2.dv("LocationWorker") { "$this Stopped" }
        stopLocationUpdates()
        disposables.dispose()
        (appContext as ZenroTecDriverApplication).locationServiceRunner.runningLocationWorkers.remove(this)
    }


    companion object {

        @JvmStatic
        fun createLocationRequest(worker: LocationWorker) = LocationRequest.create().apply {
            priority = Priority.PRIORITY_HIGH_ACCURACY
            interval = worker.updateIntervalMillis
            fastestInterval = worker.updateIntervalMillis
        }
    }


}
