package app.driver.ui

import android.content.Context
import analytics.ChatInterfaceConnector
import analytics.OrderAnalyticsTracker
import analytics.IntercomMessenger
import analytics.crash.CrashReporter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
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
    val settings: AppConfig,
    val schedulerProvider: SchedulerProvider,
    val exceptionHandler: ChatErrorHandler,
    val intercomConnector: IntercomMessenger,
    val pusher: PusherConnector,
    val chatInterfaceConnector: ChatInterfaceConnector,
    val dataAnalyticsConnector: OrderAnalyticsTracker,
    val featureFlagManager: FeatureFlagManager,
    val crashReporter: CrashReporter,
    val scope: CoroutineScope,
) : DisposableViewModel() {
    // The settings screen's order notification switches (two-way bound), whether each can be
    // changed, and the text size.
    @JvmField val transportOrderNotification = ObservableBoolean()
    @JvmField val deliveryOrderNotification = ObservableBoolean()
    @JvmField val transportOrderNotificationEnabled = ObservableBoolean()
    @JvmField val deliveryOrderNotificationEnabled = ObservableBoolean()
    @JvmField val fontSize = ObservableFloat()

    // Each switch's value before its latest change (ToggleChangeListener tracks old and new).
    var isInitialized = false

    var isEnabled = false

    // Set once the settings screen's logout (or language change) has started; a second click does nothing.
    @JvmField var dirty = false

    // The selected language's name, as its string resource (the settings row shows it).
    @JvmField val language = ObservableInt()

    val loading = ObservableBoolean()

    val title = ObservableBoolean()

    val selectedIndex = ObservableBoolean()
    // The settings screen closes on each event (its top icon; SettingActivity: TaggedLambda kind 3, finish()).
    val finishSubject = PublishSubject.create<Any>()

    /**
     * The notification-sound setting (SettingFragmentCallback kind 4 saves it). Replays the latest value to each new subscriber, unlike the publish
     * subjects here, which deliver only events emitted after subscription.
     */
    @JvmField val vehicleSubject = BehaviorSubject.create<Boolean>()

    @JvmField val errorSubject = PublishSubject.create<Any>()

    @JvmField val successSubject = PublishSubject.create<Any>()

    val dateSubject = PublishSubject.create<Any>()

    val uploadSubject = PublishSubject.create<Any>()

    val resultSubject = PublishSubject.create<Any>()

    // True when more than one language can be chosen
    @JvmField val hasLanguageSwitch = ObservableBoolean(settings.supportedLanguages.size > 1)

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
