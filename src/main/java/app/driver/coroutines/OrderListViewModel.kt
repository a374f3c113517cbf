/*
 * Keeps the driver's available-order list up to date. Realtime order updates are merged into an
 * id-keyed map, filtered through the driver's saved FilterOption, sorted and split into sections,
 * and the result is published on pairFlow for the list to show. start() must be called first: it
 * loads the filter and launches the collectors, and those collectors and the screen then call
 * scheduleOrderRefresh, onOrderUpdated, refreshOrders and the other entry points. State is shared
 * through the orders and pendingOrders maps, the observable fields the layouts bind to, and shared
 * flows that carry one-off events. orderListState is the central value: several methods set it,
 * scheduleOrderRefresh reads it to skip refreshes, and loadStateCallback listens to it.
 */
package app.driver.coroutines

import android.content.SharedPreferences
import android.location.Location
import android.os.SystemClock

import eu.davidea.flexibleadapter.items.IFlexible

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.NoCacheAvailableException
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.RegionRepository2
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.PolygonGeoJson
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
import hk.zenrotec.gogodriver.data.order.DisplayOrder
import hk.zenrotec.gogodriver.data.order.ImmediacyType
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.landing.order.pusher.OrderAutoPickedUpdate
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2

import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.IntercomConnector
import analytics.OrderAnalyticsTracker
import analytics.AnalyticsTracker
import comparators.OrderGroupComparator
import app.landing.NetworkStateDetector2
import components.MemoryCacheComponent
import network.NetworkStateRepository
import app.settings.AppConfig
import app.settings.ConfigManager
import app.settings.LanguageManager
import analytics.crash.CrashReporter
import app.binding2.DateHelpers
import app.dialog2.ChatErrorHandler
import featureflag.FeatureFlagManager
import app.order.ui.FilterOption
import app.order.ui.FilterOptionPersister2
import app.location.LocationUtil
import app.binding.BookingOrderSectionHeaderItem
import app.binding.OrderFlexibleItem
import app.binding.OrderItemViewModel as OrderItemViewModel2
import app.binding.OrderSectionItem
import app.binding.OrderItemViewModel as PickBookingOrderViewModel
import app.order.history.CallbackDispatcher
import app.order.history.OrderComparator
import app.order.history.OrderComparator2
import app.order.item.OrderRequestItemViewModel as OrderItemViewModel
import app.order.item.OrderType
import performance.monitor.AppPerformanceMonitor
import performance.monitor.PerformanceMonitor
import predicates.OrderPredicate
import driver.pusher.PusherConnector
import app.tellatec.TellaTecHelper
import app.core3.PlaceholderMarker
import app.util4.getLocalizedResources

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import coroutines.CoroutineLauncher
import kotlinx.coroutines.launch

import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

