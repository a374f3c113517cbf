package app.driver.ui

import android.content.Context
import analytics.ChatInterfaceConnector
import analytics.OrderAnalyticsTracker
import analytics.OrderCache
import analytics.crash.CrashReporter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import app.settings.AppConfig
import app.settings.ConfigManager
import driver.pusher.PusherConnector
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * View model for the account screen, holding observable UI state and the event streams the screen
 * subscribes to.
 */
class AccountViewModel(
    val context: Context,
    val driverRepository: DriverRepository2,
    val configManager: ConfigManager,
    settings: AppConfig,
    val schedulerProvider: SchedulerProvider,
    val exceptionHandler: ChatErrorHandler,
    val intercomConnector: OrderCache,
    val pusher: PusherConnector,
    val chatInterfaceConnector: ChatInterfaceConnector,
    val dataAnalyticsConnector: OrderAnalyticsTracker,
    val featureFlagManager: FeatureFlagManager,
    val crashReporter: CrashReporter,
    val scope: CoroutineScope,
) : DisposableViewModel() {
    var isInitialized = false

    var isEnabled = false

    var isDirty = false

    val selectedPosition = ObservableInt()

    val loading = ObservableBoolean()

    val title = ObservableBoolean()

    val selectedIndex = ObservableBoolean()
    val positionsMap = PublishSubject.create<Any>()

    /**
     * Replays the latest vehicle type to each new subscriber, unlike the publish subjects here,
     * which deliver only events emitted after subscription.
     */
    val vehicleSubject = BehaviorSubject.create<VehicleType?>()

    val errorSubject = PublishSubject.create<Any>()

    val successSubject = PublishSubject.create<Any>()

    val dateSubject = PublishSubject.create<Any>()

    val uploadSubject = PublishSubject.create<Any>()

    val resultSubject = PublishSubject.create<Any>()

    // True when more than one language can be chosen
    val multipleVehicles = ObservableBoolean(settings.supportedLanguages.size > 1)

    /**
     * Holds at most one pending signal, so emit never suspends; if the collector lags, the
     * unconsumed signal is replaced by the newer one rather than queued.
     */
    val messageFlow =
        MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    val showProgress = ObservableBoolean()

    val showDialog = ObservableBoolean()
}
