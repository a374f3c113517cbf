/*
 * Runs location work without a notification or foreground promotion. It follows the same path as
 * the background worker: permission check, base-class setup and registration, reassignment of the
 * injected fields, then a permission recheck. Instead of calling startLocationUpdates, it launches
 * DriverStatusObserver in scope, so DriverStatusJob is not started by this method. It returns the
 * base Single, which ends when readySubject completes.
 */
package hk.zenrotec.gogodriver.location

import android.content.Context
import androidx.work.WorkerParameters
import injection.AppComponent as AppComponent3
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import io.reactivex.Single
import kotlinx.coroutines.launch
import app.location.DriverStatusObserver
import app.log2.Logger2
import app.util4.hasLocationPermission90
import dagger.internal.Preconditions
import app.core3.AppComponent

class ForegroundLocationWorker(
        private val appContext: Context,
        workerParameters: WorkerParameters
) : LocationWorker(appContext, workerParameters) {

    override fun createWork(): Single<Result> {
        // Checked before super.createWork, so a worker without permission is never registered.
        if (!appContext.hasLocationPermission90()) {
            Logger2.logWithTag("FGLocationWorker", "Creating LocationWorker Failed because no permission")
            return Single.just(Result.failure())
        }
        val single = super.createWork()
        Logger2.logWithTag("FGLocationWorker", "Creating FGLocationWorker")
        // Inject dependencies from the application component
        appContext.let {
            ((it as ZenroTecDriverApplication).applicationComponent as AppComponent).let { component ->
                fusedLocationClient = component.tokenProviderFactory.get().also { Preconditions.checkNotNullFromComponent(it) }
                driverRepository = component.driverRepository.also { Preconditions.checkNotNullFromComponent(it) }
                schedulerProvider = component.schedulerProvider.also { Preconditions.checkNotNullFromComponent(it) }
                exceptionHandler = component.exceptionHandler.also { Preconditions.checkNotNullFromComponent(it) }
                Preconditions.checkNotNullFromComponent(component.userSession)
                crashReporter = component.preferenceStore.also { Preconditions.checkNotNullFromComponent(it) }
                scope = component.zoneProvider.also { Preconditions.checkNotNullFromComponent(it) }
                backgroundScope = component.appZoneProvider.also { Preconditions.checkNotNullFromComponent(it) }
            }
        }

        appContext.let {
            // On this path the worker is already registered and created is true.
            if (!it.hasLocationPermission90()) {
                Logger2.logWithTag("FGLocationWorker", "Creating LocationWorker Failed because no permission")
                return Single.just(Result.failure())
            }
            // scope was assigned just above. launch does not wait, so createWork returns while the
            // observer runs.
            scope.launch { DriverStatusObserver(this@ForegroundLocationWorker) }


            return single
        }

    }
}
