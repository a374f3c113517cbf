/*
 * Backs the driver's order-history screen. Observable flags and formatted earnings strings feed
 * the layout's binding, and shared flows carry one-off events to collectors such as
 * MyOrderFragment. switchStatus clears the list and paging, then sets the status and loads page 1.
 * loadOrders picks a loader coroutine from the delivery-filter flag and the current status, and
 * keeps it in loadJob. loadEarningDetails turns an earnings page into item view models, appends
 * it, filters it and emits the result, while updateEarnings fills the summary amounts. The create*
 * factories build list items that share this view model's visibility flags and flows, and they add
 * each item they build to disposables.
 */
package app.order.history

import android.os.Bundle
import analytics.OrderAnalyticsTracker
import io.reactivex.rxkotlin.addTo
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import app.delivery.DeliveryFilterOption
import app.order.item.OrderRequestItemViewModel as OrderItemViewModel
import app.order.item.OrderItemViewModel2
import app.order.item.OrderType
import app.settings.AppConfig
import app.settings.AppLocale
import app.settings.ConfigManager
import app.util4.MiscUtils
import driver.pusher.PusherConnector
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import order.TopMarginObservable
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.EarningDetail
import hk.zenrotec.gogodriver.data.net.Earnings
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.net.models.PaginatedDeliveryOrder
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import util.currency.CurrencyFormatter

