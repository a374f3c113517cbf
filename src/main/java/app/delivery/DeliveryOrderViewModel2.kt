package app.delivery

import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import analytics.OrderAnalyticsTracker
import app.core3.DisposableViewModel
import featureflag.FeatureFlag
import app.core.OrderFlowFactory
import app.dialog2.ChatErrorHandler
import featureflag.FeatureFlagManager
import app.binding.BindingDispatcher
import driver.pusher.PusherConnector
import app.settings.AppConfig
import app.viewmodel.SwitchedInvoker
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.order.delivery.CompleteOrderRequestData
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import hk.zenrotec.gogodriver.R
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DeliveryOrderViewModel2(
    // The delivery screens' bindings read it as a field (the selected order).
    @JvmField val orderRepository: DeliveryOrderRepository,
    val schedulerProvider: SchedulerProvider,
    val settings: AppConfig,
    val exceptionHandler: ChatErrorHandler,
    val pusher: PusherConnector,
    val dataAnalyticsConnector: OrderAnalyticsTracker,
    val testPatch: OrderFlowFactory,
    val featureFlagManager: FeatureFlagManager
) : DisposableViewModel() {

    var lastRefreshTime: Long = 0L
    var disposed = false

    /**
     * Volatile, so a write on one thread is seen by reads on other threads.
     */
    @Volatile
    var fetchInProgress = false
    var scrollToWaypointsSync = false
    var sortReceiverEnabled = false

    @JvmField val disposables = CompositeDisposable()

    // Loading state; while set, new fetches are ignored.
    val loading = ObservableBoolean(false)

    /**
     * Replay 1 with DROP_OLDEST: each flow keeps only its latest value, hands it to late
     * collectors, and emit never suspends.
     */
    val _events = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    val _actions = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    val _counts = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * No replay here: a selection sent while nobody collects is lost, and a new collector never
     * sees an old one. The one buffer slot lets the sender run ahead of a slow collector.
     */
    val _selectOrders = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    val _selectOrdersResult = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    val _updateSort2 = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    val _refreshFromSort = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    val _fetchFailed = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    val _systemOnline = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    val snackBarEvent = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    val _navigationEvent = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    val toastMessage = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    val _illegalTimeZone = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)

    val orderChanged = ObservableBoolean(false)
    val isScrolling = ObservableBoolean(false)
    val searchFilterApplied = ObservableBoolean(false)
    val orderTimeChecked = ObservableBoolean(false)
    val distanceChecked = ObservableBoolean(false)
    val isRefreshing = ObservableBoolean(false)
    val isEmpty = ObservableBoolean(false)
    val hasError = ObservableBoolean(false)

    val subtitleRes = ObservableInt(R.string.delivery_proof_subtitle)

    // Toolbar title string resource.
    val titleRes = ObservableInt(R.string.proof_of_delivery)

    val _deliveryLoadFailed = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)

    val refreshFlag = MutableLiveData<Boolean>().apply { value = false }

    val isSearching = ObservableBoolean(false)

    // What BindingDispatcher kind 9 (the callback on orderChanged / orderTimeChecked /
    // distanceChecked above) works out from those three flags: the result flag, the flag it only
    // ever turns on, and a copy of the result.
    @JvmField val filterChanged = ObservableBoolean(false)
    @JvmField val weightChanged = ObservableBoolean(false)
    @JvmField val sizeChanged = ObservableBoolean(false)

    // The active order's state, as the delivery action and map bindings show it: which stage the
    // order is in (confirmed, completed, returned), which rows and buttons show, and the texts of
    // the confirm buttons.
    @JvmField val isOrderConfirmed = ObservableBoolean(false)
    @JvmField val isOrderCompleted = ObservableBoolean(false)
    @JvmField val isOrderReturn = ObservableBoolean(false)
    @JvmField val showContactInfo = ObservableBoolean(false)
    @JvmField val showPaymentDetails = ObservableBoolean(false)
    @JvmField val showWhatsAppButton = ObservableBoolean(false)
    // The pick-up, drop-off code and confirm-delivery rows: DeliveryOrderDetailsActivity hands
    // them the details view model's step flags (signatureRequired, busy, pickupConfirmed), which
    // OrderStatusCollector and the code jobs set.
    @JvmField var showEnterReferenceCode = ObservableBoolean(false)
    @JvmField var showEnterSignature = ObservableBoolean(false)
    @JvmField var showDropOffCode = ObservableBoolean(false)
    @JvmField val confirmDeliveryText = ObservableInt(R.string.confirm_delivery_title)
    @JvmField val confirmPickUpText = ObservableInt(R.string.confirm_pick_up_title)
    // Whether the flagged-surcharge map shows the drop-off code alert (read once per binding).
    @JvmField var showDropOffCodeAlert = false

    // What DeliveryOrderDetailsActivity keeps on it: whether the screen was opened from a push
    // notification (its EXTRA_FROM_PUSH_NOTIFICATION), whether the order is paused, whether a
    // proof-of-delivery photo is required and whether the drop-off changed (the menu's help and
    // support items follow the last two).
    val fromPushNotification = MutableStateFlow(false)
    var paused = false
    val photoRequired = MutableStateFlow(false)
    val dropOffChanged = MutableStateFlow(false)

    // The slide-to-accept action (SwitchedInvoker kind 12): asks once for the confirmation and
    // runs it unless one is already running. The running flag is the loading state, which the
    // confirmation clears when it ends.
    var confirmRequested = false
    val isConfirming: ObservableBoolean
        get() = loading

    // What a confirmed order leaves on the screen (ConfirmDeliveryOrderCoroutine): the order is
    // picked, it is the active order, and the delivery tabs reload.
    val isPickup = ObservableBoolean(false)
    val isActiveOrder = ObservableBoolean(false)
    var hasActiveOrder = false
    val refreshDeliveryTabsData = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    // The details screen's events, each collected by DeliveryOrderDetailsActivity through
    // DeliveryOrderDetailsCollector (the kind in brackets): confirm the delivery [0], the completed
    // order [3] or the failure [4] of completeOrder, [10] reload the price, [12] the drop-off
    // changed, [13] the order cannot be returned, [14] the return instructions, [16] open the
    // signature pad, and the Boolean result of a submitted code [15] (the reference-code screen
    // restarts its scanner on false).
    val statusEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val messageEvents = MutableSharedFlow<DeliveryOrder>(0, 1, BufferOverflow.DROP_OLDEST)
    val navigationEvents = MutableSharedFlow<Throwable>(0, 1, BufferOverflow.DROP_OLDEST)
    val orderActionEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val orderDetailsEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val orderUpdateEvents = MutableSharedFlow<DeliveryOrder>(0, 1, BufferOverflow.DROP_OLDEST)
    val orderResultEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val orderMessageEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val orderStatusEvents = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    // The Boolean result of a submitted signature [18] (submitSignature), apart from a code's [15]:
    // each result goes on to its own next step.
    val signatureResultEvents = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    // Asks the details screen for the reference-code entry (ActiveStatusCollector, through
    // OrderRefreshCollector kind 1: only while no refresh runs).
    val activeStatusFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    // Asks the details screen for the reference-code entry with the plain menu (collectSelectedOrder,
    // through OrderRefreshCollector kind 0: whether or not a refresh runs).
    val statusFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    // Open the pickup map [8] or the drop-off map [9] over the details (showWhatsappDialog's
    // amendmentResult / cancelReasonViewModel collectors); the value hides the action bar.
    val pickupMapEvents = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    val dropOffMapEvents = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * uptimeMillis does not follow wall-clock changes, so durations measured from this stamp stay
     * consistent.
     */
    val startTime = SystemClock.uptimeMillis()

    init {
        // One callback observes the order and sort toggles.
        val callback = BindingDispatcher(this, 9)
        orderChanged.addOnPropertyChangedCallback(callback)
        orderTimeChecked.addOnPropertyChangedCallback(callback)
        distanceChecked.addOnPropertyChangedCallback(callback)

        // These collectors run in viewModelScope and stop when the view model is cleared.
        viewModelScope.launch { deliverySelectedOrderCollectLambda(this@DeliveryOrderViewModel2) }
        viewModelScope.launch { deliveryPusherCollectLambda(this@DeliveryOrderViewModel2) }
        viewModelScope.launch {
            // The title depends on whether the e-POD photo feature is on.
            val flag = featureFlagManager.getFlag(FeatureFlag.DELIVERY_EPOD_PHOTO)
            // A missing flag is treated as off.
            val title = if (flag != null && flag.isOn()) R.string.proof_of_delivery else R.string.delivery_confirm_title
            titleRes.set(title)
        }
    }

    // The slide-to-accept action (the action binding reads it as a field).
    @JvmField val swipeAction = SwitchedInvoker(this, 12)

    /**
     * Starts fetching orders for the given code and filters.
     * Does nothing while a fetch is already running.
     */
    fun fetchOrders(code: String, filters: PickOrderFilters, isEventCode: Boolean) {
        // Until loading is cleared again, every later call returns here without fetching.
        if (loading.get()) return

        loading.set(true)
        viewModelScope.launch {
            fetchOrdersByCodeLambda(this@DeliveryOrderViewModel2, code, filters, isEventCode)
        }
    }

    /**
     * Completes the selected order with the proof-of-delivery files; the completed order goes to
     * messageEvents, a failure to navigationEvents (the details screen closes its waiting dialog
     * either way).
     */
    fun completeOrder(data: CompleteOrderRequestData) {
        viewModelScope.launch {
            try {
                val uuid = orderRepository.selectedOrder.value?.uuid
                    ?: error("completeOrder: No order has been selected")
                val order = orderRepository.completeOrder(uuid, data.signaturePath, data.photoPath)
                    ?: error("completeOrder: no order in the response")
                loading.set(false)
                messageEvents.emit(order)
            } catch (e: Exception) {
                loading.set(false)
                navigationEvents.emit(e)
                exceptionHandler.handleException(e)
            }
        }
    }

    /**
     * Submits the signature for the selected order; signatureResultEvents gets true on success and
     * false on failure.
     */
    fun submitSignature(signature: Bitmap) {
        viewModelScope.launch {
            try {
                orderRepository.selectedDeliveryOrderSubmitSignature(signature)
                loading.set(false)
                signatureResultEvents.emit(true)
            } catch (e: Exception) {
                loading.set(false)
                signatureResultEvents.emit(false)
                exceptionHandler.handleException(e)
            }
        }
    }

    /**
     * Disposing a CompositeDisposable also disposes anything added to it afterwards.
     */
    override fun dispose() {
        disposed = true
        disposables.dispose()
    }

    override fun isDisposed(): Boolean {
        return disposed
    }

    /**
     * The tab screen DeliveryOrderDetailsFragment puts into its container while that is empty: a
     * bundle whose INITIAL_TAB is the tab's string id (map or details), handed to the tab screen
     * as its arguments. DeliveryOrderDetailsActivity sets the opening tab.
     */
    val showTab = MutableLiveData<Bundle?>()

    /**
     * The action the driver started on the order and that had not ended (the slide-to-accept asked
     * for, confirmRequested); DeliveryOrderActionFragment tracks it when the screen closes.
     */
    val pendingAction: PendingAction
        get() = PendingAction(if (confirmRequested) "slide_to_accept" else null)

    /** An order action the driver started; [action] is its tracking name, null when none is pending. */
    class PendingAction(val action: String?)

    /**
     * Runs an order action straight from the action bar (a help-buy pick-up, which needs no code
     * entry) with [code] in viewModelScope. The repository replaces the selected order with the
     * server's answer; with [notifyResult] the outcome also goes to orderStatusEvents (the details
     * screen's result of a submitted code). A failure goes to the exception handler.
     */
    fun handleAction(code: String, action: delivery.HelpBuyPickUpAction, notifyResult: Boolean) {
        viewModelScope.launch {
            val ok = try {
                action.run(this@DeliveryOrderViewModel2, code)
                true
            } catch (e: Exception) {
                exceptionHandler.handleException(e)
                false
            }
            if (notifyResult) orderStatusEvents.emit(ok)
        }
    }

    // Bare signals of the details screen (no payload): redraw the action bar, the default content
    // and the title; the proof-of-delivery step (epodPhotoCheckCoroutine) asks either for the
    // signature pad (photo feature off: orderMessageEvents, kind 16) or for the confirm-delivery
    // screen (on: statusEvents, kind 0), the two flows that loadDeliveryContent collects by the
    // same flag.
    val updateActionBar = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val updateDefaultContent = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val updateTitle = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val checkIfSubmitPictures get() = orderMessageEvents
    val preparePodUpload get() = statusEvents
    // The details fragment's action-bar icon signal (DeliveryOrderEventCollector kind 0 sets the
    // home-as-up indicator on it).
    val actionBarIconEvent = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
}
