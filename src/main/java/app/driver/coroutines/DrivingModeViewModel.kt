package app.driver.coroutines

import analytics.AnalyticsTracker
import analytics.OrderAnalyticsTracker
import android.os.SystemClock
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.log2.Logger2
import app.util4.DoNotShowUntil
import app.binding.BindingDispatcher
import app.settings.AppConfig
import analytics.crash.CrashReporter
import app.dialog2.ChatErrorHandler
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.landing.order.pusher.OrderMatchingFailed
import app.driver3.DriverCountState
import hk.zenrotec.gogodriver.data.RegionRepository2
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import driver.pusher.PusherConnector
import driver.pusher.PusherConnector2
import app.core3.DisposableViewModel
import java.util.Calendar
import java.util.Date

class DrivingModeViewModel(
    val driverRepository: DriverRepository2,
    val orderRequestRepository: OrderRequestRepository2,
    regionRepository2: RegionRepository2,
    val pusher: PusherConnector,
    val crashReporter: CrashReporter,
    val exceptionHandler: ChatErrorHandler,
    val dataAnalyticsConnector: OrderAnalyticsTracker,
    val settings: AppConfig,
    val featureFlagManager: FeatureFlagManager,
    val doNotShowUntil: DoNotShowUntil
) : driver.RootDrivingModeViewModel(), DrivingModeController {

    /**
     * Arguments are replay, extra buffer and overflow policy.
     */
    var lastUpdateDate: Date? = null

    private var drivingPaused: Boolean = false

    private var reachingNearbyJob: Job? = null
    private var reachingModeJob: Job? = null

    val driversState = ObservableField<List<*>>(listOf<Any?>())

    /**
     * These have no replay and a one-slot buffer with DROP_OLDEST, so emitting never suspends,
     * only the newest pending value is kept, and collectors that subscribe later miss earlier
     * values.
     */
    // The nearby-driver count while reaching orders (the driving-mode item's collectors read it;
    // unlike its neighbours it replays the latest value).
    val reachingOrdersDriverCount = MutableSharedFlow<DriverCountState>(1, 0, BufferOverflow.DROP_OLDEST)
    val reachingFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    // Whether reaching mode runs, and since when (replayed like the count).
    val reachingMode = MutableSharedFlow<Pair<Boolean, Date?>>(1, 0, BufferOverflow.DROP_OLDEST)
    val onlineFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Replay of 1 means a new collector immediately receives the latest value; with DROP_OLDEST
     * each emit replaces it.
     */
    val loadingFlow = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    val pauseFlow = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    val resumeFlow = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    val stopFlow = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    val regionFlow = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    val orderFlow = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    val driverFlow = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)

    // Driving mode was switched on or off on the server (the pick-order list reloads).
    val drivingModeChanged = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val countdownFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    val alertFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    val messageFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    val locationFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    val routeFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    val arrivalFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    val departureFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    val eventFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    val errorFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)

    val isLoadingFlag = ObservableBoolean(false)
    val isNearbyLoading = ObservableBoolean(false)
    val isReachingMode = ObservableBoolean(false)
    val isPaused = ObservableBoolean(false)
    val isDrivingModeOn = ObservableBoolean(true)

    val countdownSeconds = ObservableField(5)
    val reachingDriverCount = ObservableField<Int>()

    // The driving-mode info of the server (DrivingModeCheckCoroutine): whether the mode is
    // offered and usable, the estimated waiting time, and the signals sent when it is read.
    val drivingModeAvailable = ObservableBoolean(false)
    val drivingModeUsable = ObservableBoolean(false)
    // The driver asked for driving mode here (DrivingModeCheckCoroutine asks again when the server has it off).
    val drivingModeEnabled = ObservableBoolean(false)
    val drivingModeLoading = ObservableBoolean(false)
    val estimatedWaitingTime = ObservableInt(0)
    val infoUpdated = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val drivingModeToggled = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val drivingModeFlag = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    val completed = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    // The driving-mode reminder (VanPickResultHandler's check loop suggests filter changes after
    // this many minutes; the driving-mode item shows it).
    val reminderMinutes = ObservableField<Int>()
    // Whether the driver may use driving mode (an ineligible one is sent to the regional form and
    // offered the subscription), and whether starting it needs coins.
    val isEligible = ObservableBoolean(false)
    val requiresCoins = ObservableBoolean(false)
    // The order alert setting shown in driving-mode setup; "off" in it means alerts are off.
    val alertSetting = ObservableField<String>()
    val isAlertOn = ObservableBoolean(false)
    // Asks the screen to show driving-mode setup.
    val showSetupEvent = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    // Whether the usable coins fall below the settings' threshold (CoinsBalanceCheck).
    val coinsBelowThresholdFlow = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    // The subscription upselling flag's treatment ("bottom_sheet", "reminder_pointing_to_the_switch").
    val subscriptionAction = ObservableField<String>()
    val subscriptionEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val subscriptionReminderFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val bottomSheetFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val reminderPointingFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    // The rest of what the driving-mode item (DrivingModeItemViewModel) collects (each replays its
    // latest value to an item built later): whether the
    // reaching figures are updating, whether the driver is outside the service area, whether an
    // order is being matched, a lost match (with its details), and the hang-on after it.
    val reachingOrdersUpdating = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.DROP_OLDEST)
    val reachingOrdersNotInServiceArea = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.DROP_OLDEST)
    val matching = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.DROP_OLDEST)
    val rootOnLose = MutableSharedFlow<Pair<Boolean, OrderMatchingFailed?>>(1, 0, BufferOverflow.DROP_OLDEST)
    val onLoseHangOn = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.DROP_OLDEST)
    // The regions driving mode reaches orders in (saved as the region preference when it is
    // switched on; the nearby-driver count polls the first).
    val regions = MutableStateFlow<List<Region>?>(null)
    // Switching driving mode on: loading while the server call runs, failed when it was refused,
    // and the order cap reached (the server's insufficient_order_cap).
    val reachingLoading = ObservableBoolean(false)
    val reachingFailed = ObservableBoolean(false)
    val orderCapReachedFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    // The section header's driving-mode switch was tapped (subscriptionUpToggleCollector); the
    // switch's state and the subscription stand in RootDrivingModeViewModel.
    val subscriptionToggleEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    // The order matched in driving mode, once its details are loaded (pollOrderDetails).
    val orderDetailsFlow = MutableSharedFlow<DetailedOrder>(0, 1, BufferOverflow.DROP_OLDEST)
    var isOrderLoaded = false
    // Any driving-mode state changed (the jobs that reset them signal it last).
    val stateChanges = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    // The driving-mode tutorial's next step: VanPickOrderFragment shows it on each signal.
    val drivingModeTutorialEvent = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    // Driving mode waits for the location-settings screen (LandingActivity, result 9842: a
    // declined answer then switches driving mode off).
    var isWaitingLocationSettings = false

    init {
        viewModelScope.launch(block = DrivingModeInitCoroutine(this))
    }

    fun setDriving(z: Boolean) {
        (dataAnalyticsConnector as AnalyticsTracker).apply {
            startElapsedTime = SystemClock.elapsedRealtime()
        }
        drivingPaused = false
        isDrivingModeOn.set(false)
        // The toggle coroutine runs only when a driver is set; the flags above are reset either
        // way.
        if(CurrentDriver.driver != null) {
            viewModelScope.launch { drivingModeToggleCoroutine(z) }
        }
    }

    // Moves the driving-mode tutorial sequence on (after the traffic-info tutorial closes).
    suspend fun showNextTutorial() {
        drivingModeTutorialEvent.emit(Unit)
    }

    fun pauseDrivingMode(z: Boolean) {
        setReachingState(false)
        ((pusher) as PusherConnector2).unbindDrivingModeUpdates()
        reachingModeJob?.cancel(null)
        with(dataAnalyticsConnector as AnalyticsTracker) {
            registerSuperProperties()
            // Integer division truncates, e.g. start 10000 ms and now 75500 ms give 65 s.
            val timeSecond = SystemClock.elapsedRealtime().minus(startElapsedTime) / 1000
            dataAnalytics.trackEvent("driving_mode_pause", JSONObject().apply {
                put("driving_mode_active_time_s", timeSecond)
            })
        }
        // true launches the retry loop, false launches the off action.
        if(z)
            viewModelScope.launch { drivingModeRetryLoop() }
        else viewModelScope.launch { drivingModeOffAction() }
    }

    fun updateReachingLoadingState() {
        val message = "updateReachingLoadingState, ${hashCode()}"
        val logger = Logger2.instance
        // Without an initialised logger the message is dropped, unless strictMode is on, in which
        // case this throws.
        if (logger == null) {
            if (Logger2.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            logger.log("DrivingModeViewModel", message)
        }
        viewModelScope.launch { OrderStateEmitter() }
    }

    fun updateReachingMode() {
        val message = "updateReachingMode, ${hashCode()}"
        val logger = Logger2.instance
        if (logger == null) {
            if (Logger2.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            logger.log("DrivingModeViewModel", message)
        }
        // The previous reaching-mode job is cancelled before the new one is stored, so at most one
        // job launched here is held in reachingModeJob.
        reachingNearbyJob?.cancel()
        viewModelScope.launch { emitFlagCoroutine(this@DrivingModeViewModel) }
        updateReachingLoadingState()
        reachingModeJob?.cancel()
        reachingModeJob = viewModelScope.launch(block = ReachingModeCoroutine(this))
    }

    override fun onCleared() {
        // Unbinds updates and records the pause event before the scope is cleared.
        pauseDrivingMode(true)
        super.onCleared()
    }

    fun observeDrivingState() {
        isLoadingFlag.addOnPropertyChangedCallback(BindingDispatcher(this, 1))
        viewModelScope.launch { collectDriverStatus(this@DrivingModeViewModel) }
        viewModelScope.launch { DrivingModeCheckCoroutine(this@DrivingModeViewModel)() }
    }

    fun setReachingState(z: Boolean) {
        // Both the loading and paused flags always take the same value.
        isNearbyLoading.set(z)
        viewModelScope.launch { SubscriptionFlagSetter(this@DrivingModeViewModel, z)() }
        isPaused.set(z)
        // Reaching orders is driving mode switched on at the server (the list leaves the ASAP orders out meanwhile).
        isDrivingMode.set(z)
    }

    // Refreshes the coin balance, then reports whether it is below the threshold.
    suspend fun fetchCoinsBreakdown() = CoinsBalanceCheck(this)

    // Compares the driver's cached coin breakdown with the threshold.
    suspend fun checkCoinsBreakdown(driver: Driver) = CoinsBelowThreshold(this, driver)

    // Shows the subscription prompt the upselling flag asks for and suppresses it until next week.
    suspend fun showSubscriptionEnhancement() = SubscriptionReminderCollector(this)()

    // The driving-mode switch was turned off: driving mode stops here and is switched off on the
    // server (the off action only tells the app; the next info check would switch it on again).
    fun stopDrivingMode() {
        pauseDrivingMode(false)
        viewModelScope.launch { runCatching { driverRepository.setDrivingMode(false, true) }.onFailure { if (it !is CancellationException) exceptionHandler.handleException(it) } }
    }

    // The driver confirmed driving mode: it is switched on, with the region preference saved.
    fun onDrivingModeConfirmed() = setDriving(true)

    // An order was picked for this driver (its auto-pick update): its details are loaded and
    // selected, as for the matched order.
    suspend fun fetchOrderDetails(uuid: String) = app.driver.coroutines.pollOrderDetails(this, uuid)

    // An order is being matched for the driver (its participation update).
    suspend fun updateMatchingMode() = OrderMatchingResetter()

    // The match was lost (the pusher's matching-failed update).
    suspend fun updateLoseMode(failure: OrderMatchingFailed) = MatchingFailedEmitter(failure)

    // Loads the matched order (the pick-order screen opened with its uuid) and selects it.
    fun pollOrderDetails(uuid: String) {
        viewModelScope.launch { app.driver.coroutines.pollOrderDetails(this@DrivingModeViewModel, uuid) }
    }

    fun startDrivingMode() {
        (dataAnalyticsConnector as AnalyticsTracker).apply {
            registerSuperProperties()
            dataAnalytics.trackEvent("start_driving_mode", JSONObject())
        }
        viewModelScope.launch { SubscriptionEventCollector(this@DrivingModeViewModel)() }
    }

    // Whether the driving-mode orders call for a tailgate: PusherRefresher (the pick-order
    // screen's ViewModelCallback kind 0) connects the realtime channel only then. Nothing sets it yet.
    val needTailgate = ObservableBoolean(false)

    companion object {

        /**
         * Built once when the class loads. Field 7 is Calendar.DAY_OF_WEEK and 2 is
         * Calendar.MONDAY, giving midnight on that Monday.
         */
        val timeNow: Calendar = Calendar.getInstance()
            .apply {
                set(7, 2)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

        internal fun updateReachingNearbyDriversState(
            drivingModeViewModel: DrivingModeViewModel,
            integer: Int?,
            region: Region?
        ) {
            val message = "updateReachingNearbyDriversState, ${drivingModeViewModel.hashCode()}，" +
                    " thread${Thread.currentThread()}"
            val logger = Logger2.instance
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                logger.log("DrivingModeViewModel", message)
            }
            // The two coroutines are launched independently, with no ordering between them.
            drivingModeViewModel.viewModelScope.launch(
                block = NearbyDriversCoroutine(drivingModeViewModel, integer, region)
            )
            drivingModeViewModel.viewModelScope.launch(
                block = ReachingNearbyCoroutine(drivingModeViewModel)
            )
        }
    }

    /** The id of the order the driver is on (the repository's selected order), or LandingActivity.UNSET_ID. */
    fun currentOrderId(): Int =
        orderRequestRepository.selectedOrder?.id ?: hk.zenrotec.gogodriver.landing.LandingActivity.UNSET_ID

    // The subscription-enhancement sheet's buttons (DialogDrivingModeSubscriptionEnhancementBinding):
    // close, and learn more; the pick-order screen dismisses the sheet (and opens the regional form
    // for learn more).
    val subscriptionEnhancementClosed = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val subscriptionEnhancementLearnMore = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    // Flows of the pick-order screen's collectors (app.driver.coroutines); no replay, one slot that drops the oldest.
    /** Shows the data-error dialog (VanPickResultHandler kind 1, CollectOrderEventFlow). */
    val orderEventFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Shows the data-error dialog (VanPickResultHandler kind 2, CollectOrderStateFlow). */
    val orderStateFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Asks for the coins balance to be loaded again (EmitUnitSignal). */
    val balanceRefreshFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** The driver's location; each one runs the driving-mode reminder check (VanPickResultHandler kind 29). */
    val currentLocation = MutableSharedFlow<android.location.Location>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The screen width left for the pick-order list (px), set as the list is set up (SetUpPickOrderScreen). */
    val availableWidth = ObservableInt(0)

    /** The list's set-up progress in percent; 100 once SetUpPickOrderScreen has attached the list. */
    val progressPercent = ObservableInt(0)
}