class OrderHistoryViewModel(
    val orderRequestRepository: OrderRequestRepository2,
    val deliveryOrderRepository: DeliveryOrderRepository,
    val driverRepository2: DriverRepository2,
    private val schedulerProvider: SchedulerProvider,
    val exceptionHandler: ChatErrorHandler,
    private val dataAnalyticsConnector: OrderAnalyticsTracker,
    val pusher: PusherConnector,
    val settings: AppConfig,
    val featureFlagManager: FeatureFlagManager,
    private val serverConfigConnector2: ServerConfigConnector2,
    private val configManager: ConfigManager,
    private val currentLanguage: AppLocale
) : DisposableViewModel() {

    /**
     * Holds the coroutine from the latest loadOrders launch; each launch overwrites it.
     */
    var loadJob: Job? = null

    /**
     * Must be set by switchStatus, updateCurrentStatus or updateStatus before loadOrders reads it
     * in its verified branch; as a lateinit, an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentStatus: OrderStatus

    var startDate: Date? = null
    var endDate: Date? = null

    /**
     * Every flow here except dataEvents is built this way: no replay and one extra buffer slot
     * with DROP_OLDEST. So emit never suspends, a value emitted while nobody collects is lost, and
     * a newer value replaces one a slow collector has not yet taken.
     */
    val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * loadOrders sets this true only for a driver who is present and unverified, and false on
     * every other call.
     */
    val isLoading: ObservableBoolean = ObservableBoolean()
    /**
     * Set true by switchStatus and by loadOrders for page 1, and false by loadOrders for an
     * unverified driver.
     */
    @JvmField
    val orderLoading: ObservableBoolean = ObservableBoolean()

    /**
     * loadOrders clears this before loading; loadEarningDetails sets it from orderItems before
     * filtering, so it stays false even when getItems drops every item.
     */
    @JvmField
    val hasNoOrder: ObservableBoolean = ObservableBoolean(false)
    @JvmField
    val isCourier: ObservableBoolean = ObservableBoolean()
    @JvmField
    val isDriver: ObservableBoolean

    val refreshEvents: MutableSharedFlow<List<Any?>> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * The items' order-picked extras (MyOrderFragment opens the order details with them). Unlike
     * the other flows this one replays the last value, so a collector that subscribes late still
     * receives it.
     */
    val dataEvents: MutableSharedFlow<Bundle> = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)


    val isAllSelected: ObservableBoolean = ObservableBoolean()
    val hasSelection: ObservableBoolean
    val selectionSync: OrderBindingHolder

    val dateRangeLabel: ObservableField<Date?>
    val dateRangeText: ObservableField<Date?>
    @JvmField
    val filterDateStartText: ObservableField<String?>
    @JvmField
    val filterDateEndText: ObservableField<String?>

    @JvmField
    val totalEarningsText: ObservableField<String?>
    @JvmField
    val cashOrderEarningsText: ObservableField<String?>
    val creditCardEarnings: ObservableField<String?>
    @JvmField
    val penaltyText: ObservableField<String?>
    val bankTransfer: ObservableField<String?>
    @JvmField
    val payByGOGOXText: ObservableField<String?>

    val isFirstLoad: ObservableBoolean = ObservableBoolean(true)

    val statusEvents: MutableSharedFlow<ItemClickMessage> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Each CompletedDeliveryOrderItemViewModel receives this flow; OrderHistoryStatusCollector
     * forwards its values to MyOrderEventCollector as kind 3.
     */
    val filteredOrders: MutableSharedFlow<EarningDetail> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Also handed to each CompletedDeliveryOrderItemViewModel; OrderCountCollector forwards its
     * signals as kind 4.
     */
    val countEvents: MutableSharedFlow<Unit> =
        MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    // The order ids the items copy; MyOrderFragment puts them on the clipboard.
    val selectEvents: MutableSharedFlow<String> =
        MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    val scrollEvents: MutableSharedFlow<Boolean> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    // 2 while the delivery filter is on, else 0; MyOrderFragment opens the pick order on 2.
    val numUpcomingOrder: MutableSharedFlow<Int> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    val closeEvents: MutableSharedFlow<DatePickerParam> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)

    val selectedCount: ObservableInt = ObservableInt()
    // MyOrderFragment opens the account screen on each (its kind 1 takes Unit).
    val errorEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * switchStatus calls reset on this before it loads page 1 of a new status.
     */
    val pagingHelper: LoadMoreScrollListener = LoadMoreScrollListener(this, 0)

    @JvmField
    val currentMyOrderPage: ObservableInt = ObservableInt(0)
    /**
     * Starts false; loadOrders reads it to choose between the per-status delivery loaders and
     * OrderListLoader.
     */
    val isDeliveryFilterEnabled: ObservableBoolean

    /**
     * Accumulates item view models across pages: switchStatus swaps in a new empty list,
     * loadEarningDetails appends pages, and sortAndPositionItems sorts it in place.
     */
    var orderItems = ArrayList<OrderItemViewModel2>()
    val isExpanded: ObservableBoolean = ObservableBoolean()
    @JvmField
    val recordFilter: ObservableField<RecordFilter?>

    /**
     * Set by updateEarnings from the response's totalCount, or 0 when that is null.
     */
    @JvmField
    val recordFilterOrderCount: ObservableInt = ObservableInt(0)

    // The record filter to open the filter screen with (MyOrderFragment's kind 5).
    val scrollToTopEvents: MutableSharedFlow<RecordFilter>

    @JvmField
    val onTabSelected: CallbackDispatcher
    /**
     * The three visibility flags are read with get() each time an item is built and passed to its
     * constructor, so every item gets the values current at that moment.
     */
    val isPriceVisible: ObservableBoolean = ObservableBoolean(false)
    val isDistanceVisible: ObservableBoolean = ObservableBoolean(false)
    val isTimeVisible: ObservableBoolean = ObservableBoolean(false)
    // The tab switch's state: 4 active, 5 completed, 6 cancelled (onTabSelected with the delivery filter on).
    val selectedTabState: ObservableInt = ObservableInt(0)
    // Only the completed tab shows the rating.
    val ratingVisible: ObservableBoolean = ObservableBoolean(false)

    /**
     * Kotlin runs property initializers and this block in source order. The alias fields at the
     * end of the class must stay below this block, because bankTransferOrderEarningsText reads
     * creditCardEarnings, which is first assigned here.
     */
    init {
        // The initial filter uses dateType 0, order types 1 to 4 and no included types; both its
        // start and its end come from MiscUtils.startOfWeekInZone(settings).
        recordFilter = ObservableField<RecordFilter?>(
            RecordFilter(0, listOf(1, 2, 3, 4), emptyList(), MiscUtils.startOfWeekInZone(settings), MiscUtils.startOfWeekInZone(settings))
        )
        this.scrollToTopEvents = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
        isDriver = ObservableBoolean()
        hasSelection = ObservableBoolean()
        // isAllSelected is initialized above this block, so the array passed here holds the live
        // flag object.
        selectionSync = OrderBindingHolder(this, arrayOf<Observable>(this.isAllSelected))
        dateRangeLabel = ObservableField<Date?>()
        dateRangeText = ObservableField<Date?>()
        filterDateStartText = ObservableField<String?>()
        filterDateEndText = ObservableField<String?>()
        // Every summary amount starts as the locale's formatted integer zero until updateEarnings
        // replaces it.
        totalEarningsText = ObservableField<String?>(CurrencyFormatter.formatIntegerCurrency(currentLanguage, 0))
        cashOrderEarningsText = ObservableField<String?>(CurrencyFormatter.formatIntegerCurrency(currentLanguage, 0))
        creditCardEarnings = ObservableField<String?>(CurrencyFormatter.formatIntegerCurrency(currentLanguage, 0))
        penaltyText = ObservableField<String?>(CurrencyFormatter.formatIntegerCurrency(currentLanguage, 0))
        bankTransfer = ObservableField<String?>(CurrencyFormatter.formatIntegerCurrency(currentLanguage, 0))
        payByGOGOXText = ObservableField<String?>(CurrencyFormatter.formatIntegerCurrency(currentLanguage, 0))
        this.isDeliveryFilterEnabled = ObservableBoolean(false)
        this.onTabSelected = CallbackDispatcher(this, 0)
    }

    /**
     * Copies the new value straight into hasSelection, so after this call both flags hold the same
     * value.
     */
    fun setAllSelected(selected: Boolean) {
        isAllSelected.set(selected)
        hasSelection.set(isAllSelected.get())
    }

    // Keeps only delivery earning items that pass the driver's completed/returned filter.
    fun getItems(): ArrayList<OrderItemViewModel2> {
        // Only CompletedDeliveryOrderItemViewModel items can pass; for any other item the flag
        // stays false. An empty orderItems returns an empty list without touching the filter
        // option.
        val destination1 = ArrayList<OrderItemViewModel2>()
        for (element1 in orderItems) {
            var flag = false
            if (element1 is CompletedDeliveryOrderItemViewModel) {
                // Read with !! for every candidate item, so a null flow value throws
                // NullPointerException here.
                val filterOption: DeliveryFilterOption =
                    this.driverRepository2.getDeliveryFilterOptionFlow().value!!
                val completed: Boolean =
                    filterOption.statusCompleted || element1.order3.status !== DeliveryOrderStatus.COMPLETED
                val returned: Boolean = filterOption.statusReturn
                // An item passes only when both checks hold: a RETURNED item needs statusReturn, a
                // COMPLETED item needs statusCompleted, and items with any other status pass
                // either way. Example: with statusCompleted false and statusReturn true, a
                // RETURNED item is kept and a COMPLETED one is dropped.
                if (returned || element1.order3.status !== DeliveryOrderStatus.RETURNED) {
                    flag = completed
                }
            }
            if (flag) destination1.add(element1)
        }
        return destination1
    }

    internal fun loadEarningDetails(earnings: Earnings) {
        // Sorts the page with OrderComparator2 using COMPARE_EARN_DETAIL, then builds one item per
        // detail. Each item gets its sorted index and the page size, e.g. the second of five
        // details gets index 1 and total 5.
        val newItems = earnings.earnings.sortedWith(OrderComparator2(OrderComparator2.COMPARE_EARN_DETAIL)).mapIndexed { index, detail ->
            val type = if (detail.status == DeliveryOrderStatus.RETURNED) 2 else 1
            val completedDeliveryOrderItemViewModel = CompletedDeliveryOrderItemViewModel(detail,
                type,
                filteredOrders,
                countEvents, deliveryOrderRepository, schedulerProvider, exceptionHandler, index, earnings.earnings.size, isPriceVisible.get(),
                isDistanceVisible.get(), isTimeVisible.get())
            // Added to disposables so the item is disposed along with the view model's other
            // subscriptions.
            completedDeliveryOrderItemViewModel.addTo(disposables)
            completedDeliveryOrderItemViewModel
        }
        // New page is appended only when none of its items is already in the list.
        if (orderItems.none { it in newItems }) {
            // Membership is tested with the items' equals. If even one new item matches, the whole
            // new page is skipped, not just the overlapping items.
            orderItems.addAll(newItems)
        }
        // The filtered list is built before the launch, so the coroutine emits this snapshot
        // through EmitListBlock.
        val result = getItems()
        viewModelScope.launch { EmitListBlock(this@OrderHistoryViewModel, result) }

        hasNoOrder.set(orderItems.isEmpty())
    }

    internal fun updateEarnings(earnings: Earnings) {
        val totalEarnings = earnings.meta.totalEarnings
        val cashEarnings = earnings.meta.cashEarnings
        val creditCardEarnings = earnings.meta.creditCardEarnings
        val penalties = earnings.meta.penalties
        val bankTranfer = earnings.meta.bankTranfer
        // Only payByGOGOX falls back to zero when null; the other amounts go to the formatter as
        // they are.
        val payByGOGOX: BigDecimal = earnings.meta.payByGOGOX ?: BigDecimal.ZERO

        this.recordFilterOrderCount.set(earnings.meta.totalCount ?: 0)

        this.totalEarningsText.set(CurrencyFormatter.formatCurrencyNumber(currentLanguage, totalEarnings, 1, 1))
        this.cashOrderEarningsText.set(CurrencyFormatter.formatCurrencyNumber(currentLanguage, cashEarnings, 1, 1))
        this.creditCardEarnings.set(CurrencyFormatter.formatCurrencyNumber(currentLanguage, creditCardEarnings, 1, 1))
        this.penaltyText.set(CurrencyFormatter.formatCurrencyNumber(currentLanguage, penalties, 1, 1))
        this.bankTransfer.set(CurrencyFormatter.formatCurrencyNumber(currentLanguage, bankTranfer, 1, 1))
        this.payByGOGOXText.set(CurrencyFormatter.formatCurrencyNumber(currentLanguage, payByGOGOX, 1, 1))
    }

    fun switchStatus(status: OrderStatus) {
        // The order of steps matters. Loading is flagged, paging is reset and orderItems is
        // replaced before updateCurrentStatus loads page 1, so that page lands in an empty list
        // rather than after the previous status's items.
        orderLoading.set(true)
        pagingHelper.reset()
        orderItems = ArrayList<OrderItemViewModel2>()
        val coroutineScopes = viewModelScope
        // emitDefaultListCoroutine runs in its own coroutine; this method does not wait for it
        // before loading.
        coroutineScopes.launch { emitDefaultListCoroutine(this@OrderHistoryViewModel) }

        updateCurrentStatus(status)

        // Maps the status's enum position to the page index: ordinal 2 gives 1, 3 gives 2 and 4
        // gives 3. Any other ordinal leaves currentMyOrderPage unchanged.
        val index = status.ordinal
        when (index) {
            2 -> currentMyOrderPage.set(1)
            3 -> currentMyOrderPage.set(2)
            4 -> currentMyOrderPage.set(3)
        }
    }

    /**
     * Unlike updateStatus, which only records the status, this also loads page 1.
     */
    fun updateCurrentStatus(status: OrderStatus) {
        currentStatus = status
        loadOrders(1)
    }

    /**
     * A present but unverified driver only gets its flags set, and nothing loads. With a null
     * driver, the flags are reset but no loader starts. With the delivery filter on, ACTIVE loads
     * only on page 1, COMPLETED and CANCELLED load any page, and other statuses load nothing. With
     * the filter off, OrderListLoader handles every status and page.
     */
    fun loadOrders(page: Int) {

        val currentDriver = CurrentDriver.driver
        if (currentDriver != null && !currentDriver.verified) {
            isLoading.set(true)
            orderLoading.set(false)
            hasNoOrder.set(false)
        }
        else {

            isLoading.set(false)

            // Only the first page raises orderLoading; later pages load without it.
            if (page == 1)
                orderLoading.set(true)

            hasNoOrder.set(false)
            val currentStatus = currentStatus

            val currentDriver2 = currentDriver
            if (currentDriver2 != null) {
                if (isDeliveryFilterEnabled.get()) {
                    if (currentStatus == OrderStatus.ACTIVE) {
                        if (page == 1) {
                            // InProgressOrdersLoader takes no page number, so ACTIVE pages after
                            // the first start nothing.
                            loadJob = viewModelScope.launch { InProgressOrdersLoader(this@OrderHistoryViewModel, currentDriver2).run() }
                        }
                    } else if (currentStatus == OrderStatus.COMPLETED) {
                        loadJob = viewModelScope.launch { CompletedEarningsLoader(this@OrderHistoryViewModel, currentDriver2, page).run() }
                        return
                    } else if (currentStatus == OrderStatus.CANCELLED) {
                        loadJob = viewModelScope.launch { CancelledOrdersLoader(this@OrderHistoryViewModel, page).run() }
                        return
                    }
                } else {
                    loadJob = viewModelScope.launch { OrderListLoader(this@OrderHistoryViewModel, page).load() }
                }
            }
        }
    }

    fun sortAndPositionItems() {
        // Sorts in place with OrderComparator(0), then tells each item its position and the total.
        // For example, three items get setCounts(0, 3), (1, 3) and (2, 3); an empty list returns
        // at once.
        orderItems.sortWith(OrderComparator(0))

        var i = 0
        while (true) {
            if (i >= orderItems.size) {
                return
            }
            orderItems[i].setCounts(i, orderItems.size)
            i++
        }
    }

    /**
     * In this class, OrderItemViewModel is the import alias for
     * app.order.item.OrderRequestItemViewModel. The bare OrderRequestItemViewModel returned here
     * is this package's wrapper, which adds the repository and the dataEvents and selectEvents
     * flows.
     */
    fun createInProgressOrderItem(order: CompleteOrder, position: Int, list: List<CompleteOrder>): OrderRequestItemViewModel {
        // In every factory, count takes the position and index takes the list size, e.g. position
        // 2 in a list of 5 gives count 2 and index 5. isPriceVisible, isDistanceVisible and
        // isTimeVisible go to expanded, selected and enabled. take() is called afresh for each
        // item, and a null result leaves extraRequirementConfigs null.
        val itemViewModel = OrderRequestItemViewModel(
            OrderItemViewModel(
                    orderRequest = order,
                    type = OrderType.IN_PROGRESS,
                    count = position,
                    index = list.size,
                    expanded = this.isPriceVisible.get(),
                    selected = this.isDistanceVisible.get(),
                    enabled = this.isTimeVisible.get(),

                    currentLocation = null,
                    settings = settings,
                    extraRequirementConfigs = serverConfigConnector2.take()?.requirementConfigs,
                    serverConfigConnector2 = serverConfigConnector2,
                    driverRepository2 = driverRepository2,
                    configManager = configManager,
                    dataAnalyticsConnector = dataAnalyticsConnector
            ),
            orderRequestRepository,
            dataEvents,
            selectEvents
        )
        itemViewModel.addTo(disposables)
        return itemViewModel
    }


    /**
     * Unlike the other order factories, this returns and registers the inner item itself, with no
     * wrapper and no flow collector.
     */
    fun createUnknownOrderItem(order: CompleteOrder, position: Int, list: List<CompleteOrder>): OrderItemViewModel {
        val orderItem = OrderItemViewModel(

            orderRequest = order,
            type = OrderType.UNKNOWN,
            count = position,
            index = list.size,
            expanded = this.isPriceVisible.get(),
            selected = this.isDistanceVisible.get(),
            enabled = this.isTimeVisible.get(),

            currentLocation = null,
            settings = settings,
            extraRequirementConfigs = serverConfigConnector2.take()?.requirementConfigs,
            serverConfigConnector2 = serverConfigConnector2,
            driverRepository2 = driverRepository2,
            configManager = configManager,
            dataAnalyticsConnector = dataAnalyticsConnector
        )
        orderItem.addTo(disposables)
        return orderItem
    }

    fun createCompletedOrderItem(order: CompleteOrder, position: Int, list: List<CompleteOrder>): CompleteOrderViewModel {
        val orderItem = OrderItemViewModel(

            orderRequest = order,
            type = OrderType.COMPLETED,
            count = position,
            index = list.size,
            expanded = this.isPriceVisible.get(),
            selected = this.isDistanceVisible.get(),
            enabled = this.isTimeVisible.get(),

            currentLocation = null,
            settings = settings,
            extraRequirementConfigs = serverConfigConnector2.take()?.requirementConfigs,
            serverConfigConnector2 = serverConfigConnector2,
            driverRepository2 = driverRepository2,
            configManager = configManager,
            dataAnalyticsConnector = dataAnalyticsConnector
        )

        // Runs OrderStatusFlowCollector for the inner item in viewModelScope, so that coroutine
        // lasts until the scope is cancelled, whatever happens to the item afterwards.
        viewModelScope.launch { OrderStatusFlowCollector(orderItem, this@OrderHistoryViewModel).collect() }

        // The wrapper, not the inner item, is what gets added to disposables here.
        val itemViewModel = CompleteOrderViewModel(orderItem, orderRequestRepository, dataEvents, selectEvents)
        itemViewModel.addTo(disposables)
        return itemViewModel
    }

    fun createCancelledOrderItem(order: CompleteOrder, position: Int, list: List<CompleteOrder>): CancelReasonViewModel {
        val orderItem = OrderItemViewModel(

            orderRequest = order,
            type = OrderType.CANCELLED,
            count = position,
            index = list.size,
            expanded = this.isPriceVisible.get(),
            selected = this.isDistanceVisible.get(),
            enabled = this.isTimeVisible.get(),

            currentLocation = null,
            settings = settings,
            extraRequirementConfigs = serverConfigConnector2.take()?.requirementConfigs,
            serverConfigConnector2 = serverConfigConnector2,
            driverRepository2 = driverRepository2,
            configManager = configManager,
            dataAnalyticsConnector = dataAnalyticsConnector
        )


        // Runs OrderFlowCollector for the inner item in viewModelScope, just as
        // createCompletedOrderItem does with its own collector.
        viewModelScope.launch { OrderFlowCollector(orderItem, this@OrderHistoryViewModel).collect() }

        // The cancel-reason wrapper receives only selectEvents: no repository and no dataEvents.
        val itemViewModel = CancelReasonViewModel(orderItem, selectEvents)
        itemViewModel.addTo(disposables)
        return itemViewModel
    }

    internal fun createDeliveryOrderItem(deliveryOrder: DeliveryOrder, position: Int, paginatedDeliveryOrder: PaginatedDeliveryOrder): CancelledDeliveryOrderItemViewModel {
        // The total passed is the size of this page's orders, not of orderItems.
        val itemViewModel = CancelledDeliveryOrderItemViewModel(deliveryOrder, position, paginatedDeliveryOrder.orders.size, isPriceVisible.get(), isDistanceVisible.get(),
        isTimeVisible.get())
        itemViewModel.addTo(disposables)
        return itemViewModel
    }

    fun setRatingVisible(visible: Boolean) {
        ratingVisible.set(visible)
    }

    /** Sets the status the tab shows; the tab's own loader does the loading, so nothing is loaded here. */
    fun updateStatus(status: OrderStatus) {
        currentStatus = status
    }

    // Read by the history screen's binding (FragmentMyOrderBindingImpl) under these names.
    /** The record filter is on for this driver (RecordFilterFlagCoroutine sets isExpanded). */
    @JvmField val recordFilterEnabled: ObservableBoolean = isExpanded
    /** The delivery earnings block: shown on the Completed tab (onTabSelected's setRatingVisible). */
    @JvmField val deliveryEarnings: ObservableBoolean = ratingVisible
    @JvmField val deliveryEarningsPickerVisible = ObservableBoolean(false)
    /** The earnings summary's third amount, filled by updateEarnings with its neighbours. */
    @JvmField val bankTransferOrderEarningsText: ObservableField<String?> = creditCardEarnings
    /**
     * Computed once at construction: true only when a driver exists and is unverified. A null
     * driver gives false, and this class never updates the flag afterwards.
     */
    @JvmField val driverUnverified = ObservableBoolean(CurrentDriver.driver?.verified == false)
    @JvmField val showCutoff = ObservableBoolean(false)
    @JvmField val noResultMarginTop = TopMarginObservable()
}
