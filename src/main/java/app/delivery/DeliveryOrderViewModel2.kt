package app.delivery

import android.os.SystemClock
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import analytics.OrderAnalyticsTracker
import app.core3.DisposableViewModel
import featureflag.FeatureFlag
import app.core.OrderFlowFactory
import app.dialog2.ChatErrorHandler
import featureflag.FeatureFlagManager
import app.observer.PropertyObserverCallback
import app.orders.ViewModelActionLambda
import driver.pusher.PusherConnector
import app.settings.AppConfig
import app.viewmodel.SwitchedInvoker
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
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

    val disposables = CompositeDisposable()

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

    val subtitleRes = ObservableInt(2131952072)

    // Toolbar title string resource.
    val titleRes = ObservableInt(2131955173)

    val _deliveryLoadFailed = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)

    val refreshFlag = MutableFlag().apply { value = false }

    val isSearching = ObservableBoolean(false)

    // The active order's state, as the delivery action and map bindings show it: which stage the
    // order is in (confirmed, completed, returned), which rows and buttons show, and the texts of
    // the confirm buttons.
    @JvmField val isOrderConfirmed = ObservableBoolean(false)
    @JvmField val isOrderCompleted = ObservableBoolean(false)
    @JvmField val isOrderReturn = ObservableBoolean(false)
    @JvmField val showContactInfo = ObservableBoolean(false)
    @JvmField val showPaymentDetails = ObservableBoolean(false)
    @JvmField val showWhatsAppButton = ObservableBoolean(false)
    @JvmField val showEnterReferenceCode = ObservableBoolean(false)
    @JvmField val showEnterSignature = ObservableBoolean(false)
    @JvmField val showDropOffCode = ObservableBoolean(false)
    @JvmField val confirmDeliveryText = ObservableInt(0)
    @JvmField val confirmPickUpText = ObservableInt(0)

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
    @JvmField val swipeAction = SwitchedInvoker(this, 12)

    /**
     * uptimeMillis does not follow wall-clock changes, so durations measured from this stamp stay
     * consistent.
     */
    val startTime = SystemClock.uptimeMillis()

    init {
        // One callback observes the order and sort toggles.
        val callback = PropertyObserverCallback(this, 9)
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
            val title = if (flag != null && flag.isOn()) 2131955173 else 2131952948
            titleRes.set(title)
        }
    }

    val onAction = ViewModelActionLambda(this, 12)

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
     * Disposing a CompositeDisposable also disposes anything added to it afterwards.
     */
    override fun dispose() {
        disposed = true
        disposables.dispose()
    }

    override fun isDisposed(): Boolean {
        return disposed
    }
}
