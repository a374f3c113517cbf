/*
 * Keeps the state behind the delivery pick-order list: binding flags and fields, a map of orders
 * by id, the active filters, an integer errorState code and shared flows that the screen collects.
 * start() and refresh() both launch DriverStatusLoadCollector and differ only in displayLoading.
 * loadDeliveryOrders either hands off to loadIfEligible, or sets errorState and calls
 * applyFilters. applyFilters stores the filters, launches the load and update jobs and aligns the
 * Pusher subscriptions under a lock on the connector. fetchOrders turns the filters into a page
 * request, while filterAndSortOrders narrows and sorts the orders already held.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.data.net.models.PaginatedDeliveryOrder
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import analytics.OrderAnalyticsTracker
import analytics.crash.CrashReporter
import app.binding.BindingDispatcher
import app.core3.DisposableViewModel
import app.core3.PlaceholderMarker
import app.delivery.PickOrderFilters
import app.delivery.SizeCategory
import app.delivery.SortOption
import app.delivery.WeightCategory
import app.dialog2.ChatErrorHandler
import app.location.LocationUtil
import app.log2.Logger2
import app.order.ui.FilterOption
import app.settings.AppConfig
import driver.pusher.PusherConnector
import driver.pusher.PusherConnector2
import driver.pusher.PusherEventHandler
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.NoCacheAvailableException
import hk.zenrotec.gogodriver.data.delivery.DeliveryRegions
import hk.zenrotec.gogodriver.data.delivery.Region
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.error.BlacklistedException
import hk.zenrotec.gogodriver.data.net.error.DriverExpiredException
import hk.zenrotec.gogodriver.data.net.error.ForbiddenException
import hk.zenrotec.gogodriver.data.net.error.NoDeliveryBoxException
import hk.zenrotec.gogodriver.data.net.error.PaymentRequiredException
import hk.zenrotec.gogodriver.data.net.error.SuspendedException
import hk.zenrotec.gogodriver.data.net.error.SuspiciousActivityDetectedException
import hk.zenrotec.gogodriver.data.net.error.UnverifiedException
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import network.NetworkStateRepository
import performance.monitor.AppPerformanceMonitor
import performance.monitor.PerformanceMonitor
import java.util.concurrent.ConcurrentHashMap

class DeliveryOrderListViewModel(
    val driverRepository: DriverRepository2,
    val deliveryOrderRepository: DeliveryOrderRepository,
    val pusher: PusherConnector,
    val exceptionHandler: ChatErrorHandler,
    val dataAnalyticsConnector: OrderAnalyticsTracker,
    val locationUtil: LocationUtil,
    testPatch: PlaceholderMarker,
    settings: AppConfig,
    private val firebasePerformanceTraceConnector: PerformanceMonitor,
    val crashReporter: CrashReporter,
    val featureFlagManager: FeatureFlagManager,
    val networkStateChangeComponent: NetworkStateRepository
) : DisposableViewModel() {
    val isLoading = ObservableBoolean(false)
    val isEmpty = ObservableBoolean(false)
    val isError = ObservableBoolean(false)
    val isFiltering = ObservableBoolean(false)

    /** The current driver and its document state (DeliveryPickOrderFragment sets them on resume). */
    val driver = ObservableField<Driver>()
    val isDocumentsAllUploaded = ObservableBoolean(false)
    val documentsExpired = ObservableBoolean(false)
    val shipperRegions = ObservableField<List<Region>>(listOf())
    val recipientRegions = ObservableField<List<Region>>(listOf())
    /**
     * The setter is renamed on the JVM because its default name, setFilters(PickOrderFilters),
     * would clash with the setFilters method below; assigning the property directly skips that
     * method's region and icon updates.
     */
    @set:JvmName("putFilters")
    var filters: PickOrderFilters = PickOrderFilters()

    /**
     * A concurrent map lets jobs in viewModelScope write while orders or filterAndSortOrders
     * iterate; iteration follows hash order, not arrival order.
     */
    val ordersById = ConcurrentHashMap<Int, DeliveryOrder>()
    private var pendingLoad = false
    @Volatile var listening = false
    var pendingCount: Int = 0
    var wasLoaded = false

    val filterCallback = BindingDispatcher(this, 24)

    val errorState = ObservableInt(0)

    val loadState = ObservableInt(0)

    val selectedOrder = ObservableBoolean()

    val markerIcon = ObservableField<Int>(0)
    /**
     * Shows ic_filter_on only when size, weight, the instant flag and sort all equal the four
     * values checked; any one of them differing gives ic_filter_off.
     */
    fun updateFilterIcon() {
        markerIcon.set(
            if (this.filters.size == SizeCategory.LessThan60CM &&
                this.filters.weight == WeightCategory.LessThan20KG &&
                !this.filters.showInstantOrder && this.filters.sort == SortOption.DROP_OFF_TIME
            ) R.drawable.ic_filter_on else R.drawable.ic_filter_off
        )
    }

    val showFilter = ObservableBoolean(false)
    val showMap = ObservableBoolean(false)

    val selectedOrderId = ObservableField<String?>()

    /** Whether the list holds orders the driver can accept; the pick-order screen updates it on resume. */
    val isAcceptable = ObservableBoolean(false)

    fun updateAcceptable(hasOrders: Boolean) {
        isAcceptable.set(hasOrders)
    }

    /**
     * Each call launches its own collector in viewModelScope, so overlapping calls run side by
     * side and all of them stop when the ViewModel is cleared.
     */
    fun reloadOrders(displayLoading: Boolean) {
        viewModelScope.launch {
            DriverStatusLoadCollector(this@DeliveryOrderListViewModel, displayLoading).collect()
        }
    }

    /**
     * The region fields and the icon follow the filters only through this method; assigning the
     * property directly leaves them stale.
     */
    fun setFilters(filters: PickOrderFilters) {
        this.filters = filters
        shipperRegions.set(filters.pickupRegions)
        recipientRegions.set(filters.dropOffRegions)
        updateFilterIcon()
    }

    /**
     * loadDeliveryOrders passes this as collectStatusUpdates and then clears it, so only the first
     * load launches SaveDeliveryFiltersJob.
     */
    private var isFirstLoad = true

    /** The first-launch flag LandingActivity hands in before start() ("SHOW_DROPOFF_WRITTEN_5.83.0"). */
    var isOrderCollected = false

    /** The orders held for the list. */
    val orders: List<DeliveryOrder>
        get() = ordersById.values.toList()

    /** The first load when the landing screen starts, with the loading state shown. */
    fun start() {
        reloadOrders(true)
    }

    /** Reloads the orders without the loading state (the screen's resume). */
    fun refresh() {
        reloadOrders(false)
    }

    override fun onCleared() {
        errorState.removeOnPropertyChangedCallback(filterCallback)
        super.onCleared()
    }

    /**
     * With no replay and one extra slot that drops the oldest, emit never suspends: a slow
     * collector sees only the newest value, and a value emitted while nothing collects is lost.
     */
    val onlineEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val refreshEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val filterEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val tipEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val errorEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val reloadEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val navigationEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val scrollEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val createEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val updateEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val cancelEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * replay = 1 here and on the next line, so a collector that subscribes late still receives the
     * last value.
     */
    val pagerEvents = MutableSharedFlow<Any>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val clearEvents = MutableSharedFlow<Any>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    internal fun reportUnlessExpired(exception: Exception) {
        if (exception !is DriverExpiredException) {
            exceptionHandler.handleException(exception)
        }
    }

    /**
     * The listed types leave errorState as it was; any other exception sets 12, a code that
     * loadIfEligible's check does not block on.
     */
    internal fun handleNetworkError(exception: Exception) {
        when (exception) {
            is PaymentRequiredException -> {}
            is SuspendedException -> {}
            is DriverExpiredException -> {}
            is UnverifiedException -> {}
            is SuspiciousActivityDetectedException -> {}
            is BlacklistedException -> {}
            is NoCacheAvailableException -> {}
            is ForbiddenException -> {}
            is NoDeliveryBoxException -> {}
            else -> errorState.set(12)
        }
    }

    // A region filter of null means that all regions are selected.
    internal suspend fun fetchOrders(page: Int): PaginatedDeliveryOrder {
        // Requests a page of 20. A region list is sent as null when its size equals
        // DeliveryRegions.allRegions, and only the sizes are compared: with every region ticked,
        // null goes out, and unticking one sends the remaining keys. Size is sent as length +
        // width + height, and the order type as "instant" or null.
        return deliveryOrderRepository.getDeliveryOrders(
            DeliveryOrderRepository.GetDeliveryOrderParameters(
                page,
                20,
                filters.sort.key,
                if (filters.pickupRegions.size != DeliveryRegions.allRegions.size) {
                    filters.pickupRegionKeys()
                } else {
                    null
                },
                if (filters.dropOffRegions.size != DeliveryRegions.allRegions.size) {
                    filters.dropOffRegionKeys()
                } else {
                    null
                },
                filters.size.run { length + width + height },
                filters.weight.kg,
                if (filters.showInstantOrder) "instant" else null
            )
        )
    }

    /**
     * Exits one of three ways. If the network state flag is true or the driver is not ONLINE, it
     * goes to loadIfEligible and a tip event. If listening is already true, it emits false.
     * Otherwise it emits true, starts the trace, sets errorState and applies the filters.
     */
    internal suspend fun loadDeliveryOrders(driverStatus: DriverStatus, loadMore: Boolean) {
        if (networkStateChangeComponent.getObservableState().get() || driverStatus != DriverStatus.ONLINE) {
            // force skips the errorState check, but loadIfEligible still does nothing while the
            // network state flag is true, so here it acts only for a driver who is not ONLINE
            // while the flag is false.
            loadIfEligible(true)
            requestOrderStatusUpdate()
            return
        }
        if (listening) {
            onlineEvents.emit(value = false)
            return
        }
        onlineEvents.emit(value = true)
        PerformanceMonitor.startTrace(firebasePerformanceTraceConnector, "load_delivery_order_v2")
        val driver = CurrentDriver.getDriver()
        // The first true case wins: a verified driver loading more with errorState 1 gets 9, and
        // loadMore false gives 8 whatever errorState held. A null driver skips the first case.
        when {
            driver != null && !driver.verified -> errorState.set(13)
            !loadMore -> errorState.set(8)
            errorState.get() == 1 -> errorState.set(9)
            (driverRepository.getFilterOptionFlow().value as FilterOption).isActive() -> errorState.set(10)
            else -> errorState.set(11)
        }
        applyFilters(filters, isFirstLoad)
        isFirstLoad = false
    }

    /**
     * "ALL" in any letter case counts as no zone. errorState is 5 only when both pickupInternal
     * and dropOffInternal name a zone; "all" or null on either side gives 6.
     */
    internal fun validateFilters() {
        val shipperZone = if ("ALL".equals(filters.pickupInternal, ignoreCase = true)) {
            null
        } else filters.pickupInternal
        val recipientZone = if ("ALL".equals(filters.dropOffInternal, ignoreCase = true)) {
            null
        } else filters.dropOffInternal
        val hasShipper = shipperZone != null && shipperZone != "ALL"
        val hasRecipient = recipientZone != null && recipientZone != "ALL"
        when {
            hasShipper && hasRecipient -> errorState.set(5)
            else -> errorState.set(6)
        }
    }

    /**
     * An order stays only if its shipper and recipient zoneId are both non-null and among the
     * selected region keys, so a null zone drops it. The comparator is chosen by the sort option's
     * ordinal, and any ordinal above 2 throws NoWhenBranchMatchedException. buildOrderList then
     * receives the result in a new coroutine in viewModelScope.
     */
    fun filterAndSortOrders() {
        val pickupRegions = filters.pickupRegions
        val dropOffRegions = filters.dropOffRegions

        val orders = ordersById.values.filter { order ->
            val matchesPickup = order.shipper.zoneId
                ?.let { pickupRegions.map { r -> r.key }.contains(it) }
                ?: false
            val matchesDropOff = order.recipient.zoneId
                ?.let { dropOffRegions.map { r -> r.key }.contains(it) }
                ?: false
            matchesPickup && matchesDropOff
        }

        val sortedOrders = when (filters.sort.ordinal) {
            0 -> orders.sortedWith(OrderComparator(0))
            1 -> orders.sortedWith(OrderComparator(1))
            2 -> orders.sortedWith(OrderComparator(2))
            else -> throw NoWhenBranchMatchedException()
        }

        viewModelScope.launch {
            buildOrderList(this@DeliveryOrderListViewModel, sortedOrders)
        }
    }

    /**
     * Stores a copy() of the filters. It then launches SaveDeliveryFiltersJob (only when
     * collectStatusUpdates is true, with the filters as passed in), the page load,
     * CollectStatusUpdatesJob and OrderListCollector, each in its own coroutine in viewModelScope.
     */
    fun applyFilters(filters: PickOrderFilters, collectStatusUpdates: Boolean) {
        setFilters(filters.copy())

        if (collectStatusUpdates) {
            viewModelScope.launch {
                SaveDeliveryFiltersJob(this@DeliveryOrderListViewModel, filters).run()
            }
        }

        listening = true
        viewModelScope.launch {
            LoadOrdersPageJob(this@DeliveryOrderListViewModel).run()
        }

        val connector = pusher as PusherConnector2
        // The lock on the connector keeps the read of deliveryOrderChannels, the subscribe and
        // unsubscribe calls and the final replace together for any code that locks it too. With
        // one target channel, every other channel is unsubscribed; for example, {a,
        // all_delivery_orders} unsubscribes a and binds nothing new.
        synchronized(connector) {
            val pusherChannels = listOf("all_delivery_orders")
            (connector.deliveryOrderChannels - pusherChannels).forEach { channel ->
                val message = "-- UNSUBSCRIBE listenForDeliveryOrderUpdate $channel"
                val logger = Logger2.instance
                // With no logger this throws only in strict mode; otherwise the message is
                // dropped. The subscribe branch below uses a safe call and never throws at this
                // point.
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    logger.log("PusherConnector", message)
                }
                connector.pusher.unsubscribe(channel)
            }
            (pusherChannels - connector.deliveryOrderChannels).forEach { channel ->
                Logger2.instance?.log("PusherConnector", "-- SUBSCRIBE listenForDeliveryOrderUpdate $channel")
                connector.pusher.subscribe(channel)
                Logger2.instance?.log("PusherConnector", "-- BIND channel=$channel")
                // Handlers are bound only on channels newly subscribed in this call, so a kept
                // channel gains no second handler; a null result from getChannel skips the bind.
                connector.pusher.getChannel(channel)
                    ?.bind("delivery_order_status_updated", PusherEventHandler(connector, 4))
                connector.pusher.getChannel(channel)
                    ?.bind("delivery_order_created", PusherEventHandler(connector, 5))
                connector.pusher.getChannel(channel)
                    ?.bind("delivery_order_tip_updated", PusherEventHandler(connector, 6))
            }
            // The set is replaced only after both loops, so both differences are taken against the
            // old contents.
            connector.deliveryOrderChannels.clear()
            connector.deliveryOrderChannels.addAll(pusherChannels)
        }

        viewModelScope.launch {
            CollectStatusUpdatesJob(this@DeliveryOrderListViewModel).run()
        }

        viewModelScope.launch {
            OrderListCollector(this@DeliveryOrderListViewModel).emitDeliveryOrders()
        }
    }

    /**
     * Without force, it does nothing while errorState holds 8, 9, 10 or 11. It then acts only when
     * the network state flag is false: it launches WatchDriverStatusJob and stops both load
     * traces. The monitor must be an AppPerformanceMonitor, or the casts throw ClassCastException.
     */
    fun loadIfEligible(force: Boolean) {
        if (errorState.get() !in listOf(8, 9, 11, 10) || force) {
            if (!networkStateChangeComponent.getObservableState().get()) {
                viewModelScope.launch {
                    WatchDriverStatusJob(this@DeliveryOrderListViewModel).run()
                }
                (firebasePerformanceTraceConnector as AppPerformanceMonitor).stopTrace("first_load_delivery_order_v2")
                (firebasePerformanceTraceConnector as AppPerformanceMonitor).stopTrace("load_delivery_order_v2")
            }
        }
    }

    fun requestOrderStatusUpdate() {
        viewModelScope.launch {
            EmitTipEventJob(this@DeliveryOrderListViewModel).run()
        }
    }

    /**
     * Whether the pick-order screen is showing and which landing tab it sits on; the pull-to-refresh
     * tracks "pull_to_refresh" only while the screen is active on tab 2. The screen sets them as it
     * resumes and pauses.
     */
    val screenState = ScreenState()
    val tabState = TabState()

    class ScreenState {
        // @Volatile makes the screen's latest write visible to reads on other threads;
        // TabState.position works the same way.
        @Volatile
        var active = false
    }

    class TabState {
        @Volatile
        var position = 0
    }
    @JvmField val isDriver = ObservableBoolean(false)
}
