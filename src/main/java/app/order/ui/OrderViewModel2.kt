package app.order.ui

import hk.zenrotec.gogodriver.R
import android.animation.ObjectAnimator
import android.content.Context
import android.os.SystemClock
import android.preference.PreferenceManager
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.core3.DisposableViewModel
import app.core3.PlaceholderMarker
import app.dialog2.ChatErrorHandler
import app.order.history.CallbackDispatcher
import app.settings.AppConfig
import app.viewmodel.SwitchedInvoker
import analytics.AnalyticsTracker
import analytics.ChatInterfaceConnector
import analytics.OrderAnalyticsTracker
import featureflag.FeatureFlagManager
import performance.monitor.PerformanceMonitor
import hk.zenrotec.gogodriver.data.net.models.PriceAmendment
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.JourneyState
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.data.order.Waypoint
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class OrderViewModel2(
    val orderRequestRepository2: OrderRequestRepository2,
    val settings: AppConfig,
    val exceptionHandler: ChatErrorHandler,
    val dataAnalyticsConnector: OrderAnalyticsTracker,
    val serverConfigConnector2: ServerConfigConnector2,
    val testPatch: PlaceholderMarker,
    val firebasePerformanceTraceConnector: PerformanceMonitor,
    val chatInterfaceConnector: ChatInterfaceConnector,
    val featureFlagManager: FeatureFlagManager
) : DisposableViewModel() {
    
    // UI State Properties
    val isRefreshing = ObservableBoolean(false)
    val photosSubmitted = ObservableBoolean(false)
    val hasReachedDestination = ObservableBoolean(false)
    val isPickupDone = ObservableBoolean(false)
    val isDropOffDone = ObservableBoolean(false)
    val isOrderLocked = ObservableBoolean(false)
    val isAwaitingResponse = ObservableBoolean(false)
    /** Whether the order's chat holds a message the driver has not read (cleared when the chat button is hidden or opened). */
    val hasUnreadMessage = ObservableBoolean(false)
    
    // Communication Channels
    val messageText = ObservableInt()
    /**
     * Replay of 1 means a late collector still gets the latest message, and a new one replaces it
     * instead of suspending.
     */
    val eventChannel = MutableSharedFlow<ObjectAnimator>(1, 0, BufferOverflow.DROP_OLDEST)
    val closeListener = CallbackDispatcher(this, 12)
    
    // UI State
    val showPhotoPrompt = ObservableBoolean(false)
    val isActionInProgress = ObservableBoolean(false)
    val canArrive = ObservableBoolean(false)
    val skipAvailable = ObservableBoolean(false)
    val epodNotRequired = ObservableBoolean(false)
    val signatureVisible = ObservableBoolean(false)
    val canComplete = ObservableBoolean(false)
    val submitEnabled = ObservableBoolean(false)
    
    // Messaging
    val messageChannel = MutableSharedFlow<Pair<JourneyState, Int>>(1, 0, BufferOverflow.DROP_OLDEST)
    
    // UI Elements
    val buttonText = ObservableInt()
    val waypointLabel = ObservableField<String>()
    val titleText = ObservableInt()
    @JvmField
    val arrivedWaypointStatus = ObservableField<WaypointType>()
    val stringResolver = ObservableInt()
    val waypointNumberText = ObservableField<String>()
    
    // Arrival and Confirmation States
    var arrivalDetail = ""
    /**
     * Gate shared by every order action: whoever flips it from false to true runs, and other calls
     * are ignored while it stays set.
     */
    val actionRunning = AtomicBoolean()
    
    val isSignatureNeeded = ObservableBoolean()
    val arrivalListener = SwitchedInvoker(this, 1)
    
    // Event Channels
    val arrivedEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val completedEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val unclaimEvents = MutableSharedFlow<Int>(0, 1, BufferOverflow.DROP_OLDEST)
    val completeFpsEvents = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    val confirmEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val pickupEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val signatureEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val photoEvents = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    val refreshEvents = MutableSharedFlow<Int>(0, 1, BufferOverflow.DROP_OLDEST)
    val dismissEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    
    // Timing and State
    var startUptimeMillis = 0L
    val isAutoAdvance = ObservableBoolean(settings.isQuickPay())
    val isDepartureConfirmed = ObservableBoolean(false)
    var isPaymentPending = false
    val needsReceipt = ObservableBoolean(false)
    val receiptEvents = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)
    var isPhotoRequired = false
    var priceAmendment: PriceAmendment? = null
    /** Set by OrderDetailsActivity from its intent ("order_accepted_by_driving_mode"). */
    var acceptedByDrivingMode = false
    /** Set by OrderDetailsActivity: the order came in by order assignment (TellaTec mode). */
    var isTellaTecMode = false
    /** True while the delivery confirmation screen is open; OrderDetailsActivity clears it on leaving. */
    val isConfirmingDelivery = ObservableBoolean(false)
    // Whether the new-booking message dialog is showing (its confirm button hides it).
    val bookingDialogVisible = ObservableBoolean(false)
    /** Whether the order's chat can be offered, and whether the client blocked it (PriceViewModel.canShowOrderStatus). */
    val isChatAvailable = ObservableBoolean(false)
    val isChatBlocked = ObservableBoolean(false)

    fun setBookingDialogVisible(visible: Boolean) {
        bookingDialogVisible.set(visible)
    }
    
    /**
     * Records the start time, reads the dismissed delivery reminders and registers
     * the analytics connector for disposal.
     */
    fun initialize(context: Context) {
        // Baseline for the durations sent to analytics by unclaimOrder and confirmOrder; until
        // this runs it is 0, so those durations equal total uptime.
        startUptimeMillis = SystemClock.uptimeMillis()
        
        // Entries that are not numbers count as 0
        val dismissedReminders = PreferenceManager.getDefaultSharedPreferences(context)
            .getStringSet("delivery_order_reminder_dismissed", emptySet())
            ?.map { it.toIntOrNull() ?: 0 } ?: emptyList()
        
        // Receives the parsed reminder ids, so a non-numeric entry arrives as 0.
        viewModelScope.launch { serverConfigCheckCoroutine(dismissedReminders) }
        
        // The analytics connector is disposed together with this view model.
        disposables.add(dataAnalyticsConnector)
    }
    
    companion object {
        /**
         * Updates the button text, details and waypoint label from the order's journey progress.
         */
        fun updateArrivalState(viewModel: OrderViewModel2, order: CompleteOrder) {
            val arrivedWaypointStatus = viewModel.arrivedWaypointStatus
            val buttonText = viewModel.buttonText
            
            val waypoints = order.waypoints as? List<Waypoint>
            var requiresPhoto = waypoints?.let { waypoints ->
                val currentWaypointIndex = 1 + (order.driverArrivedAtWaypoint ?: 0)
                val hasPhoto = waypoints.getOrNull(currentWaypointIndex)?.epodPhoto?.required ?: false
                hasPhoto
            } ?: false
            
            // Not yet arrived at a waypoint with a gathered signature
            if (order.journeyState != JourneyState.ARRIVED || 
                order.arrivedAndGatheredSignatureWaypoint() < 0) {
                // Both branches set the same button text; only whether the waypoint kind is set
                // differs.
                if (requiresPhoto) {
                    buttonText.set(R.string.order_action_picked_up)
                    arrivedWaypointStatus.set(WaypointType.PICKED_UP_POINT)
                    return
                }
                buttonText.set(R.string.order_action_picked_up)
                return
            }
            
            // Next waypoint is the last one
            if (order.arrivedAndGatheredSignatureWaypoint() + 1 == order.waypoints.size - 1) {
                if (requiresPhoto) {
                    buttonText.set(R.string.order_action_delivered)
                    arrivedWaypointStatus.set(WaypointType.DROP_OFF_POINT)
                } else {
                    buttonText.set(R.string.order_action_delivered)
                }
                return
            }
            
            // Next waypoint is an intermediate stop
            if (requiresPhoto) {
                arrivedWaypointStatus.set(WaypointType.WAYPOINT)
                buttonText.set(R.string.order_action_arrived_at_stop)
            } else {
                buttonText.set(R.string.order_action_arrived_at_stop)
            }
            
            val waypointIndex = order.arrivedAndGatheredSignatureWaypoint() + 1
            // An index equal to the size, one past the last waypoint, gives an empty label.
            val label = if (waypointIndex != order.waypoints.size) {
                order.waypoints.elementAt(waypointIndex).getLocalizedName()
            } else {
                ""
            }
            viewModel.waypointLabel.set(label)
        }
        
        /**
         * Updates UI elements based on the current waypoint status of the order.
         */
        fun updateWaypointStatus(
            viewModel: OrderViewModel2,
            order: CompleteOrder,
            activeOrder: CompleteOrder?,
            currentWaypoint: Waypoint
        ) {
            val photosSubmitted = viewModel.photosSubmitted
            val stringResolver = viewModel.stringResolver
            
            // This only ever sets the flag, never clears it.
            if (order.waypoints.any { it.epodPhoto?.submitted == true }) {
                photosSubmitted.set(true)
            }
            
            val currentWaypointIndex = order.driverArrivedAtWaypoint
            // A null arrival is not treated as the first waypoint here.
            val isFirstWaypoint = currentWaypointIndex == 0
            
            when {
                isFirstWaypoint -> {
                    stringResolver.set(R.string.order_status_arrived_at_pickup)
                }
                order.driverArrivedAtWaypoint ?: 0 >= order.waypoints.size - 1 -> {
                    photosSubmitted.set(true)
                    stringResolver.set(R.string.order_status_arrived_at_destination)
                    
                    if (viewModel.settings.isBetaUser &&
                        (activeOrder?.extraRequirements?.needReceipt == true)) {
                        viewModel.needsReceipt.set(true)
                    }
                }
                else -> {
                    stringResolver.set(R.string.order_status_arrived_at_stop)
                    // Shown one-based: arrival at index 1 displays "2".
                    val nextWaypointNumber = (order.driverArrivedAtWaypoint ?: 0) + 1
                    viewModel.waypointNumberText.set(nextWaypointNumber.toString())
                }
            }
            
            // arrivalDetail is a plain property, so it must be set before the notification below
            // for bound views to read the new value.
            viewModel.arrivalDetail = currentWaypoint.getDisplayArrivalDetail()
            stringResolver.notifyChange()
        }
        
        /**
         * Updates signature-related button states based on order progress.
         */
        fun updateSignatureButtons(viewModel: OrderViewModel2, order: CompleteOrder) {
            val signatureVisible = viewModel.signatureVisible
            
            when {
                // For example, with 4 waypoints: a signature gathered at index 2 shows the
                // signature button, and one at index 3 or higher enables submit. Orders that are
                // not ACTIVE leave every flag unchanged.
                order.arrivedAndGatheredSignatureWaypoint() == order.waypoints.size - 2 &&
                order.status == OrderStatus.ACTIVE -> {
                    viewModel.epodNotRequired.set(false)
                    signatureVisible.set(true)
                }
                order.arrivedAndGatheredSignatureWaypoint() >= order.waypoints.size - 1 &&
                order.status == OrderStatus.ACTIVE -> {
                    signatureVisible.set(false)
                    viewModel.submitEnabled.set(true)
                }
            }
        }
    }
    
    // Order Actions
    
    /**
     * Marks arrival at the next waypoint, logs the arrival to analytics and launches the arrival job.
     */
    fun arriveAtWaypoint() {
        if (actionRunning.compareAndSet(false, true)) {
            isActionInProgress.set(true)
            PerformanceMonitor.startTrace(firebasePerformanceTraceConnector, "order arrived")
            
            val order = orderRequestRepository2.selectedOrder as? CompleteOrder
            if (order != null) {
                // A negative arrival index marks the pickup point; for example, -1 is logged as
                // pickup with waypoint_number 0. A null arrival is logged as waypoint 1, not as
                // pickup.
                val isPickupPoint = (order.driverArrivedAtWaypoint ?: 0) < 0
                val waypointNumber = (order.driverArrivedAtWaypoint ?: 0) + 1
                // Fails with ClassCastException unless the connector is an AnalyticsTracker.
                val tracker = dataAnalyticsConnector as AnalyticsTracker
                tracker.registerSuperProperties()
                val properties = JSONObject()
                properties.put("order_request_id", order.id)
                properties.put("is_pickup_point", isPickupPoint)
                properties.put("waypoint_number", waypointNumber)
                properties.put("total_waypoints", order.waypoints.size)
                tracker.dataAnalytics.trackEvent("arrived_at_waypoint", properties)
            }
            
            // Launched even when no CompleteOrder is selected; only the analytics event is
            // skipped.
            viewModelScope.launch {
                // Reaching the pick-up first tells the client the driver is arriving; the arrival goes on as the same action.
                if (order?.journeyState == JourneyState.DRIVING && order.arrivingNotified != true) {
                    OrderArrivingJob(this@OrderViewModel2).run()
                    actionRunning.set(true)
                    isActionInProgress.set(true)
                }
                WaypointArrivalJob(order, this@OrderViewModel2).run()
            }
        }
    }
    
    /**
     * Completes the current order and logs the result to analytics.
     */
    fun completeOrder() {
        if (actionRunning.compareAndSet(false, true)) {
            isActionInProgress.set(true)
            PerformanceMonitor.startTrace(firebasePerformanceTraceConnector, "order completed")
            
            val order = orderRequestRepository2.selectedOrder as? CompleteOrder
            // Read once so analytics and the completion job see the same amendment even if
            // priceAmendment changes meanwhile.
            val amendment = priceAmendment
            if (order != null) {
                (dataAnalyticsConnector as AnalyticsTracker).trackOrderResolved(
                    orderRequest = order,
                    result = "completed",
                    reason = "",
                    amendmentId = amendment?.uuid
                )
                
                viewModelScope.launch { completeOrder(this@OrderViewModel2, amendment, order) }
            }
        }
    }
    
    /**
     * Attempts to unclaim the current order if possible.
     * Logs analytics data and launches async operations to clean up.
     * 
     * @param devLog The reason for unclaiming the order
     */
    fun unclaimOrder(devLog: String) {
        // A locked order or a running action skips everything, including the refresh below.
        if (isOrderLocked.get() || !actionRunning.compareAndSet(false, true)) return
        
        PerformanceMonitor.startTrace(firebasePerformanceTraceConnector, "unclaim order")
        
        val orderRequest = orderRequestRepository2.selectedOrder
        // A selection that is not an OrderRequest skips analytics and the unclaim job, but the
        // refresh below still runs.
        if (orderRequest is OrderRequest) {
            if (orderRequest.status != OrderStatus.PENDING &&
                orderRequest.status != OrderStatus.PICKED) {
                actionRunning.set(false)
                return
            }
            
            isActionInProgress.set(true)
            val duration = SystemClock.uptimeMillis() - startUptimeMillis
            
            dataAnalyticsConnector.trackOrderConfirmed(
                orderRequest = orderRequest,
                isAccept = false,
                secondsSincePicked = duration,
                statusConfirmedByTimeout = false,
                devLog = devLog
            )
            // In the repository's scope, so that leaving the screen (onCleared, after viewModelScope
            // is cancelled) still releases the order.
            orderRequestRepository2.ioScope.launch(Dispatchers.Main.immediate) { unclaimOrderCoroutine(this@OrderViewModel2) }
        }
        
        // Runs whenever the gate above was passed, whether or not the unclaim job was launched.
        viewModelScope.launch { emitRefreshEvent(this@OrderViewModel2) }
    }
    
    override fun onCleared() {
        // Leaving the screen with an unlocked order releases it, tagged with this reason for
        // analytics.
        if (!isOrderLocked.get()) {
            unclaimOrder("ActivityOrderStatusViewModel onCleared")
        }
        super.onCleared()
    }

    /**
     * Completes the current order with FPS.
     * If the order is already completed, only the follow-up job is launched.
     */
    fun completeWithFps() {
        val order = orderRequestRepository2.selectedOrder as CompleteOrder?
        
        if (order?.status == OrderStatus.COMPLETED) {
            viewModelScope.launch { ExtraRequirementEmitJob(this@OrderViewModel2).run() }
            return
        }
        
        if (actionRunning.compareAndSet(false, true)) {
            isActionInProgress.set(true)
            // Captured once so analytics and the FPS job use the same amendment.
            val amendment = priceAmendment
            PerformanceMonitor.startTrace(firebasePerformanceTraceConnector, "order completed with FPS")
            
            if (order != null) {
                (dataAnalyticsConnector as AnalyticsTracker).trackOrderResolved(
                    orderRequest = order,
                    result = "completed",
                    reason = "",
                    amendmentId = amendment?.uuid
                )
                
                viewModelScope.launch { FpsOrderCompletion(this@OrderViewModel2, amendment, order).run() }
            }
        }
    }

    /**
     * Confirms the current order.
     * Orders other than delivery orders are logged to analytics first.
     * 
     * @param isPaymentConfirmed Passed to analytics as the click-confirm flag
     */
    fun confirmOrder(isPaymentConfirmed: Boolean) {
        if (actionRunning.compareAndSet(false, true)) {
            isActionInProgress.set(true)
            PerformanceMonitor.startTrace(firebasePerformanceTraceConnector, "confirm order")
            
            val orderRequest = orderRequestRepository2.selectedOrder
            // Delivery orders and a null selection skip analytics, but the confirm job is still
            // launched with whatever was selected.
            if (orderRequest != null && orderRequest !is DeliveryOrder) {
                val duration = SystemClock.uptimeMillis() - startUptimeMillis
                dataAnalyticsConnector.trackOrderConfirmed(
                    orderRequest = orderRequest,
                    isAccept = true,
                    secondsSincePicked = duration,
                    statusConfirmedByTimeout = isPaymentConfirmed
                )
            }
            
            viewModelScope.launch { confirmOrderContinuation(orderRequest) }
        }
    }

    // Getters
    fun getProgressVisible() = isAwaitingResponse

    /** The selected order's tunnel prompt (orderdetail.TunnelRouteTask / DirectRouteTask, EmitDispatcher kind 20). */
    val showTunnelPrompt = ObservableBoolean(false)
    /** Whether that prompt asks for a cross-harbour tunnel (the order requires a cross-island route). */
    val isCrossHarbourRequired = ObservableBoolean(false)
    /** Whether the order screen's main and secondary menu actions are offered (OrderDetailsActivity.onPrepareOptionsMenu). */
    val menuActionEnabled = kotlinx.coroutines.flow.MutableStateFlow(true)
    val secondaryActionEnabled = kotlinx.coroutines.flow.MutableStateFlow(true)
    /** The order screen's event flows, each collected by OrderDetailsActivity with one OrderDetailsAction (its kind in brackets). */
    val stateEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST) // (6)
    val events = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST) // (7)
    val statusFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST) // (8)
    val detailEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST) // (4)
    val statusEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST) // (5)
    /** Epod submitted: reset it and leave the screen (9). */
    val orderUpdateFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Call the support line (10). */
    val secondaryOrderUpdateFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Call the driver line (11). */
    val launchEventFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Back to the landing screen (12). */
    val watchEventFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Asks the order screen to reload (OrderDetailsScreenCollector kind 26). */
    val orderEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** The first and third flags of the order details page's state (collectOrderDetailsState: first && second && !third). */
    val statusLiveData = ObservableBoolean(false)
    val stateLiveData = ObservableBoolean(false)
    /** The price page's amendment button (order.OrderStatusClickCoroutine); the order screen opens the price amendment screen (collectAmendmentClicks). */
    val amendmentClicks = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    // The active order's states that the price screen shows (FragmentOrderPriceBinding reads them
    // as fields): trip finished, loading, confirmed, completed, and whether it has an amendment or
    // a price amendment.
    @JvmField val orderTripFinished = ObservableBoolean(false)
    @JvmField val isLoading = ObservableBoolean(false)
    @JvmField val isOrderConfirmed = ObservableBoolean(false)
    @JvmField val isOrderCompleted = ObservableBoolean(false)
    @JvmField val hasAmendment = ObservableBoolean(false)
    @JvmField val hasPriceAmendment = ObservableBoolean(false)

    /** The order's next step, which picks the step button the order details show (OrderStepCollector). */
    @JvmField val nextStep = ObservableField(OrderStep.NONE)

    /** A bare trigger signal (ViewModelEmitter); one slot, emit never suspends. */
    val triggerEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The order screen's numbered actions (emitOrderDetailsAction); one slot, emit never suspends. */
    val orderDetailsAction2 = MutableSharedFlow<Int>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The order details' start-driving button: the journey state goes to "driving" (startDrivingCoroutine). */
    fun startDriving() {
        if (actionRunning.compareAndSet(false, true)) {
            isActionInProgress.set(true)
            PerformanceMonitor.startTrace(firebasePerformanceTraceConnector, "start driving")
            viewModelScope.launch { startDrivingCoroutine(this@OrderViewModel2) }
        }
    }
}
