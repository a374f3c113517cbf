package app.tellatec

import android.content.Context

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import app.settings.AppConfig
import app.settings.ConfigManager
import analytics.AnalyticsTracker
import analytics.OrderAnalyticsTracker
import driver.pusher.PusherConnector
import driver.pusher.PusherConnector2
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.TellaTecStatusResponse
import hk.zenrotec.gogodriver.data.net.error.ApiMessageException
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Collects driver state from construction on. applyStatusResponse maps the server's operating
 * status and oaStatus onto driverStatus, the progress step and the display strings.
 */
class TellaTecViewModel(
    context: Context,
    val driverRepository2: DriverRepository2,
    internal val orderRequestRepository2: OrderRequestRepository2,
    settings: AppConfig,
    val exceptionHandler: ChatErrorHandler,
    val featureFlagManager: FeatureFlagManager,
    private val configManager: ConfigManager,
    internal val pusher: PusherConnector,
    internal val dataAnalyticsConnector: OrderAnalyticsTracker
) : DisposableViewModel() {

    val driverStatus = MutableLiveData(AssignmentStatus.DRIVER_STATUS_PREPARE)
    /**
     * "-" until the first status response gives the operating hours: the screen's status observer
     * reads it as soon as driverStatus's first value (DRIVER_STATUS_PREPARE) arrives.
     */
    var startTime: String = "-"
    lateinit var endTime: String
    val emptyValue: String = context.getString(R.string.NoData, "-")

    val statusList =
        ObservableField<List<String>>(listOf())

    /**
     * Formatted with 0 so that updateAcceptedOrderText can later swap every "0" character for the
     * real count.
     */
    val acceptedOrderTemplate: String = context.getString(R.string.accepted_orders_s, 0)

    val statusCountTemplate: String = context.getString(R.string.accepted_orders_s, 0)

    /**
     * The placeholder token is swapped for the income string in applyStatusResponse.
     */
    val incomeTemplate: String = context.getString(R.string.income_d, "_REPLACE_TEXT_")

    val lowRateHint: String = context.getString(R.string.rate_low)

    val breakOvertimeHint: String = context.getString(R.string.break_overtime)

    val breakOvertimeWarning: String = context.getString(R.string.break_overtime_softban)

    val defaultTitle: String = context.getString(R.string.today_title)

    val loadingState = MutableLiveData(false)

    // Only the first "prestart" status seen by this view model is tracked
    var firstPrestart = true

    /** The order-assignment toolbar's title (ToolbarTellaTecBinding's toolbarTitleText). */
    @JvmField
    val lastLocation = ObservableField<String>(context.getString(R.string.loading))
    /**
     * 3 is used for "prestart" and 2 for every started or ended state.
     */
    val progress = MutableLiveData(3)
    val acceptedOrders = MutableLiveData("-")
    val orderStatus = MutableLiveData("-")

    val targetAcceptanceRate = MutableLiveData<String>()
    val targetCompleteOrderMin = MutableLiveData<Int>()
    val targetBreakMinute = MutableLiveData<Int>()
    val statisticsCompletedOrderCount = MutableLiveData<Int>()
    val statisticsCompletedRate = MutableLiveData<Int>()
    val statisticsAcceptedOrderCount = MutableLiveData<Int>()
    val statisticsAcceptanceRate = MutableLiveData<Int>()
    val breakSeconds = MutableLiveData<Int>()
    val income = MutableLiveData<String>()
    /** The operating hours, "start - end" (FragmentTellaTecBinding's oaInfoWorkTime). */
    @JvmField
    val operatingTimes = ObservableField<String>()
    /** The title of the info card (FragmentTellaTecBinding's oaInfoTitle). */
    @JvmField
    val driverInfoStatus = ObservableField<String>(defaultTitle)
    /** The low-rate or break-overtime warning (FragmentTellaTecBinding's oaInfoWarning). */
    @JvmField
    val warningInfo = ObservableField<String>()
    /**
     * Whether the order-assignment record row shows: the ORDER_ASSIGNMENT_STATISTICS flag
     * (loadStatistics sets it).
     */
    @JvmField
    val isShowOaRecord = ObservableField<Boolean>(false)
    /**
     * Whether the toolbar shows the route filter icon: the ORDER_ASSIGNMENT_FILTER flag
     * (SetupToolbarJob switches it on).
     */
    @JvmField
    val needShowFilter = ObservableField<Boolean>(false)
    val oaStatus = MutableLiveData<String>()
    val status = MutableLiveData<String>()
    var secondsTimer: Disposable? = null
    var minutesTimer: Disposable? = null
    val waitingTime = MutableLiveData<String>()
    val assignOrderTimesInterval = MutableLiveData<Int>()
    /**
     * Replay 1 hands the latest value to a collector that subscribes late. The one-slot buffer
     * with DROP_OLDEST keeps tryEmit from failing.
     */
    val refreshOrders =
        MutableSharedFlow<String>(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * No replay, so a value emitted while nothing collects is kept only in the one buffer slot and
     * then replaced by the next.
     */
    val openOrder =
        MutableSharedFlow<String>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val checkInState = MutableStateFlow(false)
    val checkInChanged = MutableStateFlow<Boolean?>(false)
    /**
     * No replay and no buffer: a message emitted while no collector is active is dropped.
     */
    val showError = MutableSharedFlow<String>()
    val checkedIn = ObservableField<Boolean>(false)
    val refreshStatus =
        MutableSharedFlow<String>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val isBusy = ObservableField<Boolean>(false)
    /** The order that loadOrder fetched, once it is the repository's selected order. */
    val orderEvents =
        MutableSharedFlow<DetailedOrder>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * Whether the driver is online for order assignment; TellaTecFragment refreshes its orders and
     * driver status while it is (FragmentStateCollector's online-status branch). Nothing in this
     * view model sets it yet.
     */
    val driverOnline = MutableStateFlow(false)
    /**
     * Asks TellaTecFragment to show the pending-order alert (FragmentStateCollector kind 4) for
     * [pendingOrderId]. Nothing in this view model emits it yet.
     */
    val balanceState =
        MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * The regions of the driver's current location that the order-assignment filter opens with
     * (FragmentStateCollector kind 0 hands a copy to LandingNavigator.showFilterOptions, which
     * FilterActivity reads as its current location). Nothing in this view model fills it yet.
     */
    val orderListFlow = MutableStateFlow<List<Region>?>(null)
    /** The count of open order requests the pending-order alert names (a number as text). */
    val pendingOrderId = MutableLiveData<String?>()
    /**
     * A tap on the toolbar's route filter (RouteFilterClickTask); TellaTecFragment opens the
     * filter with the current orders on each emission.
     */
    val assignmentEffects =
        MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * A tap on the order-assignment record row (TellaTecActionContinuation); TellaTecFragment
     * opens the dashboard on each emission.
     */
    val dialogState =
        MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val uiEvent =
        MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    init {
        viewModelScope.launch { observeDriverState() }
        // The record row shows by the ORDER_ASSIGNMENT_STATISTICS flag (isShowOaRecord).
        viewModelScope.launch { loadStatistics(this@TellaTecViewModel) }
    }

    suspend fun handleError(exception: Exception) {
        if ((exception is ApiMessageException) && exception.hasMessage()) {
            exception.errorMessage?.let { showError.emit(it) }
        } else {
            exceptionHandler.handleException(exception)
        }

        loadingState.value = true
    }

    fun applyStatusResponse(response: TellaTecStatusResponse?) {
        if (response != null) {
            if (oaStatus.value != response.oaStatus) {
                if (response.oaStatus == "online")
                    (pusher as PusherConnector2).bindTellaTecUpdates()
                else
                    (pusher as PusherConnector2).unbindTellaTecUpdates()
            }
            // endTime is lateinit: reading it before the first non-null response throws.
            startTime = response.operatingHours.startTime
            endTime = response.operatingHours.endTime
            oaStatus.value = response.oaStatus
            // A running order overrides the operating status, so the "accept_order" branch wins.
            status.value =
                if (response.isRunningOrder) "accept_order" else response.operatingStatus
            targetAcceptanceRate.value = response.target.acceptanceRate
            targetCompleteOrderMin.value = response.target.completeOrderMin
            targetBreakMinute.value = response.target.breakMinute
            statisticsCompletedOrderCount.value = response.statistics.completedOrderCount
            statisticsCompletedRate.value = response.statistics.completedRate
            statisticsAcceptedOrderCount.value = response.statistics.acceptedOrderCount
            statisticsAcceptanceRate.value = response.statistics.acceptanceRate
            breakSeconds.value = response.statistics.breakSeconds
            // The income string must parse as a number or toFloat throws. For example "120.5"
            // fills the template, while "0" or a negative value shows "$0".
            income.value =
                if (response.statistics.income.toFloat() > 0) incomeTemplate.replace(
                    "_REPLACE_TEXT_",
                    response.statistics.income
                ) else "$0"
            operatingTimes.set("$startTime - $endTime")
            waitingTime.value = response.waitingTime.toString()
            assignOrderTimesInterval.value = response.assignOrderTimesInterval
            checkInChanged.value = response.insufficientDriverBalance
            // Both timers are cancelled on every response. Each branch below restarts only the
            // ones it needs, so "accept_order", "end" and unknown statuses leave none running.
            minutesTimer?.dispose()
            secondsTimer?.dispose()
            // The "end" and default branches launch setCheckedIn(false) after this, so their later
            // launch carries false.
            setCheckedIn(value = true)

            when (status.value) {
                "prestart" -> {
                    // Logged once per view model instance, however many prestart responses arrive.
                    if (firstPrestart) {
                        firstPrestart = false
                        (dataAnalyticsConnector as AnalyticsTracker).trackEvent("oa_before_start")
                    }

                    scheduleRefresh(minutes = 1)
                    progress.value = 3
                    acceptedOrders.value = statisticsAcceptedOrderCount.value.toString()
                    // Every "-" in emptyValue becomes the target. For example, a target of 10 puts
                    // "10" where the dash was.
                    orderStatus.value = if (targetCompleteOrderMin.value == null) emptyValue
                    else emptyValue.replace("-", targetCompleteOrderMin.value.toString())
                    if (oaStatus.value == "online") driverStatus.value =
                        AssignmentStatus.DRIVER_STATUS_CHECK_IN
                    else
                        driverStatus.value = AssignmentStatus.DRIVER_STATUS_PREPARE
                }
                "start" -> {
                    var latestOrderStatus = statusCountTemplate
                    statisticsCompletedOrderCount.value?.let {
                        latestOrderStatus = latestOrderStatus.replace(
                            "0",
                            it.toString()
                        )
                    }
                    orderStatus.value =
                        "${statisticsCompletedRate.value.let {
                            if (it != null && it > 0) "$it%" else "-"
                        }} ($latestOrderStatus)"

                    progress.value = 2
                    when (oaStatus.value) {
                        "online" -> {
                            waitingTime.value?.let {
                                // While online, the server's waitingTime in minutes sets the
                                // refresh period.
                                scheduleRefresh(minutes = it.toLong())
                            } ?: scheduleRefresh(minutes = 1)
                            updateAcceptedOrderText()
                            startOnlineCountdown()
                            updateBreakText(isOnline = true)

                            driverStatus.value = AssignmentStatus.DRIVER_STATUS_ONLINE
                        }
                        "break" -> {
                            scheduleRefresh(minutes = 1)
                            updateAcceptedOrderText()
                            updateBreakText(isOnline = false)

                            driverStatus.value = AssignmentStatus.DRIVER_STATUS_BREAK
                        }
                        "offline" -> {
                            scheduleRefresh(minutes = 1)
                            acceptedOrders.value = "-"
                            income.value = "$0"
                            driverStatus.value = AssignmentStatus.DRIVER_STATUS_OFFLINE
                        }
                    }
                }
                "accept_order" -> {
                    updateAcceptedOrderText()
                    progress.value = 2
                    driverStatus.value = AssignmentStatus.DRIVER_STATUS_ACCEPTED_ORDER
                }
                "end" -> {
                    progress.value = 2
                    setCheckedIn(value = false)
                    // Order counts are shown at the end only if the driver reached online or break
                    // that day.
                    if (oaStatus.value == "break" || oaStatus.value == "online") {
                        updateAcceptedOrderText()
                        driverStatus.value = AssignmentStatus.DRIVER_STATUS_END
                    } else {
                        driverStatus.value = AssignmentStatus.DRIVER_STATUS_NOT_START
                    }
                }
                else -> {
                    setCheckedIn(value = false)
                    acceptedOrders.value = statisticsAcceptedOrderCount.value.toString()
                    driverStatus.value = AssignmentStatus.DRIVER_STATUS_NOT_START
                }
            }
        }
    }

    fun scheduleRefresh(minutes: Long) {
        // Returns before disposing, so a zero or negative period leaves no refresh scheduled after
        // applyStatusResponse has cancelled the old one.
        if (minutes <= 0) return
        minutesTimer?.dispose()
        minutesTimer =
            Observable.interval(minutes, TimeUnit.MINUTES)
                .subscribe { DriverStatusTimerAction(this, 1).invoke(it) }
    }

    override fun onCleared() {
        minutesTimer?.dispose()
        secondsTimer?.dispose()
        super.onCleared()
    }

    fun updateBreakText(isOnline: Boolean) {
        // A missing rate counts as 0, so it is treated as low.
        val rateLow = (statisticsCompletedRate.value ?: 0) < 80
        val breakOvertime = (
            breakSeconds.value?.let { breakSeconds ->
                targetBreakMinute.value?.let { targetBreakMinutes ->
                    TimeUnit.MINUTES.toSeconds(targetBreakMinutes.toLong()) < breakSeconds
                }
            } ?: false
            )
        var text = ""
        if (rateLow) text = lowRateHint
        // Break overtime only matters while not online. Combined with a low rate it upgrades to
        // the stronger warning.
        if (!isOnline && breakOvertime) text =
            if (rateLow) breakOvertimeWarning else breakOvertimeHint
        // An empty text clears the warning rather than showing an empty string.
        if (text.isEmpty()) this.warningInfo.set(null) else this.warningInfo.set(text)
    }

    fun setStatus(status: String) {
        viewModelScope.launch { handleSetStatusAction(status) }
    }

    /**
     * Sends the new order-assignment status and applies the server's answer, the way
     * fetchAssignmentStatus applies a fetched one; failures go to handleError.
     */
    private suspend fun handleSetStatusAction(status: String) {
        try {
            applyStatusResponse(driverRepository2.updateTellaTecStatus(status))
        } catch (e: Exception) {
            handleError(e)
        }
    }

    fun updateAcceptedOrderText() {
        // With no count yet, the template is shown with its literal 0.
        acceptedOrders.value = statisticsAcceptedOrderCount.value?.let {
            acceptedOrderTemplate.replace("0", it.toString())
        } ?: acceptedOrderTemplate
    }

    fun startOnlineCountdown() {
        secondsTimer?.dispose()
        secondsTimer =
            Observable.interval(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { DriverStatusTimerAction(this, 0).invoke(it) }

        driverStatus.value = AssignmentStatus.DRIVER_STATUS_ONLINE
    }

    /**
     * Starts receiving the realtime channel's order-assignment events (order_assigned and the
     * participation/matching notices; LandingActivity calls it once when it is created).
     */
    fun observeOrderAssignments() {
        (pusher as PusherConnector2).bindTellaTecUpdates()
    }

    fun loadStatus() {
        viewModelScope.launch { fetchAssignmentStatus(this@TellaTecViewModel) }
    }

    fun loadOrder(uuid: String) {
        viewModelScope.launch { fetchOrderDetails(this@TellaTecViewModel, uuid) }
    }

    fun setCheckedIn(value: Boolean) {
        viewModelScope.launch { handleSetCheckedInAction(value) }
    }

    /** Shows the driver as checked in to the roster or not. */
    private suspend fun handleSetCheckedInAction(value: Boolean) {
        checkedIn.set(value)
        checkInState.emit(value)
    }

    /** Reloads the assignment status whenever the driver's status changes (online, offline). */
    private suspend fun observeDriverState() {
        driverRepository2.getDriverStatusFlow().collect { fetchAssignmentStatus(this) }
    }

    /** The assigned order that loadOrder fetched (the landing screen opens it: app.landing.MessageFlowCollector). */
    val messageFlow: MutableSharedFlow<DetailedOrder> get() = orderEvents

    /** Whether the driver is online for order assignment (the landing screen's assignment mode: ViewStateFlowCollector). */
    val viewState: MutableStateFlow<Boolean> get() = driverOnline

    /** The minutes between two order assignments, as the landing screen stores it. */
    val intervalFlow: MutableLiveData<Int> get() = assignOrderTimesInterval

    /** Loads the order request [uuid] for the landing screen (SetOrderUuidAction). */
    fun setOrderUuid(uuid: String) = loadOrder(uuid)

    /** Assignment signals of the landing screen (app.landing.DrivingModeEmitJob); nothing collects them yet. */
    val assignmentEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The online countdown, which the landing screen restarts when an order is assigned. */
    val orderTimer = OrderTimer()

    inner class OrderTimer {
        /** Restarts the online countdown (ONLINE, then searching, then waiting). */
        fun reset() = startOnlineCountdown()
    }
}
