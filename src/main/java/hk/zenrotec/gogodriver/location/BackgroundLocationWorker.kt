/*
 * Runs location tracking as foreground work backed by a notification. createWork checks the
 * location permission, lets LocationWorker inject and register the worker, and reassigns the same
 * dependency fields from the application component. It then rechecks the permission, builds an
 * ongoing notification, promotes the work to a location-type foreground service and starts
 * updates. The worker stays running until readySubject in the base class completes.
 */
package hk.zenrotec.gogodriver.location

import android.app.Notification
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import injection.AppComponent as AppComponent3
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import io.reactivex.Single
import app.log2.Logger2
import app.util4.hasLocationPermission90
import dagger.internal.Preconditions
import app.core3.AppComponent

class BackgroundLocationWorker(
        private val appContext: Context,
        workerParameters: WorkerParameters
) : LocationWorker(appContext, workerParameters) {

    override fun createWork(): Single<Result> {
        // This check runs before super.createWork. Without permission, the worker is never added
        // to runningLocationWorkers and created stays false.
        if (!appContext.hasLocationPermission90()) {
            Logger2.logWithTag("BGLocationWorker", "Creating LocationWorker Failed because no permission")
            return Single.just(Result.failure())
        }
        // Must come before the rest: super injects the fields, registers this worker and sets created,
        // without which startLocationUpdates returns early. The returned Single finishes only when
        // readySubject completes.
        val single = super.createWork()
        Logger2.logWithTag("BGLocationWorker", "Creating BGLocationWorker")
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
            // This recheck runs after super.createWork has already registered this worker and set
            // created. A failure returned here leaves both in place.
            if (!it.hasLocationPermission90()) {
                Logger2.logWithTag("BGLocationWorker", "Creating LocationWorker Failed because no permission")
                return Single.just(Result.failure())
            }

            // Build the notification first
            val text: String = it.getString(R.string.driving_mode_notification)
            // The channel id given here is replaced by the setChannelId call at the end of this
            // block, because the last call wins. The posted channel is the app_name string.
            val builder = NotificationCompat.Builder(applicationContext, "driving_mode_foreground_service")
                    .apply {
                        setSmallIcon(R.drawable.ic_notification_ds)
                        setContentTitle(text)
                        setTicker(text)
                        setColor(ResourcesCompat.getColor(it.resources, R.color.material_grey_850, null))
                        setColorized(true)
                        setContentTitle(text)
                        setAutoCancel(true)
                        setDefaults(Notification.DEFAULT_LIGHTS)
                        setPriority(NotificationCompat.PRIORITY_HIGH)
                        setOngoing(true)
                        setChannelId(it.getString(R.string.app_name))
                    }

            // Run in the foreground, typed as a location service from Android Q on
            setForegroundAsync(ForegroundInfo(
                    9512,
                    builder.build(),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                    else
                        0
            ))

            // This needs created set to true, which super.createWork did above. Otherwise it only
            // logs a warning and returns.
            startLocationUpdates()
            return single
        }

    }
}