class OrderListViewModel(
    @JvmField val driverRepository: DriverRepository2,
    @JvmField val orderRequestRepository: OrderRequestRepository2,
    @JvmField val regionRepository: RegionRepository2,
    @JvmField val pusher: PusherConnector,
    @JvmField val exceptionHandler: ChatErrorHandler,
    @JvmField val dataAnalyticsConnector: OrderAnalyticsTracker,
    intercomConnector: IntercomConnector,
    @JvmField val locationUtil: LocationUtil,
    val testPatch: PlaceholderMarker,
    @JvmField val settings: AppConfig,
    @JvmField val serverConfigConnector: ServerConfigConnector2,
    val firebasePerformanceTraceConnector: PerformanceMonitor,
    @JvmField val crashReporter: CrashReporter,
    @JvmField val featureFlagManager: FeatureFlagManager,
    @JvmField val configManager: ConfigManager,
    val filterOptionPersister: FilterOptionPersister2,
    @JvmField val networkStateComponent: NetworkStateRepository,
    locationStateChangeComponent: NetworkStateDetector2,
    val memoryCacheComponent: MemoryCacheComponent,
    val tellaTecRosterUseCase: TellaTecHelper
) : ViewModel() {
    /**
     * While true, buildDisplayList drops entries matching OrderPredicate(14) and updateAlerts
     * hides the OA roster and sticker alerts. onOrderUpdated also skips its per-order emit for
     * IMMEDIATE orders.
     */
    var isPickBookingMode = false
    var scrollPosition = 0
    /**
     * Uptime in milliseconds when refreshFlowsIfDue last launched a location update. It starts at
     * 0, so the first call launches one as soon as uptime passes one second.
     */
    var lastRefreshUptime = 0L
    var serviceArea: PolygonGeoJson? = null
    @JvmField var activeRequest: OrderItemViewModel? = null
    /**
     * The sorted list last handed to updateLoadedOrders, without placeholders. refreshOrderList
     * compares against it. refreshOrders and onTrimMemory set it to null, so the next online
     * refresh emits even if the orders are unchanged.
     */
    var lastOrders: List<OrderRequest>? = null
    var isVisible = false
    /**
     * Passed to every filter match and item view model; it may be null.
     */
    var currentLocation: Location? = null

    /**
     * Volatile because it is read and written from several coroutines. Once true,
     * onDriverStatusChanged only emits false on driverStatusFlow. loadOrders(true) clears it so
     * the state is worked out again.
     */
    @Volatile
    var hasLoadedOrders = false
    var retryCount = 0
    val itemCallback = CallbackDispatcher(this, 5)
    /**
     * Orders known to the list, keyed by order id. ConcurrentHashMap because collectors in
     * different coroutines write it; it rejects null keys and values.
     */
    @JvmField val orders = ConcurrentHashMap<Int, OrderRequest>()
    /**
     * Pending orders that onOrderUpdated held back instead of adding to orders. mergePendingOrders
     * moves them in, and refreshOrders clears them.
     */
    @JvmField val pendingOrders = ConcurrentHashMap<Int, OrderRequest>()
    /**
     * One instance kept so that onCleared can remove exactly the callback that start added to
     * orderListState.
     */
    val loadStateCallback = OrderStateObserver(this, 1)
    var isFirstLoad = true
    // Set while the driver is unverified, busy or offline (DispatchingCollector kind 3); the next online update then refreshes once.
    var needsRefresh = false

    /**
     * The three item options are read with get() in createOrderItem, so a change affects only
     * items built afterwards.
     */
    @JvmField val itemOptionPrimary = ObservableBoolean(false)
    @JvmField val itemOptionSecondary = ObservableBoolean(false)
    @JvmField val itemOptionTertiary = ObservableBoolean(false)
    /**
     * updateAlerts shows the bank-account alert only while this is true.
     */
    @JvmField val isBankAccountRequired = ObservableBoolean(false)
    /**
     * When true (the default), sortOrdersByGroup arranges orders under their placeholder headers.
     * When false, it returns the flat sorted list with the placeholders still in it.
     */
    @JvmField val groupOrdersBySection = ObservableBoolean(true)
    @JvmField val isMainActivity = ObservableBoolean(false)
    /**
     * The list's state code. start() attaches loadStateCallback to it. scheduleOrderRefresh skips
     * unforced refreshes at 8 to 11, showGenericError sets 12, onDriverStatusChanged picks 8 to 11
     * or 13, and every emitted list sets 1.
     */
    @JvmField val orderListState = ObservableInt(0)
    /**
     * Set by applyRegions, sorted by OrderComparator2(6). savePreferences sends it to the server,
     * and applyFilterPreferences attaches an OrderStateObserver to it.
     */
    @JvmField val selectedRegions = ObservableField<List<Region>>(emptyList())
    @JvmField val threePOrdersCount = ObservableInt(0)
    @JvmField val threePOrdersCountEditable = ObservableBoolean()
    @JvmField val hasFilter = ObservableBoolean(false)
    @JvmField val currentRequestedFilterCount = ObservableField<Int>(0)
    @JvmField val requestedFilterCount = ObservableField<Int>(0)
    @JvmField val documentsExpired = ObservableBoolean(false)
    @JvmField val isDocumentsAllUploaded = ObservableBoolean(false)
    @JvmField val driver = ObservableField<Driver>()
    @JvmField val currentAnchor = ObservableInt()
    /**
     * applyRegions replaces the initial value with either the deepest selected region and two
     * false flags, or no region and the third flag true when the region list is empty.
     */
    @JvmField val regionState = ObservableField(RegionState(null, true, false))
    @JvmField val notificationPausedRes = ObservableInt(R.drawable.ic_not_remind_gray_24dp)
    @JvmField val notificationPausedTextRes = ObservableInt()
    @JvmField val checkboxBackgroundRes = ObservableInt(R.drawable.ic_checkbox_background)
    @JvmField val isOOD = ObservableBoolean(false)
    @JvmField val reachedOrderLimit = ObservableBoolean(false)
    /**
     * Read by onOrderUpdated: while the list is scrolled away from the top, IMMEDIATE orders are
     * changed in place or buffered. start() attaches a DriverAvailabilityObserver to it.
     */
    @JvmField val isListAtTop = ObservableBoolean(true)
    /**
     * The three unread flags are set only when onOrderUpdated buffers a new pending order. The
     * flag depends on immediacy and on whether a booking's pickup is today.
     */
    @JvmField val hasUnreadImmediateOrders = ObservableBoolean(false)
    @JvmField val hasUnreadTodaysBookingOrders = ObservableBoolean(false)
    @JvmField val hasUnreadBookingOrders = ObservableBoolean(false)
    @JvmField val showPickBooking = ObservableBoolean(false)
    @JvmField val showAlert = ObservableInt(0)
    @JvmField val isShowStickerAlert = ObservableBoolean(false)
    @JvmField val isShowOaRosterAlert = ObservableBoolean(false)
    @JvmField val isShowBankAccountMissingAlert = ObservableBoolean(false)
    @JvmField val isShowPendingActionsAlert = ObservableBoolean(false)
    @JvmField val alertsTitle = ObservableField("")
    /**
     * The number of alerts found by updateAlerts, from 0 to 3.
     */
    @JvmField val paddingActionsCount = ObservableField(0)
    /**
     * The same flag as [isShowPendingActionsAlert]; ItemApplyOaRosterAlertBinding reads it under
     * this name.
     */
    @JvmField val hasMultipleAlerts = isShowPendingActionsAlert
    @JvmField val anchorWidth = ObservableInt(0)
    @JvmField val emptyStateDrawable = ObservableInt(0)
    /**
     * The orderListState value last reported by OrderStateObserver, so a transition is logged once.
     */
    @JvmField var lastState = 0

    // Set by DriverStateCollector from the driver status and the feature flags.
    @JvmField var isPendingReset = false
    @JvmField val statusCode = ObservableInt(0)
    @JvmField val isPickupWarning = ObservableBoolean(false)
    // The three flags the list's items are built with (createOrderItem, VanPickResultHandler), in the
    // order the order history passes the same flags: order card 2.0, premium van, order card revamp.
    @JvmField val isImmediateEnabled = itemOptionPrimary
    @JvmField val isBookingEnabled = itemOptionSecondary
    @JvmField val isSearching = ObservableBoolean(false)
    @JvmField val isHourlyEnabled = itemOptionTertiary
    @JvmField val isSortingEnabled = ObservableBoolean(false)
    // The sort picked in the sort sheet (0 latest, 1 nearest, 2 highest price); the sort
    // callback saves it under PREF_SORT_TYPE too.
    @JvmField var selectedSortIndex = 0
    @JvmField val isImmediateAllowed = ObservableBoolean(false)
    // The van pick-order toolbar (ToolbarVanPickOrderBinding): filter and route-filter icons, the
    // title's and subtitle's drawables, the segmented control shown while loading, pending count.
    @JvmField val filterIcon = ObservableField<Int>()
    @JvmField val routeFilterIcon = ObservableField<Int>()
    // Set from the saved filter by DispatchingCollector kind 4 (LoadServerConfigAndFlows): whether the
    // vehicle/service preferences differ from the defaults, whether a region or radius filter is
    // on, the preference icon (the toolbar's second icon) and the filter's summary text.
    @JvmField val isPreferenceChanged = ObservableBoolean(false)
    @JvmField val isFilterApplied = ObservableBoolean(false)
    @JvmField val preferenceIcon = routeFilterIcon
    @JvmField val filterSummary = ObservableField<String>()
    @JvmField val iconRes = ObservableInt()
    @JvmField val currentLocationSubtitleDrawable = ObservableInt()
    @JvmField val isLoading = ObservableBoolean(false)
    /**
     * The number of list entries with a positive id, so the placeholder headers (ids -1 to -3) are
     * not counted.
     */
    @JvmField val pendingOrderCount = ObservableInt(0)
    /**
     * True while AvailableOrdersRefresher is loading the available orders.
     */
    @Volatile @JvmField var isLoadPending = false

    /**
     * Like most flows here: no replay and one extra slot that drops the oldest value. emit never
     * suspends and tryEmit always succeeds, but a collector that subscribes later misses earlier
     * values.
     */
    @JvmField val driverStatusFlow = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val navigationEvent = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val refreshEvent = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val messageFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * The order the driver currently has open. onOrderUpdated clears it when that order leaves
     * PENDING, and while it holds a value, changed orders are updated in place.
     */
    @JvmField val activeOrderFlow = MutableStateFlow<OrderItemViewModel?>(null)
    @JvmField val orderUpdatedEvent = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val errorEvent = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val dialogEvent = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Has no buffer. emit suspends until every current subscriber has taken the value, and returns
     * at once when there are none.
     */
    @JvmField val actionEvent = MutableSharedFlow<Any>()
    @JvmField val toastEvent = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val scrollEvent = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val permissionEvent = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val locationEvent = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val beforeOrderListEvent = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val bannerEvent = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Replays the last changed order to a collector that subscribes later.
     */
    @JvmField val orderChangedEvent = MutableSharedFlow<OrderRequest>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * Replays the last emitted list to a new collector. The Boolean is true when the list should
     * replace what is shown. With replay 1 and DROP_OLDEST, tryEmit never fails.
     */
    @JvmField val pairFlow = MutableSharedFlow<Pair<List<OrderRequest>, Boolean>>(1, 0, BufferOverflow.DROP_OLDEST)
    @JvmField val filterFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val regionFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val profileEvent = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val notificationEvent = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val rosterEvent = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val stickerEvent = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val bankAccountEvent = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val documentEvent = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val orderListFlow = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val orderEmitFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val ordersLoadedFlow = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val alertFlow = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val cancelFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val closeFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val completeFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField val assignedFlow = MutableSharedFlow<OrderRequest>(0, 1, BufferOverflow.DROP_OLDEST)
    /** EmitTrueFlag sends true; the pick-order screen then opens the transaction history. */
    @JvmField val serverFlow = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    /** DriverGoOnline signals status code 13; the pick-order screen then opens the dashboard. */
    @JvmField val dismissFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Signalled when a claim fails with need_premium_van. */
    @JvmField val requestFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Gate for reloading the list from the driver's current status. Both flags are handed to
     * StatusEmitter unchanged.
     */
    fun scheduleOrderRefresh(force: Boolean = false, summarize: Boolean = false) {
        // Unless forced, no refresh starts while orderListState is 8, 9, 10 or 11.
        val shouldUpdate = if (force) {
            true
        } else {
            val status = orderListState.get()
            !listOf(8, 9, 11, 10).contains(status)
        }
        if (!shouldUpdate) return
        // This check applies to forced calls too: while the network state component's observable
        // value is true, nothing is launched.
        if (networkStateComponent.getObservableState().get()) {
            return
        }
        // take(1) reads only the current status, so the coroutine ends after StatusEmitter has
        // handled that single value.
        viewModelScope.launch { driverRepository.getDriverStatusFlow().take(1).collect(StatusEmitter(this@OrderListViewModel, force, summarize)) }
    }

    /**
     * A driver-expired failure starts RefreshOrdersAction through CoroutineLauncher, with the two
     * nulls and the 3 passed as they stand. Every other exception goes to the chat error handler.
     */
    fun handleLoadError(e1: Exception) {
        // An expired driver triggers a refresh instead of being passed to the handler.
        if (e1 is DriverExpiredException) {
            CoroutineLauncher.launch(viewModelScope, null, null, RefreshOrdersAction(this, null), 3)
        } else {
            exceptionHandler.handleException(e1)
        }
    }

    /**
     * Builds the effective order filter from four sources: the saved option, the server-side order
     * and region preferences, and the server config's per-vehicle limits. It then saves the result
     * and updates hasFilter.
     */
    suspend fun applyFilterPreferences() {
        // Applies the hasFilter value cached by the previous run before any network call. The cast
        // throws if the cache holds something other than a Boolean.
        val cachedHasFilter = memoryCacheComponent.get("KEY_VAN_SERVICE_HAS_FILTER")
        if (cachedHasFilter != null) {
            hasFilter.set(cachedHasFilter as Boolean)
        }
        // State 8 is set before the driver check, so with no current driver the function returns
        // at the next line with the state still 8 and no regions callback added.
        orderListState.set(8)
        val driver = CurrentDriver.driver ?: return
        val serverConfig = serverConfigConnector.get()
        var filterOption = filterOptionPersister.loadFilterOption(regionRepository)
        // Only IOException is turned into DEFAULT, which means nothing is merged. Other exceptions
        // propagate out of this function.
        val orderPreference = try {
            driverRepository.getOrderPreference()
        } catch (e: IOException) {
            FilterOption.DEFAULT
        }
        val regionPreference = try {
            driverRepository.getRegionPreference()
        } catch (e: IOException) {
            FilterOption.DEFAULT
        }
        val regions = regionRepository.regions()
        if (orderPreference != FilterOption.DEFAULT) {
            // Server order preferences are merged into the saved option only when they differ from
            // DEFAULT.
            filterOption = filterOption.mergeFilters(orderPreference)
        }
        if (regionPreference != FilterOption.DEFAULT) {
            // The immediate start level stays as saved. The booking-start, immediate-end and
            // booking-end regions come from the server's region preference, in that argument
            // order.
            filterOption = filterOption.withRegionsAndLevel(
                filterOption.immediateStartLevel,
                regionPreference.bookingStartRegions,
                regionPreference.immediateEndRegions,
                regionPreference.bookingEndRegions
            )
        }
        // The per-vehicle preference is looked up by the driver's vehicle type. With no vehicle
        // information the key is null.
        val driverOrderPreference =
            serverConfig.driverOrderPreferences.value?.get(driver.vehicleInformation?.type)
        if (driverOrderPreference != null) {
            // Restrict the saved filter to what the server allows for this vehicle type
            val maxPassengerCount = driverOrderPreference.maxPassengerCount?.let {
                // With a server limit the count is the smaller of saved and limit; for example,
                // saved 6 and limit 4 gives 4. With no limit the saved count is replaced by
                // Int.MAX_VALUE.
                minOf(filterOption.passengerCount, it)
            } ?: Int.MAX_VALUE
            // A key survives only if the server's list contains it. A null server list removes
            // every key, and the same holds for vehicle and service types below.
            val extraRequirements = filterOption.extraRequirements.filterKeys {
                driverOrderPreference.extraRequirements?.contains(it) == true
            }
            val vehicleTypes = filterOption.vehicleTypes.filterKeys {
                driverOrderPreference.vehicleTypes?.contains(it) == true
            }
            val serviceTypes = filterOption.serviceTypes.filterKeys {
                driverOrderPreference.serviceTypes?.contains(it) == true
            }
            // Region filters keep only regions still present in the repository's current region
            // list.
            val regionIds = regions.map { it.regionId }.toSet()
            val bookingStartRegions = filterOption.bookingStartRegions.filter { regionIds.contains(it.regionId) }
            val immediateEndRegions = filterOption.immediateEndRegions.filter { regionIds.contains(it.regionId) }
            val bookingEndRegions = filterOption.bookingEndRegions.filter { regionIds.contains(it.regionId) }
            // The saved hourly-rental value is kept only when the server defines hourly rental;
            // otherwise it becomes 99.0.
            val hourlyRentalHours =
                if (driverOrderPreference.hourlyRental != null) filterOption.hourlyRental else 99.0
            // The positional arguments not copied from the saved option are reset on every run
            // that has a server preference: the eight trues, the 0, the two empty lists and the
            // two falses.
            filterOption = FilterOption(
                maxPassengerCount, true, true, true, true, true, true, true, true,
                extraRequirements,
                filterOption.orderType,
                0,
                emptyList(),
                emptyList(),
                filterOption.immediateStartLevel,
                filterOption.immediateStartRadius,
                bookingStartRegions,
                immediateEndRegions,
                bookingEndRegions,
                false,
                false,
                vehicleTypes,
                serviceTypes,
                hourlyRentalHours
            )
        }
        // The extra requirements end up as exactly the server's list for this vehicle type, or
        // none without a preference, whatever the saved option held.
        var result = filterOption.copy(extraRequirements = emptyMap())
            .withAllExtraRequirements(driverOrderPreference?.extraRequirements ?: emptyList())
        // A negative start level is normalised to -1 (for example, -5 becomes -1).
        // refreshFilterOption treats any level below 0 specially.
        if (result.immediateStartLevel < 0) {
            result = result.copy(extraRequirements = emptyMap(), immediateStartLevel = -1)
        }
        // The save runs in its own coroutine, so hasFilter below is updated without waiting for
        // it.
        viewModelScope.launch { setFilterOptionAndSavePreferences(this@OrderListViewModel, result) }
        val vehiclePreference =
            serverConfig.driverOrderPreferences.value?.get(driver.vehicleInformation?.type)
        // True only when a per-vehicle preference exists and is not empty. The value is cached so
        // the next call can show it at once.
        hasFilter.set(!(vehiclePreference?.isEmpty() ?: true))
        memoryCacheComponent.put(
            "KEY_VAN_SERVICE_HAS_FILTER",
            hasFilter.get()
        )
        // A new observer instance is attached on every call that gets this far.
        selectedRegions.addOnPropertyChangedCallback(OrderStateObserver(this, 0))
    }

    /**
     * Reloads the visible list from the orders map. Any status other than ONLINE does nothing, and
     * the traces are left running in that case.
     */
    suspend fun refreshOrderList(
        status: DriverStatus,
        forceUpdate: Boolean,
        summarize: Boolean
    ) {
        if (status == DriverStatus.ONLINE) {
            // The cast throws if the filter flow holds anything other than a FilterOption.
            val filterOption = driverRepository.getFilterOptionFlow().value as FilterOption
            val matchingOrders = orders.values.filter { filterOption.matchesOrder(it, currentLocation, getCountryCode()) }
            // distinctBy keeps the first order of each id in OrderComparator2(5) order. The
            // survivors are then sorted by OrderComparator(4), with OrderComparator(5) breaking
            // ties.
            val uniqueOrders = matchingOrders.sortedWith(OrderComparator2(5)).distinctBy { it.id }
            val sortedOrders = uniqueOrders.sortedWith(OrderComparator(4).then(OrderComparator(5)))
            // List equality compares element by element. An unchanged list therefore only sets
            // state 1 and emits nothing unless forceUpdate is set.
            if (lastOrders == sortedOrders && !forceUpdate) {
                orderListState.set(1)
            } else {
                updateLoadedOrders(sortedOrders, summarize)
            }
            // Requires the monitor to be an AppPerformanceMonitor, otherwise this throws
            // ClassCastException.
            val tracer = firebasePerformanceTraceConnector as AppPerformanceMonitor
            // Both traces are stopped whether or not a list was emitted. They pair with the
            // startTrace in onDriverStatusChanged.
            tracer.stopTrace("load_order_v2")
            tracer.stopTrace("first_load_order_v2")
        }
    }

    /**
     * Each save is tried on its own, so a failed order-preference save still lets the region save
     * run. Every failure is swallowed.
     */
    suspend fun savePreferences() {
        try {
            driverRepository.putOrderPreference()
        } catch (e: Exception) {
        }
        try {
            driverRepository.putRegionPreference(selectedRegions.get())
        } catch (e: Exception) {
        }
    }

    /**
     * The listed exceptions leave orderListState untouched, and every other exception sets it to 12.
     */
    fun showGenericError(e1: Exception) {
        if (e1 !is PaymentRequiredException && e1 !is SuspendedException
            && e1 !is DriverExpiredException && e1 !is UnverifiedException
            && e1 !is SuspiciousActivityDetectedException && e1 !is BlacklistedException
            && e1 !is NoCacheAvailableException && e1 !is ForbiddenException
            && e1 !is NoDeliveryBoxException
        ) {
            orderListState.set(12)
        }
    }

    /**
     * Selects the driver's regions. The deepest region is the first one, in OrderComparator2(6)
     * order, whose level equals the highest level; for levels [1, 2, 2] it is the first level-2
     * region.
     */
    fun applyRegions(
        regions: List<Region>,
        force: Boolean,
        preferences: SharedPreferences,
        reloadFilter: Boolean
    ) {
        val sortedRegions = regions.sortedWith(OrderComparator2(6)).toMutableList()
        val maxRegionLevel = Region.getMaxRegionLevel(regions)
        val deepestRegion = sortedRegions.firstOrNull { it.level == maxRegionLevel }
        if (sortedRegions.isNotEmpty()) {
            regionState.set(RegionState(deepestRegion, false, false))
            // Nothing below runs when the same regions arrive again in the same order, unless
            // force is set.
            if (selectedRegions.get() != sortedRegions || force) {
                selectedRegions.set(sortedRegions)
                if (reloadFilter) {
                    refreshFilterOption()
                }
                // The cast throws unless the analytics connector is an AnalyticsTracker. The
                // sorted regions become a super property sent with later events.
                val tracker = dataAnalyticsConnector as AnalyticsTracker
                tracker.driverLocations = sortedRegions
                tracker.registerSuperProperties()
                deepestRegion?.regionId?.let {
                    // apply() writes the deepest region's id asynchronously. A region with no id
                    // is not saved.
                    preferences.edit().putInt("LAST_REGION_0", it).apply()
                }
            }
            return
        }
        // An empty list clears the selection and marks the region state with its third flag.
        regionState.set(RegionState(null, false, true))
        selectedRegions.set(sortedRegions)
    }

    /**
     * Handles a driver status update. Offline, or while the network observable is true, it
     * requests a forced refresh and signals refreshEvent. Otherwise the first online update works
     * out the initial list state.
     */
    suspend fun onDriverStatusChanged(status: DriverStatus, hasOrders: Boolean) {
        if (networkStateComponent.getObservableState().get() || status != DriverStatus.ONLINE) {
            // scheduleOrderRefresh still returns early while the network observable is true, so
            // here only refreshEvent takes effect in that case.
            scheduleOrderRefresh(force = true)
            triggerRefresh()
            return
        }
        if (hasLoadedOrders) {
            driverStatusFlow.emit(false)
            return
        }
        driverStatusFlow.emit(true)
        // Starts the load trace that refreshOrderList stops.
        PerformanceMonitor.startTrace(firebasePerformanceTraceConnector, "load_order_v2")
        val driver = CurrentDriver.driver
        // An unverified driver takes precedence over every other case. With no current driver, the
        // remaining checks decide.
        if (driver != null && !driver.verified) {
            orderListState.set(13)
        } else if (!hasOrders) {
            orderListState.set(8)
        } else if (orderListState.get() == 1) {
            orderListState.set(9)
        } else if ((driverRepository.getFilterOptionFlow().value as FilterOption).isActive()) {
            orderListState.set(10)
        } else {
            orderListState.set(11)
        }
        // Set before refreshFilterOption, so any later status update takes the early branch above.
        hasLoadedOrders = true
        refreshFilterOption()
    }

    /**
     * Loads the saved filter and starts the collectors that keep the list in step with the driver
     * status, the realtime order events and the feature flags. Each runs in its own coroutine of
     * the view model's scope.
     */
    fun start() {
        // Every call launches a full set of collectors, so calling start twice runs two of each.
        // All of them are cancelled with viewModelScope.
        viewModelScope.launch { applyFilterPreferences() }
        viewModelScope.launch { DriverStatusCollector(this@OrderListViewModel).collect() }
        viewModelScope.launch { OnlineStatusCollector(this@OrderListViewModel).collect() }
        viewModelScope.launch { GpsRequirementCollector(this@OrderListViewModel).collect() }
        viewModelScope.launch { OrderCardFlagCollector(this@OrderListViewModel).collect() }
        viewModelScope.launch { PremiumVanCollector(this@OrderListViewModel).collect() }
        viewModelScope.launch { collectOaRoster(this@OrderListViewModel) }
        viewModelScope.launch { collectOrderCardRevamp(this@OrderListViewModel) }
        viewModelScope.launch { collectBankAccountBanner(this@OrderListViewModel) }
        viewModelScope.launch { collectPremiumOrdersOnTop(this@OrderListViewModel) }
        viewModelScope.launch { OrderStateCollector(this@OrderListViewModel).collect() }
        viewModelScope.launch { OrderEventCollector(this@OrderListViewModel).collect() }
        viewModelScope.launch { QueueStateCollector(this@OrderListViewModel).collect() }
        viewModelScope.launch { ServiceFlowCollector(this@OrderListViewModel).collect() }
        viewModelScope.launch { DriverFilterFlow(this@OrderListViewModel) }
        viewModelScope.launch { loadServerConfigAndFlows(this@OrderListViewModel) }
        // The property callbacks are added after the launches. onCleared removes
        // loadStateCallback.
        orderListState.addOnPropertyChangedCallback(loadStateCallback)
        isListAtTop.addOnPropertyChangedCallback(DriverAvailabilityObserver(this@OrderListViewModel))
    }

    /**
     * lastOrders is assigned only after the emission, and holds the list as passed in, without the
     * placeholders added on the way.
     */
    suspend fun updateLoadedOrders(newOrders: List<OrderRequest>, summarize: Boolean) {
        emitOrderList(newOrders, summarize)
        lastOrders = newOrders
    }

    /**
     * Buffered orders are written first, then entries already in orders with PENDING status
     * overwrite them by id. Entries with any other status are dropped. Example: pending {7: P7},
     * all {3: PENDING, 5: ACCEPTED} becomes {7, 3}.
     */
    fun mergePendingOrders() {
        val pendingById = pendingOrders.values.map { it.id to it }
        val pendingOrdersFiltered = orders.filterValues { it.status == OrderStatus.PENDING }
        orders.clear()
        orders.putAll(pendingById)
        orders.putAll(pendingOrdersFiltered)
        pendingOrders.clear()
        // An unforced refresh, which the orderListState gate can still block.
        scheduleOrderRefresh()
    }

    /**
     * Publishes a list. The state goes to 1 first, then placeholders are added and counted out,
     * then beforeOrderListEvent is emitted ahead of the sorted list.
     */
    suspend fun emitOrderList(
        newOrders: List<OrderRequest>,
        summarize: Boolean
    ) {
        orderListState.set(1)
        val list = buildDisplayList(newOrders)
        pendingOrderCount.set(list.count { it.id > 0 })
        beforeOrderListEvent.emit(Unit)
        val sortedOrders = sortOrdersByGroup(list)
        // The flag is the inverse of summarize; summarize false gives a list that replaces the
        // shown one.
        val data = Pair(sortedOrders, !summarize)
        pairFlow.emit(data)
    }

    /**
     * clearActiveOrder runs on every call. The location update runs at most once per second; for
     * example, a last run at 5000 skips a call at 5800 and runs again at 6001.
     */
    fun refreshFlowsIfDue() {
        viewModelScope.launch { clearActiveOrder(this@OrderListViewModel) }
        val currentTime = SystemClock.uptimeMillis()
        if (currentTime - lastRefreshUptime > 1000L) {
            lastRefreshUptime = currentTime
            viewModelScope.launch { updateLocationCoroutine(this@OrderListViewModel) }
        }
    }

    suspend fun triggerRefresh() {
        refreshEvent.emit(Unit)
    }

    fun updateDriverInfo() {
        val driverInfo = CurrentDriver.driver
        // With no driver, the notice is hidden and documents count as uploaded. driver
        // keeps its previous value.
        if (driverInfo == null) {
            documentsExpired.set(false)
            isDocumentsAllUploaded.set(true)
        } else {
            documentsExpired.set(driverInfo.isDriverExpired)
            isDocumentsAllUploaded.set(driverInfo.isAllExpiredDocumentsUploaded)
            driver.set(driverInfo)
        }
    }

    /**
     * Removes duplicate ids, keeping the first occurrence, then sorts by OrderComparator(6) with
     * OrderGroupComparator(this, 1) breaking ties.
     */
    fun sortOrdersByGroup(orders: List<OrderRequest>): List<OrderRequest> {
        val list3: MutableList<OrderRequest> = ArrayList()
        val set = HashSet<Int>()
        for (order in orders) {
            if (set.add(order.id)) {
                list3.add(order)
            }
        }
        val sortedList = list3.sortedWith(OrderComparator(6).then(OrderGroupComparator(this, 1)))
        if (groupOrdersBySection.get()) {
            // Placeholder orders (negative ids) head a section; the orders after one belong to it
            val orderData: MutableMap<Int, OrderRequest> = LinkedHashMap()
            val groupOrderData: MutableMap<Int, LinkedHashSet<OrderRequest>> = LinkedHashMap()
            var currentId: Int? = null
            for (order in sortedList) {
                // Trace: sorted [5, -1, 7, 8, -2, 9] gives [-1, 7, 8, -2, 9]. Orders sorted before
                // the first placeholder are dropped.
                if (order.id < 0) {
                    if (!orderData.containsKey(order.id)) {
                        orderData[order.id] = order
                    }
                    currentId = order.id
                    groupOrderData.putIfAbsent(order.id, LinkedHashSet())
                } else if (currentId != null) {
                    val group = groupOrderData[currentId]
                    group?.add(order)
                }
            }
            val seen = LinkedHashSet<Int>()
            val result = mutableListOf<OrderRequest>()
            for ((id, order) in orderData) {
                result.add(order)
                // A placeholder with no orders after it gets an empty set and still appears alone.
                val relatedOrders: MutableSet<OrderRequest> = groupOrderData[id] ?: emptySet<OrderRequest>().toMutableSet()
                for (relatedOrder in relatedOrders) {
                    if (seen.add(relatedOrder.id)) {
                        result.add(relatedOrder)
                    }
                }
            }
            return result
        }
        return sortedList
    }

    /**
     * Works out which action alerts to show and the joined title text. Alerts are added in a fixed
     * order: OA roster, sticker, bank account.
     */
    fun updateAlerts() {
        val alertList: MutableList<Int> = ArrayList()
        val isRosterVerified = CurrentDriver.driver?.oaRosterVerified == true
        val now = Calendar.getInstance()
        // The OA alert needs the current time strictly inside the helper's period, no active
        // suppression key, a verified roster and pick-booking mode off.
        val needShowOAAlert =
            if (now.after(TellaTecHelper.periodStart) && now.before(TellaTecHelper.periodEnd)) {
                !tellaTecRosterUseCase.sharedPreferencesUtils.isSuppressed("oa_roster_do_not_show_alert_on_pick_order_until_time") &&
                    isRosterVerified && !isPickBookingMode
            } else {
                false
            }
        val sticker = CurrentDriver.driver?.sticker
        val showStickerAlert = sticker != null && sticker.needReminder && !isPickBookingMode
        // Needs isBankAccountRequired and a driver whose bank status is exactly
        // "not_yet_uploaded".
        val showBankAlert =
            if (!isBankAccountRequired.get()) false else
                CurrentDriver.driver?.bankAccountInformationStatus() == "not_yet_uploaded"
        if (needShowOAAlert) alertList.add(R.string.oa_request)
        if (showStickerAlert) alertList.add(R.string.bank_alert_text)
        if (showBankAlert) alertList.add(R.string.update_bank_account)
        paddingActionsCount.set(alertList.size)
        // Strings are resolved for the language manager's locale. The cast throws if configManager
        // is not a LanguageManager.
        val res = getLocalizedResources(
            ZenroTecDriverApplication.instance,
            (configManager as LanguageManager).language.locale
        )
        // Texts are joined with ", ", and isShowPendingActionsAlert is set only for two or more alerts.
        @Suppress("UNCHECKED_CAST")
        val joinedText = alertList.joinToString(", ", transform = CallbackDispatcher(res, 4) as (Int) -> CharSequence)
        alertsTitle.set(joinedText)
        val isMultiple = alertList.size > 1
        isShowPendingActionsAlert.set(isMultiple)
        isShowStickerAlert.set(showStickerAlert)
        isShowOaRosterAlert.set(needShowOAAlert)
        isShowBankAccountMissingAlert.set(showBankAlert)
    }

    /**
     * A tap on the toolbar's title, subtitle (the current region and the offers there) or route-filter icon
     * (ToolbarVanPickOrderBindingImpl): opens the route filter (cancelFlow, VanPickResultHandler kind 15).
     */
    fun refreshDriverState() {
        viewModelScope.launch { RegionUpdateCollector(this@OrderListViewModel)() }
    }

    /**
     * Starts a driver-state refresh, then clears the buffered orders. It also clears the known
     * orders unless keepOrders is set, and resets lastOrders so the next load always emits.
     */
    fun refreshOrders(keepOrders: Boolean) {
        viewModelScope.launch(block = RefreshDriverStateCoroutine(this))
        pendingOrders.clear()
        if (!keepOrders) {
            orders.clear()
        }
        lastOrders = null
        // A second coroutine updates regions. Both launches run in viewModelScope without waiting
        // for each other.
        viewModelScope.launch { RegionUpdateCoroutine(this@OrderListViewModel, keepOrders)() }
    }

    /**
     * Merges one realtime order update. Example: a new PENDING IMMEDIATE order while the list is
     * scrolled and already holds orders is buffered in pendingOrders and marks unread immediate
     * orders; at the top of the list it would be added and refreshed.
     */
    suspend fun onOrderUpdated(newOrder: OrderRequest) {
        val selectedOrderFlow = activeOrderFlow
        val regions = regionRepository.regions()
        val appConfig = serverConfigConnector.get()
        // Waypoints of the incoming order are given locations from the region list in place, only
        // when the server config enables waypoint distances.
        if (appConfig.distanceToWaypointInOrder.enabled) {
            newOrder.waypoints.forEach { it.setLocationFromRegion(regions) }
        }
        // The open order is matched by uuid, not by id.
        val currentOrderId = selectedOrderFlow.value?.orderRequest?.uuid
        if (currentOrderId == newOrder.uuid && newOrder.status != OrderStatus.PENDING) {
            selectedOrderFlow.emit(null)
            orderUpdatedEvent.emit(Unit)
        }

        val existingOrders = orders
        // A non-PENDING update for an id not already in the map is ignored.
        if (newOrder.status != OrderStatus.PENDING) {
            if (existingOrders.containsKey(newOrder.id)) {
                val canUpdate = newOrder.immediacyType == ImmediacyType.IMMEDIATE && !isListAtTop.get()
                // The selection is read again after the possible clear above, so an order whose
                // selection was just cleared falls to the else branch unless it is IMMEDIATE and
                // the list is scrolled.
                if (canUpdate || selectedOrderFlow.value != null) {
                    existingOrders[newOrder.id] = newOrder
                    orderChangedEvent.emit(newOrder)
                } else {
                    existingOrders.remove(newOrder.id)
                    scheduleOrderRefresh()
                }
            }
            return
        }

        val canUpdate = newOrder.immediacyType == ImmediacyType.IMMEDIATE && !isListAtTop.get()
        // The list is refreshed directly when in-place updates are not allowed or the map is
        // empty. Otherwise new orders are buffered.
        val shouldRefreshAll = !canUpdate || existingOrders.isEmpty()

        if (!existingOrders.containsKey(newOrder.id)) {
            if (shouldRefreshAll && selectedOrderFlow.value == null) {
                existingOrders[newOrder.id] = newOrder
                val isOrderValid =
                    (driverRepository.getFilterOptionFlow().value as FilterOption).matchesOrder(newOrder, currentLocation, getCountryCode())
                if (isOrderValid) {
                    // Both actions run only for orders that pass the filter. The refresh below is
                    // scheduled either way.
                    viewModelScope.launch { EmitSelectedOrderAction(this@OrderListViewModel, newOrder).invoke() }
                    if (!isPickBookingMode || newOrder.immediacyType != ImmediacyType.IMMEDIATE) {
                        viewModelScope.launch { OrderRequestEmitter(this@OrderListViewModel, newOrder).emit() }
                    }
                }
                scheduleOrderRefresh()
            } else {
                // Held back until the list can take new orders
                pendingOrders[newOrder.id] = newOrder
                // Other immediacy types set no unread flag.
                when (newOrder.immediacyType) {
                    ImmediacyType.IMMEDIATE -> hasUnreadImmediateOrders.set(true)
                    ImmediacyType.BOOKING ->
                        if (DateHelpers.isToday(newOrder.pickupTime)) {
                            hasUnreadTodaysBookingOrders.set(true)
                        } else {
                            hasUnreadBookingOrders.set(true)
                        }
                    else -> null
                }
                if (!isPickBookingMode || newOrder.immediacyType != ImmediacyType.IMMEDIATE) {
                    viewModelScope.launch { OrderRequestRetryEmitter(this@OrderListViewModel, newOrder).emit() }
                }
            }
        } else {
            val existingOrder = existingOrders[newOrder.id]
            if (existingOrder != null) {
                val filterOption = driverRepository.getFilterOptionFlow().value as FilterOption
                // Both the old and the new version must pass the filter for an in-place change. If
                // either fails, the list is refreshed so the order can appear or disappear.
                val canUpdateOrders = filterOption.matchesOrder(existingOrder, currentLocation, getCountryCode())
                val shouldUpdateOrders = filterOption.matchesOrder(newOrder, currentLocation, getCountryCode())
                existingOrders[newOrder.id] = newOrder
                if (canUpdateOrders && shouldUpdateOrders)
                    orderChangedEvent.emit(newOrder)
                else
                    scheduleOrderRefresh()
            }
        }
    }

    fun buildDisplayList(newOrders: List<OrderRequest>): ArrayList<OrderRequest> {
        // Works on a copy, so the caller's list is not changed.
        val r = ArrayList(newOrders)
        // Placeholder section headers: immediate orders, bookings from now, bookings from tomorrow
        val placeholderOrder1 = DisplayOrder(-1, Calendar.getInstance().time, ImmediacyType.IMMEDIATE, "blank_order")
        val placeholderOrder2 = DisplayOrder(-2, Calendar.getInstance().time, ImmediacyType.BOOKING, "blank_order")
        val calendar = Calendar.getInstance()
        // Calendar fields 6, 11, 12, 13 and 14 are DAY_OF_YEAR, HOUR_OF_DAY, MINUTE, SECOND and
        // MILLISECOND. This turns, for example, today 15:42 into 00:00:00.000 tomorrow in the
        // default time zone.
        calendar.add(6, 1)
        calendar.set(11, 0)
        calendar.set(12, 0)
        calendar.set(13, 0)
        calendar.set(14, 0)
        val placeholderOrder3 = DisplayOrder(-3, calendar.time, ImmediacyType.BOOKING, "blank_order")
        r.add(placeholderOrder1)
        r.add(placeholderOrder2)
        r.add(placeholderOrder3)

        if (isPickBookingMode) {
            // removeAll applies the predicate to every entry of the copy, including the
            // placeholders.
            r.removeAll(OrderPredicate(14))
        }
        return r
    }

    /**
     * Releases the view models of items removed from the list. Items of any other type are left
     * alone.
     */
    fun disposeDeleted(deletedItems: Set<IFlexible<*>>) {
        deletedItems.forEach {
            when (it) {
                is BookingOrderSectionHeaderItem -> {
                    it.viewModel?.dispose()
                }

                is OrderSectionItem -> {
                    it.viewModel?.dispose()
                    // Its section header's binder too, whose loop refreshes the list on each filter change.
                    it.drivingModeBinder.dispose()
                }

                is OrderFlexibleItem -> {
                    when (val itemViewType = it.viewModel) {
                        is OrderItemViewModel2 -> {
                            // An item still processing is not disposed now. An
                            // OrderSelectionObserver on isProcessing is attached to handle it
                            // later.
                            if (itemViewType.isProcessing.get())
                                itemViewType.isProcessing.addOnPropertyChangedCallback(
                                    OrderSelectionObserver(itemViewType, 0)
                                )
                            else
                                itemViewType.dispose()
                        }
                        is PickBookingOrderViewModel -> {
                            if (itemViewType.isProcessing.get())
                                itemViewType.isProcessing.addOnPropertyChangedCallback(
                                    OrderSelectionObserver(itemViewType, 1)
                                )
                            else
                                itemViewType.dispose()
                        }
                        else -> {
                            itemViewType?.dispose()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a list item: an order item view model of type IMMEDIATE with the current options,
     * location and requirement configs, wrapped with a snapshot of the selected regions and this
     * view model.
     */
    fun createOrderItem(order: OrderRequest, position: Int, groupPosition: Int): OrderFlexibleItem {
        val orderItemVM = OrderItemViewModel(
            order,
            OrderType.IMMEDIATE,
            position,
            groupPosition,
            itemOptionPrimary.get(),
            itemOptionSecondary.get(),
            itemOptionTertiary.get(),
            currentLocation,
            this.settings,
            this.serverConfigConnector.take()?.requirementConfigs,
            this.serverConfigConnector,
            this.driverRepository,
            this.configManager,
            this.dataAnalyticsConnector
        )
        val orderItemVM2 =
            OrderItemViewModel2(orderItemVM, selectedRegions.get(), this)
        return OrderFlexibleItem(orderItemVM2, this.dataAnalyticsConnector)
    }

    /**
     * Removes the state callback before the scope is cancelled by super.onCleared().
     */
    override fun onCleared() {
        orderListState.removeOnPropertyChangedCallback(loadStateCallback)
        super.onCleared()
    }

    /**
     * Requires configManager to be a LanguageManager, otherwise this throws ClassCastException.
     */
    fun getCountryCode(): String = (configManager as LanguageManager).language.locale.country

    /**
     * A negative start level makes the current filter be saved again through
     * SetFilterOptionCoroutine. isLoadPending is set before the refresher launches, so readers see
     * the load as pending at once.
     */
    fun refreshFilterOption() {
        val currentFilter = driverRepository.getFilterOptionFlow().value as FilterOption
        if (currentFilter.immediateStartLevel < 0) {
            viewModelScope.launch { SetFilterOptionCoroutine(this@OrderListViewModel, currentFilter) }
        }
        isLoadPending = true
        viewModelScope.launch { AvailableOrdersRefresher(this@OrderListViewModel).refresh() }
    }

    /**
     * The anchor field is set synchronously; the tab event follows in a coroutine.
     */
    fun showMessage(tab: Int) {
        currentAnchor.set(tab)
        viewModelScope.launch { emitAnchorTab(this@OrderListViewModel, tab) }
    }

    /**
     * Reads the driver's current status once and works out the list state from it; [showLoading]
     * is false when the list is reloaded without the loading indicator.
     */
    fun loadOrders(showLoading: Boolean) {
        // A load with its indicator (the filter screen's result, onFilterResult) works the list out again and asks for the orders.
        if (showLoading) hasLoadedOrders = false
        // Reads only the current status. StatusAndPickupCodeCollector gets the flag and a fixed 0.
        viewModelScope.launch {
            driverRepository.getDriverStatusFlow().take(1).collect(StatusAndPickupCodeCollector(this@OrderListViewModel, showLoading, 0))
        }
    }

    /**
     * Claims the order with this id (a deep link's show_order_id) and announces it on regionFlow.
     */
    fun claimOrder(orderId: String) {
        viewModelScope.launch {
            ClaimOrderAction(this@OrderListViewModel, orderId).invoke()
        }
    }

    /**
     * Called as the available-orders load ends (AvailableOrdersRefresher, success or failure):
     * the toolbar's loading state goes off.
     */
    fun finishOrdersLoad() {
        isLoading.set(false)
    }

    /**
     * The order filter's auto-pick choice (autoPick 1 = "auto-pick orders" chosen) and the last
     * auto-picked update that DriverFilterFlow took from the realtime channel.
     */
    class AutoPickOption {
        @Volatile var autoPick = 0
        @Volatile var cachedAutoPickedOrder: OrderAutoPickedUpdate? = null
    }

    @JvmField val filterOption = AutoPickOption()

    /** Set when an auto-picked order was put into the list (DriverFilterFlow). */
    @JvmField val refreshState = MutableStateFlow(false)

    /**
     * Sends [data] (orders, and whether they replace the shown list) to the list the way
     * emitOrderList does; returns 1 when it was sent, 0 otherwise.
     */
    fun loadOrders(data: Pair<List<OrderRequest>, Boolean>): Int =
        if (pairFlow.tryEmit(data)) 1 else 0

    /**
     * Gives the OA roster page that VanPickResultHandler stage 25 opens in the web view: the
     * region's website (AppConfig.getWebsiteUrl), with the signed-in driver's id beside it.
     */
    inner class RosterLinkProvider {
        /**
         * The driver id is null when no driver is signed in.
         */
        fun rosterLink(): Pair<String, Int?> = Pair(settings.getWebsiteUrl(), CurrentDriver.driver?.id)
    }

    @JvmField val rosterLinkProvider = RosterLinkProvider()

    companion object {
        @JvmStatic
        suspend fun refreshOrderList(viewModel: OrderListViewModel, status: DriverStatus, forceUpdate: Boolean, summarize: Boolean) =
            viewModel.refreshOrderList(status, forceUpdate, summarize)

        @JvmStatic
        suspend fun onDriverStatusChanged(viewModel: OrderListViewModel, status: DriverStatus, hasOrders: Boolean) =
            viewModel.onDriverStatusChanged(status, hasOrders)

        @JvmStatic
        suspend fun applyFilterPreferences(viewModel: OrderListViewModel) = viewModel.applyFilterPreferences()

        @JvmStatic
        suspend fun savePreferences(viewModel: OrderListViewModel) = viewModel.savePreferences()

        @JvmStatic
        fun handleLoadError(viewModel: OrderListViewModel, e: Exception) = viewModel.handleLoadError(e)

        @JvmStatic
        fun showGenericError(viewModel: OrderListViewModel, e: Exception) = viewModel.showGenericError(e)
    }

    /**
     * The app's UI went to the background (ZenroTecDriverApplication.trimMemorySubject, which
     * VanPickOrderFragment forwards): drops the last emitted list, which is kept only for comparison,
     * so memory is freed and the next refresh emits its result again.
     */
    fun onTrimMemory(uiHidden: Boolean) {
        if (uiHidden) {
            lastOrders = null
        }
    }

    /** The list's repeating refresh; DispatchingCollector kind 3 stops it when the driver goes offline. */
    @JvmField val orderPolling = polling.OrderPolling()

    /**
     * The orders of a driver status update (DispatchingCollector kind 3), shown through the list's
     * usual path; [notFirstLoad] is false only on the very first load, which is shown in full.
     */
    suspend fun showOrders(orders: List<*>, isEmpty: Boolean, prefs: SharedPreferences, notFirstLoad: Boolean) {
        // Only OrderRequest elements are kept. notFirstLoad is passed as summarize, so the first
        // load (false) is emitted with the replace flag true.
        updateLoadedOrders(orders.filterIsInstance<OrderRequest>(), notFirstLoad)
    }

    // Flows of the pick-order screen's collectors (app.driver.coroutines), one a kind of VanPickResultHandler; like the flows above, no replay and one slot that drops the oldest.
    /** The driving-mode confirmation (true confirms; VanPickResultHandler kind 0, CollectBookingFlow). */
    @JvmField val bookingFlow = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Closes the alerts sheet and follows the OA roster flag (VanPickResultHandler kind 26). */
    @JvmField val bankFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Opens the sort picker (VanPickResultHandler kind 19; the section header's title, displayFlagEmitter). */
    @JvmField val expiredFlow = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Opens the filter options (VanPickResultHandler kind 14). */
    @JvmField val rosterFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
}
