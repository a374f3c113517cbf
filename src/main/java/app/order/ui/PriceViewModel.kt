package app.order.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.binding2.DateHelpers
import app.core3.DisposableViewModel
import app.core3.PlaceholderMarker
import app.order.item.WaypointViewWrapper
import app.order.item.WsWaypoint
import app.settings.AppConfig
import app.settings.ConfigManager
import app.settings.LanguageManager
import app.util4.MiscUtils
import app.util4.TextLoaderKt
import app.util4.DoNotShowUntil
import epod.EpodSubmissionUiModel
import epod.SubmissionCountDownTime
import epod.SubmissionData
import epod.EpodSubmitStatus
import analytics.AnalyticsTracker
import analytics.ChatInterfaceConnector
import analytics.OneTimeInitializer
import analytics.OrderAnalyticsTracker
import featureflag.FeatureFlagManager
import driver.pusher.PusherConnector
import app.dialog2.ChatErrorHandler
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Price
import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import hk.zenrotec.gogodriver.data.order.GoodsInformation
import hk.zenrotec.gogodriver.data.order.ImmediacyType
import hk.zenrotec.gogodriver.data.order.JourneyState
import hk.zenrotec.gogodriver.data.order.MoveDoorToDoorType
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.data.order.PaymentStatus
import hk.zenrotec.gogodriver.data.order.PriceBreakdownDisplayItem
import hk.zenrotec.gogodriver.data.order.Tunnel
import hk.zenrotec.gogodriver.data.order.Waypoint
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.databinding.WaypointItemBinding
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Screen state for one order's price, route, client and proof-of-delivery details. It is exposed
 * as data-binding observables and shared flows. bindOrder fills it, and the waypoint methods read
 * the order currently selected in orderRequestRepository2.
 */
class PriceViewModel(
    val orderRequestRepository2: OrderRequestRepository2,
    exceptionHandler: ChatErrorHandler,
    val pusher: PusherConnector,
    private val settings: AppConfig,
    val serverConfigConnector2: ServerConfigConnector2,
    val dataAnalyticsConnector: OrderAnalyticsTracker,
    val testPatch: PlaceholderMarker,
    val imageLoader: TextLoaderKt,
    val chatInterfaceConnector: ChatInterfaceConnector,
    val featureFlagManager: FeatureFlagManager,
    configManager: ConfigManager,
    val sharedPreferencesUtils: DoNotShowUntil) : DisposableViewModel() {

    /** Whether the driver owns the shown order (ACTIVE or COMPLETED); the waypoint rows expand only then. */
    @JvmField
    var isOrderOwned = false
    /** Title of the stops section; OrderDetailsActivity sets it before the order collectors start. */
    var stopsTitle = ""
    /** False while the activity waits for an order assignment (TellaTec mode) and shows its loading state instead. */
    val showContent = ObservableBoolean(true)
    /** The quote whose price breakdown and base price are kept on pusher updates of the shown order (EmitDispatcher kind 23). */
    var quotedOrder: CompleteOrder? = null
    var currentText = ""
    val isBlacklisted = ObservableBoolean(false)
    @JvmField
    val totalFee = ObservableField<String>()
    @JvmField
    val orderIdText = ObservableField("")
    val goGoCoins = ObservableFloat()
    val hasGoGoCoins = ObservableBoolean()
    val tunnelName = ObservableField("")
    val hasClientPreferredTunnel = ObservableBoolean(false)
    val statusColor = ObservableInt()
    val statusIcon = ObservableInt()
    val pickupTime = ObservableField<Date>()
    val passengerCount = ObservableField("")
    val deliveryHours = ObservableDouble()
    val isB2B = ObservableBoolean()
    val hasGoodsInformation = ObservableBoolean()
    val goodsInformation = ObservableField<GoodsInformation>()
    val organizationName = ObservableField("")
    val secondaryInfo = ObservableField<String>()
    /** The order's total-price summary (PriceSummaryCollector), shown by the price fragment's total-price layout. */
    @JvmField
    val totalPriceBreakdown = ObservableField<TotalPriceBreakdown>()
    val releaseNowBlocked = ObservableBoolean(false)

    val routeInfo = ObservableField<WaypointViewWrapper>()
    val isOrderActive = ObservableBoolean(false)

    val hasClientDetails = ObservableBoolean(false)
    val clientName = ObservableField<String>()
    val completedOrderCount = ObservableField<String>()

    val clientPhone = ObservableField<String>()
    val specialNews = ObservableField<String>()
    val speedMapText = ObservableField<String>()
    val isLoading: ObservableBoolean = ObservableBoolean(false)
    val isSpeedMapVisible = ObservableBoolean(false)
    val isPriceBreakdownHidden = ObservableBoolean(false)

    @JvmField
    val goCoin = ObservableField("")

    @JvmField
    val gst = ObservableField("")

    val waypointPhotos = ArrayList<SubmissionData>()
    val waypointSignatures = ArrayList<SubmissionCountDownTime>()

    /**
     * Throws ClassCastException unless configManager is a LanguageManager. This must be declared
     * before isSg, which reads it during construction.
     */
    val countryCode = (configManager as LanguageManager).language.locale.country
    @JvmField
    val isSg: ObservableBoolean = ObservableBoolean(countryCode == "SG")
    val needNewCar: ObservableBoolean = ObservableBoolean(false)
    val isBooking: ObservableBoolean = ObservableBoolean(false)
    val isTipsEnabled: ObservableBoolean = ObservableBoolean(false)

    @JvmField
    val waypointItems = ObservableField<List<WaypointData>>()

    val remarksInfo = ObservableField<RemarkObject>()

    /**
     * Replay of 1 keeps the last breakdown so hasQuotationItem can read it from replayCache and
     * late collectors still get it.
     */
    val priceBreakdownFlow = MutableSharedFlow<List<PriceBreakdownDisplayItem>>(1, 0, BufferOverflow.DROP_OLDEST)

    /**
     * No replay plus one buffer slot with DROP_OLDEST means emit never suspends. A value emitted
     * with no collector is simply discarded.
     */
    private val priceFlow = MutableSharedFlow<OrderRequest>(0, 1, BufferOverflow.DROP_OLDEST)

    val waypointFlow = MutableSharedFlow<Waypoint>(0, 1, BufferOverflow.DROP_OLDEST)

    private val signatureFlow = MutableSharedFlow<EpodSubmissionUiModel>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Keeps up to the last 20 image URLs for collectors that subscribe after bindOrder has emitted
     * them.
     */
    val photoFlow = MutableSharedFlow<String?>(20)

    private val epodFlow = MutableSharedFlow<CompleteOrder>(0, 1, BufferOverflow.DROP_OLDEST)

    private val dismissFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Replay of 1 means the refresh emitted in init still reaches a collector that subscribes
     * later.
     */
    val refreshFlow = MutableSharedFlow<Unit>(1, 0, BufferOverflow.DROP_OLDEST)

    private val loadFlow = MutableSharedFlow<OrderRequest?>(0, 1, BufferOverflow.DROP_OLDEST)

    val errorFlow = MutableSharedFlow<Throwable?>(0, 1, BufferOverflow.DROP_OLDEST)

    private val statusFlow = MutableSharedFlow<OrderStatus>(0, 1, BufferOverflow.DROP_OLDEST)

    val navigationFlow = MutableSharedFlow<OrderRequest?>(0, 1, BufferOverflow.DROP_OLDEST)

    private val cancelFlow = MutableSharedFlow<OrderRequest?>(0, 1, BufferOverflow.DROP_OLDEST)

    private val deliveryFlow = MutableSharedFlow<OrderRequest?>(0, 1, BufferOverflow.DROP_OLDEST)

    private val reloadFlow = MutableSharedFlow<OrderRequest?>(0, 1, BufferOverflow.DROP_OLDEST)

    private val routeUpdateFlow = MutableSharedFlow<Date?>(0, 1, BufferOverflow.DROP_OLDEST)

    private val detailFlow = MutableSharedFlow<OrderRequest?>(0, 1, BufferOverflow.DROP_OLDEST)

    val isOptionVisible = ObservableBoolean(false)
    val hasGoodsImages = ObservableBoolean(false)
    val hasPriceBreakdown = ObservableBoolean(true)
    val isRouteLoading = ObservableBoolean(false)

    /** The signature bitmap handed over by the order screen (BitmapEmitter), replayed to the proof screen once its view is back (TransportConfirmHandler kind 4). */
    val routeFlow = MutableSharedFlow<Bitmap>(1, 0, BufferOverflow.DROP_OLDEST)

    /** A tap asking for the pinned routes (PinnedRoutesEmitJob). */
    val pinnedRoutesEvent = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Raised before the order's copy id is tracked (orderFlowEmitCoroutine). */
    val flowEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Asks the order screen to show the chat button's balloon (ChatBalloonUpdater; collected by ActivityChatJob). */
    val chatBalloonEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The chat message typed for the client; cleared once it went out (OrderDetailActionCollector kind 12). */
    val messageText = ObservableField<String>("")

    /** The template message picked in the template-message sheet (FragmentTemplateMessageBottomSheetBinding). */
    @JvmField val selectedTemplateMessage = ObservableField<String>()

    /** The client's WhatsApp number and the message to prefill (collected by OrderDetailActionCollector kind 12). */
    val detailsFlow = MutableSharedFlow<Pair<String?, String?>>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Raised when the selected order has completed (OrderDetailActionCollector kind 11). */
    val orderCompletedEvent = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    private val summaryFlow = MutableSharedFlow<DetailedOrder>(0, 1, BufferOverflow.DROP_OLDEST)

    val isRefreshing: ObservableBoolean = ObservableBoolean()
    /**
     * Read once at construction; later changes to settings are not reflected here.
     */
    val isAutoRefresh = ObservableBoolean(settings.isAutoRefresh)
    val orderStatus = ObservableField<OrderStatus>()

    /** String resource of the snackbar OrderDetailsChangeCallback shows when orderStatus changes; null shows none. */
    val pendingText = ObservableField<Int>()
    val paymentMethod = ObservableField<ClientPaymentMethod>()
    val paymentMedium = ObservableField<Int>()
    val hasWaypoints = ObservableBoolean()
    val priceValueText = ObservableField<String>()
    val showBreakdownExtras = ObservableBoolean()
    val hasExtraRequirements = ObservableBoolean()

    /**
     * Replay of 1 hands the last phone number passed to callClient to a collector that subscribes
     * afterwards.
     */
    val lastSearchFlow = MutableSharedFlow<String>(1, 0, BufferOverflow.DROP_OLDEST)

    val compositeCount: ObservableField<Int> = ObservableField()
    /** The tapped EPOD photo's or signature's large url, shown full size (the close tap clears it). */
    @JvmField
    val largeImage = ObservableField<String>()
    @JvmField
    val showLargeImage = ObservableField<Boolean>()
    @JvmField
    val largeImageNeedWhiteBg: ObservableField<Boolean> = ObservableField()
    val remarkTitleRes = ObservableField<Int>()

    val needEnglish: ObservableField<Boolean> = ObservableField(false)

    val unusedStateText: ObservableField<String> = ObservableField()

    private val _priceInfo = MutableSharedFlow<Price?>(0, 1, BufferOverflow.DROP_OLDEST)

    val requirementFlow = MutableSharedFlow<OrderRequest>(1, 0, BufferOverflow.DROP_OLDEST)

    val speedMapFlow = MutableSharedFlow<OrderRequest?>(0, 1, BufferOverflow.DROP_OLDEST)

    val specialNewsFlow = MutableSharedFlow<OrderRequest?>(0, 1, BufferOverflow.DROP_OLDEST)

    val waypointDetailFlow = MutableSharedFlow<Waypoint>(0, 1, BufferOverflow.DROP_OLDEST)

    init {
        viewModelScope.launch {
            refreshFlow.emit(Unit)
        }
        // The price page's feature-flagged parts (commission total, unified breakdown, premium van, tips).
        viewModelScope.launch { OrderPriceLoader(this@PriceViewModel).load() }
    }

    fun setWaypointFlag(index: Int, flag: Boolean) {
        // getOrNull makes an out-of-range index yield null, so the check below fails and the list
        // is left unchanged.
        val item = waypointItems.get()?.getOrNull(index)
        if (isOrderOwned) {
            // Only waypoints with a contact name or a required photo can be expanded
            if ((item?.contactInfo?.length ?: 0) > 0 || item?.requireSignature == true) {
                waypointItems.get()?.let { list ->
                    val updated = list.toMutableList()
                    // Replaces the list with a changed copy instead of mutating it, so the
                    // ObservableField is set to a new value.
                    updated[index] = updated[index].copy(expanded = flag)
                    waypointItems.set(updated.toList())
                }
            }
        }
    }

    fun hasQuotationItem(): Boolean {
        // Returns false until updatePriceBreakdown has emitted at least once.
        val items = priceBreakdownFlow.replayCache.firstOrNull()
        if (items != null && items.isNotEmpty()) {
            for (item in items) {
                if (item.moveDoorToDoorType == MoveDoorToDoorType.QUOTATION) {
                    return true
                }
            }
        }
        return false
    }

    fun canShowOrderStatus(
        activeOrderStatusViewModel: OrderViewModel2,
        orderDetailsViewModel: PriceViewModel
    ): Boolean {
        // Throws if no order is selected. Chat eligibility is checked on the passed view model,
        // not on this one.
        val selectedOrder = orderRequestRepository2.selectedOrder
        return orderDetailsViewModel.isChatEnabled(selectedOrder as OrderRequest) &&
                activeOrderStatusViewModel.isChatAvailable.get() &&
                orderDetailsViewModel.hasClientDetails.get() &&
                !activeOrderStatusViewModel.isChatBlocked.get()
    }

    fun isChatEnabled(order: OrderRequest): Boolean {
        if (order.status == OrderStatus.ACTIVE) {
            // Chat requires an ACTIVE order from one of these four client platforms. The connector
            // must also be a OneTimeInitializer or the cast throws.
            if ((chatInterfaceConnector as OneTimeInitializer).chatEnabled &&
                (order.osPlatform == "android" ||
                        order.osPlatform == "ios" ||
                        order.osPlatform == "corp_android" ||
                        order.osPlatform == "corp_ios")
            ) {
                return true
            }
        }
        return false
    }

    /** The order's chat button was tapped (ChatButtonSetup): the order screen clears its unread-message mark (kind 3). */
    fun onChatIconClickTrigger(order: CompleteOrder, clientUserId: String) {
        viewModelScope.launch { detailsActionFlow.emit(Unit) }
    }

    /** A booking's chat offers two more canned messages, about the booked time (ChatButtonSetup). */
    fun hasExtraCannedMessages(): Boolean = isBooking.get()

    fun onJourneyStateChanged(journeyState: JourneyState, index: Int) {
        if (journeyState == JourneyState.DRIVING) {
            setWaypointFlag(0, true)
        } else if (journeyState == JourneyState.ARRIVED) {
            // Collapses the reached stop and expands the next one. On the last stop index + 1 is
            // out of range and is ignored.
            setWaypointFlag(index, false)
            setWaypointFlag(index + 1, true)
        }
        val waypoints = (orderRequestRepository2.selectedOrder as OrderRequest?)?.waypoints
        if (waypoints != null) {
            // The rebuild keeps each item's expanded flag, so the changes made just above survive.
            buildWaypointItems(waypoints)
        }
    }

    fun callClient(phone: String?) {
        val order = orderRequestRepository2.selectedOrder
        if (order != null && phone != null) {
            val tracker = dataAnalyticsConnector as AnalyticsTracker
            tracker.registerSuperProperties()
            val json = JSONObject()
            json.put("order_request_id", order.id)
            // The phone number is logged only for a CompleteOrder; otherwise the field is null.
            json.put("client_phone_number", (order as? CompleteOrder)?.clientDetails?.phoneNumber)
            tracker.dataAnalytics.trackEvent("call_client", json)
            viewModelScope.launch {
                lastSearchFlow.emit(phone)
            }
        }
    }

    @Throws(JSONException::class)
    fun trackSpecialNews() {
        if (isOrderActive.get()) {
            val trafficCondition = (orderRequestRepository2.selectedOrder as? OrderRequest)?.trafficCondition
            (dataAnalyticsConnector as AnalyticsTracker).trackNavigateTrafficInfo("special news", trafficCondition)
            viewModelScope.launch {
                specialNewsFlow.emit(orderRequestRepository2.selectedOrder as? OrderRequest)
            }
        }
    }

    @Throws(JSONException::class)
    fun trackSpeedMap() {
        if (isOrderActive.get()) {
            val trafficCondition = (orderRequestRepository2.selectedOrder as? OrderRequest)?.trafficCondition
            (dataAnalyticsConnector as AnalyticsTracker).trackNavigateTrafficInfo("speed map", trafficCondition)
            viewModelScope.launch {
                speedMapFlow.emit(orderRequestRepository2.selectedOrder as? OrderRequest)
            }
        }
    }

    fun renderWaypoints(inflater: LayoutInflater?, routeLayout: ViewGroup) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        routeLayout.removeAllViews()
        val waypoints = (orderRequestRepository2.selectedOrder as OrderRequest?)?.waypoints
        if (waypoints != null) {
            var index = 0
            for (item in waypoints) {
                // Throws if inflater is null and there is at least one waypoint.
                val child = inflater?.inflate(R.layout.waypoint_item, routeLayout, false)!!
                val binding = WaypointItemBinding.bind(child)
                binding.setViewmodel(this)
                binding.setIsOrderOwned(isOrderOwned)
                binding.setIndex(index)
                binding.setLast(index == waypoints.size - 1)
                binding.setWaypoint(item)
                routeLayout.addView(child)
                index++
            }
            buildWaypointItems(waypoints)
        }
    }

    /** Sends the picked template message to the selected order's client through WhatsApp (detailsFlow). */
    fun share() {
        val phone = (orderRequestRepository2.selectedOrder as? CompleteOrder)?.clientDetails?.phoneNumber
        val message = selectedTemplateMessage.get()
        viewModelScope.launch { detailsFlow.emit(Pair(phone, message)) }
    }

    /** Shows the chat button's balloon when its weekly limit allows (ChatBalloonUpdater). */
    suspend fun updateChatBalloon(context: Context) = ChatBalloonUpdater(context, this)()

    fun updatePriceBreakdown(order: DetailedOrder) {
        // The total under the breakdown (the price page's total-price layout) follows the same order.
        viewModelScope.launch { PriceSummaryCollector(this@PriceViewModel, order).summarize() }
        val config = serverConfigConnector2.take()
        val items = order.priceBreakdown.getBreakdownDisplayItems(
            order,
            config?.requirementConfigs,
            countryCode,
            includeBase = settings.isDetailedPriceEnabled(),
            supportSpecialSurchargeSubsidy = showBreakdownExtras.get()
        ).toMutableList()

        val priceObj = order.companyTips
        // Company tips are optional and count as 0 when absent. Example: tips 20 plus company tips
        // 5 gives a tips row of 25.
        val priceAmount = priceObj?.amount ?: 0.0
        val totalTips = order.tips.amount + priceAmount

        // The tips row goes just before the last item, e.g. [fare, toll, total] becomes [fare,
        // toll, tips, total]. It is never added to an empty list.
        if (totalTips > 0.0 && items.size > 0) {
            items.add(
                items.size - 1,
                PriceBreakdownDisplayItem(
                    R.drawable.img_tips,
                    R.string.tips,
                    totalTips,
                    false,
                    0
                )
            )
        }

        // An empty breakdown hides the section and emits nothing, so replayCache keeps the
        // previous list.
        if (items.isEmpty()) {
            hasPriceBreakdown.set(false)
        } else {
            hasPriceBreakdown.set(true)
            viewModelScope.launch {
                priceBreakdownFlow.emit(items)
            }
        }
    }

    fun openWaypoint(index: Int) {
        // Negative or out-of-range indexes are ignored.
        if (index >= 0) {
            val order = orderRequestRepository2.selectedOrder as OrderRequest?
            val item = order?.waypoints?.elementAtOrNull(index)
            if (item != null) {
                viewModelScope.launch {
                    waypointDetailFlow.emit(item)
                }
            }
        }
    }

    fun bindOrder(order: OrderRequest, context: Context) {
        // isOrderOwned is only ever set to true here, so once an ACTIVE or COMPLETED order is bound
        // it stays true for this view model.
        if (order.status == OrderStatus.ACTIVE || order.status == OrderStatus.COMPLETED) {
            isOrderOwned = true
            isOrderActive.set(true)
        } else {
            isOrderActive.set(false)
        }

        val routeWaypoints = ArrayList<WsWaypoint>(order.waypoints.map { WsWaypoint(it) })
        // With no tunnel preference the route is drawn as if any tunnel is allowed.
        val tunnelIds = order.tunnelPreference?.clientPreferredTunnels?.map { it.shortNameId }
            ?: listOf(Tunnel.ANY.shortNameId)
        val saturation = order.trafficCondition?.saturationLevel
        val routeInfoObj = WaypointViewWrapper(routeWaypoints, tunnelIds, false, saturation)
        this.routeInfo.set(routeInfoObj)

        this.orderIdText.set(order.displayedId)
        // Depends on isOrderOwned being updated above: owned orders never show GoGo coins.
        if (order.goGoCoins > 0.0 && !isOrderOwned) {
            this.goGoCoins.set(order.goGoCoins.toFloat())
            this.hasGoGoCoins.set(true)
        } else {
            this.goGoCoins.set(0.0f)
            this.hasGoGoCoins.set(false)
        }

        val hours = order.deliveryHours ?: 0.0
        this.deliveryHours.set(hours)

        val isB2BOrder = order.isB2B ?: false
        this.isB2B.set(isB2BOrder)

        val tunnelDisplayName = Tunnel.Companion.getCombinedTunnelFullName(context, order.tunnelPreference)
        this.tunnelName.set(tunnelDisplayName)

        val hasClientTunnel = order.tunnelPreference?.clientPreferredTunnels?.let {
            // Counts as a client preference only if at least one tunnel other than ANY is listed.
            it.isNotEmpty() && it.any { t -> t != Tunnel.ANY }
        } ?: false
        this.hasClientPreferredTunnel.set(hasClientTunnel)

        this.pickupTime.set(order.pickupTime)
        // Only the immediacy types with ordinals 0 and 2 get an icon and colour
        when (order.immediacyType.ordinal) {
            0 -> {
                this.statusIcon.set(R.drawable.ic_order_status_immediate)
                this.statusColor.set(Color.parseColor("#bc4251"))
            }
            2 -> {
                if (DateHelpers.isToday(order.pickupTime)) {
                    this.statusIcon.set(R.drawable.ic_order_status_booking_today)
                    this.statusColor.set(Color.parseColor("#006c99"))
                } else {
                    this.statusIcon.set(R.drawable.ic_order_status_booking)
                    this.statusColor.set(Color.parseColor("#008c8d"))
                }
            }
            else -> Unit
        }

        if (settings.isPassengerCountEnabled()) {
            val passengers = order.passengerCount
            // A missing passenger count is shown as "0". When the setting is off the field keeps
            // its previous value.
            this.passengerCount.set((passengers ?: 0).toString())
        }

        this.specialNews.set(order.trafficCondition?.specialNews?.joinToString("\n\n"))

        this.speedMapText.set(
            order.trafficCondition?.speedMap?.joinToString("", transform = { it.toString() })
        )

        val extraRequirement = order.extraRequirements
        this.needEnglish.set(
            order.isOaOrder == true &&
                    extraRequirement.needEnglish == true &&
                    order.status == OrderStatus.ACTIVE
        )

        this.orderStatus.set(order.status)
        this.paymentMethod.set(order.paymentMethod)
        this.paymentMedium.set(order.paymentMedium)

        val priceStr = MiscUtils.formatNumberWithDefault(order.priceValue, 0, 3)
        this.priceValueText.set(priceStr)

        this.isBooking.set(order.immediacyType == ImmediacyType.BOOKING)
        this.needNewCar.set(extraRequirement.needNewCar == true)

        if (extraRequirement.isEmpty()) {
            this.hasExtraRequirements.set(false)
        } else {
            this.hasExtraRequirements.set(true)
            viewModelScope.launch {
                requirementFlow.emit(order)
            }
        }

        if (isOrderOwned) {
            viewModelScope.launch {
                // pickupTime must already be set above, since its current value is what gets
                // emitted.
                routeUpdateFlow.emit(pickupTime.get())
            }
        }

        if (order is DetailedOrder) {
            val remarks = order.remarks ?: ""
            val titlePrefix = order.titlePrefix ?: ""
            // One entry per waypoint, with "" for missing remarks, so entries line up with
            // waypoint indexes.
            val waypointRemarks = order.waypoints.map {
                it.extra?.remark ?: ""
            }
            this.remarksInfo.set(RemarkObject(remarks, titlePrefix, ArrayList(waypointRemarks)))

            val goodsInfo = order.goodsInformation
            val hasInfo = goodsInfo != null && !goodsInfo.isBlank
            this.hasGoodsInformation.set(hasInfo)
            this.goodsInformation.set(order.goodsInformation)
            this.organizationName.set(order.organizationName)
            this.isBlacklisted.set(order.blacklistedByDriver)

            // Uses showBreakdownExtras as it is at this moment; changing it later needs another
            // call.
            updatePriceBreakdown(order)

            val basePrice = order.basePrice?.amount ?: 0.0
            val tips = order.tips.amount
            // Example: base price 180 with tips 20 shows "200". A missing base price counts as 0.
            val totalPrice = tips + basePrice
            this.totalFee.set(MiscUtils.formatNumber(totalPrice, 0, 0))

            viewModelScope.launch {
                summaryFlow.emit(order)
            }

            val images = order.goodsImages?.toList()
            if (!images.isNullOrEmpty()) {
                this.hasGoodsImages.set(true)
                // Duplicate image URLs are emitted once each.
                for (imgUrl in images.distinct()) {
                    viewModelScope.launch {
                        photoFlow.emit(imgUrl)
                    }
                }
            }

            val items = order.priceBreakdown.items
            val cargoInsuranceAmount = items.firstOrNull { it.key == "cargo_insurance_level" }?.amount ?: 0.0
            val premiumServiceAmount = items.firstOrNull { it.key == "need_premium_service" }?.amount ?: 0.0
            // Three cases: no cargo insurance amount (missing or 0); insurance above 0 with no
            // premium service; anything else.
            val titleRes = if (cargoInsuranceAmount == 0.0) {
                R.string.help_collect_message
            } else {
                if (cargoInsuranceAmount > 0.0 && premiumServiceAmount == 0.0) R.string.help_collect_message_insured else R.string.help_collect_message_insured_premium
            }
            this.remarkTitleRes.set(titleRes)
        }

        if (order is CompleteOrder) {
            this.clientName.set(order.clientDetails.name)
            val phoneNumber = order.clientDetails.phoneNumber
            val phoneNumberExt = order.clientDetails.phoneNumberExt
            if (!phoneNumberExt.isNullOrBlank()) {
                // Example: "91234567, 101". A blank extension shows the number alone.
                this.clientPhone.set("$phoneNumber, $phoneNumberExt")
            } else {
                this.clientPhone.set(phoneNumber)
            }
            this.hasClientDetails.set(true)

            val completedCount = order.historyOrderCount?.completed ?: 0
            // Counts up to 99 show as-is; 100 and above show "+99". A missing count shows "0".
            if (completedCount <= 99) {
                this.completedOrderCount.set(completedCount.toString())
            } else {
                this.completedOrderCount.set("+99")
            }

            // Only a pending payment via the HKFPS method turns on the refreshing state.
            val isPendingRefresh = order.paymentMethod == ClientPaymentMethod.HKFPS &&
                    order.paymentStatus == PaymentStatus.PENDING
            this.isRefreshing.set(isPendingRefresh)
        }

        val releasableNow = order.releasableNow
        // A missing releasableNow is treated as allowed.
        if (releasableNow != null && !releasableNow.allowed) {
            this.releaseNowBlocked.set(true)
        } else {
            this.releaseNowBlocked.set(false)
        }

        // This is set for every order, so an order that is not a CompleteOrder clears a previous
        // value to null.
        var collectCash: Int? = null
        if (order is CompleteOrder) {
            val items = order.priceBreakdown2?.breakdowns

            val collectCashItem = items?.firstOrNull { it.key == "collect_cash" }
            val totalStr = collectCashItem?.total
            if (totalStr != null) {
                val totalDouble = totalStr.toDoubleOrNull()
                if (totalDouble != null) {
                    // The collect_cash total is parsed from text and truncated. "350.75" gives
                    // 350; a missing or unparsable total gives null.
                    collectCash = totalDouble.toInt()
                }
            }
        }
        compositeCount.set(collectCash)

        this.goCoin.set(MiscUtils.formatNumber(order.goGoCoins, 1, 0))
        val gstFee = order.gstFeeAmount ?: 0.0
        this.gst.set(MiscUtils.formatNumber(gstFee, 1, 0))
    }

    fun buildWaypointItems(waypoints: Collection<Waypoint>) {
        val order = orderRequestRepository2.selectedOrder as? OrderRequest
        val waypointList = waypoints.toList()

        // With no selected order the existing items are kept unchanged.
        if (order != null) {
            // Index of the last waypoint already reached; -2 means none, -1 means heading to the first
            val departureIndex = if (order is CompleteOrder) {
                when (order.journeyState) {
                    JourneyState.DRIVING -> -2
                    JourneyState.ARRIVED -> -1
                    else -> order.driverArrivedAtWaypoint ?: 0
                }
            } else {
                -2
            }

            val items = ArrayList<WaypointData>()

            // Example with four stops and departureIndex 1: stops 0 and 1 are past, stop 2 is
            // next, and stop 3 is pending.
            for ((index, waypoint) in waypointList.withIndex()) {
                val prevWaypoint = waypointList.getOrNull(index - 1)

                val imageRes = when {
                    index <= departureIndex -> R.drawable.ic_waypoint_passed
                    // The next stop's icon depends on the previous stop's proof photo. The first
                    // stop has no previous one, so its photo counts as not required.
                    index == departureIndex + 1 -> {
                        val photoRequired = prevWaypoint?.epodPhoto?.required == true
                        if (!photoRequired || prevWaypoint?.epodPhoto?.submitted == true) {
                            R.drawable.ic_waypoint_next
                        } else {
                            R.drawable.ic_waypoint_pending
                        }
                    }
                    else -> R.drawable.ic_waypoint_pending
                }

                // Local submissions match on both waypoint index and order UUID, so entries left
                // from another order are ignored. The first match wins.
                val photoData = waypointPhotos.firstOrNull {
                    it.epodSubmissionUiModel.submission.waypointIndex == index &&
                            order.uuid == it.epodSubmissionUiModel.submission.orderUUID
                }
                val signatureData = waypointSignatures.firstOrNull {
                    it.epodSubmissionUiModel.submission.waypointIndex == index &&
                            order.uuid == it.epodSubmissionUiModel.submission.orderUUID
                }

                val contactInfo = waypoint.getDisplayContactInfo(
                    index == 0,
                    index == waypoints.size - 1
                )

                val arrivalDetail = waypoint.getDisplayArrivalDetail()
                val contactNumber = contactInfo.second
                val contactName = contactInfo.first

                // The expanded state is carried over by position from the previous list, so a new
                // waypoint order keeps flags by index, not by stop.
                val expanded = waypointItems.get()?.getOrNull(index)?.expanded ?: false

                val isPast = index <= departureIndex

                val photoRequired = waypoint.epodPhoto?.required ?: false
                val photoSubmitted = waypoint.epodPhoto?.submitted ?: false
                // Server images take precedence over the local photo path; "" when neither exists.
                val photoSmall = waypoint.epodPhoto?.images?.squareSmall ?: photoData?.epodSubmissionUiModel?.submission?.photoPath ?: ""
                val photoLarge = waypoint.epodPhoto?.images?.large ?: photoData?.epodSubmissionUiModel?.submission?.photoPath ?: ""

                val signatureSubmitted = waypoint.epodSignature?.submitted ?: false
                val signatureSmall = waypoint.epodSignature?.images?.squareSmall ?: photoData?.epodSubmissionUiModel?.submission?.signaturePath ?: ""
                val signatureLarge = waypoint.epodSignature?.images?.large ?: photoData?.epodSubmissionUiModel?.submission?.signaturePath ?: ""

                val uploadStatus = photoData?.epodSubmissionUiModel?.stateStream?.value ?: EpodSubmitStatus.NONE

                val hasPhoto = photoData?.hasSignature ?: false
                // -1 marks that no signature data was found for this stop.
                val signatureTime = signatureData?.time ?: -1

                items.add(
                    WaypointData(
                        waypoint,
                        imageRes,
                        arrivalDetail,
                        contactNumber,
                        contactName,
                        expanded,
                        isPast,
                        photoRequired,
                        photoSubmitted,
                        photoSmall,
                        photoLarge,
                        signatureSubmitted,
                        signatureSmall,
                        signatureLarge,
                        uploadStatus,
                        hasPhoto,
                        signatureTime
                    )
                )
            }

            waypointItems.set(items)
        }
    }

    /**
     * The client's number whose WhatsApp chat the order screen opens with no template message
     * (SkipOrderEmitter: the template sheet's skip; OrderDetailActionCollector kind 13), on which
     * the order screen also shows its price page (DetailsActionsCollector).
     */
    val actions = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Asks the order screen to close its progress dialog and clear the message (kind 14). */
    val tabActions = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Asks the order screen to hide its chat button (kind 2). */
    val detailsEventFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Asks the order screen to clear the unread-message mark (kind 3). */
    val detailsActionFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The template messages the order screen offers in its message sheet (kind 15). */
    val fragmentEvents = MutableSharedFlow<List<TemplateMessage>>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Asks the order screen to unclaim the selected order (kind 8). */
    val orderDetailsAction = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The order's auto-accept switch; each change redraws the price summary (kind 10). */
    val autoAcceptFlow = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Whether the order screen hides its main menu action (OrderDetailsActivity.onPrepareOptionsMenu). */
    val menuActionHidden = kotlinx.coroutines.flow.MutableStateFlow(false)

    /**
     * A quotation price may be edited while the selected order is active and locked to this
     * driver and no order action runs (OrderDetailsActivity.showPriceBreakdownItems).
     */
    fun isQuotationEditable(activeOrderStatusViewModel: OrderViewModel2, orderDetailsViewModel: PriceViewModel): Boolean =
        orderDetailsViewModel.orderStatus.get() == OrderStatus.ACTIVE &&
            activeOrderStatusViewModel.isOrderLocked.get() &&
            !activeOrderStatusViewModel.isActionInProgress.get()

    /**
     * Sends the order's details to the customer in the order's chat (the channel named by the
     * chat's country and the order's order_id, or its id when it has none, as the chat button's
     * params name it): the header (with the route),
     * the driver's name and the extra message, with the driver's photo as the message's data.
     * Nothing is sent while the driver is not signed in to the chat, or when the order has no chat.
     */
    suspend fun sendOrderDetailsMessage(
        order: CompleteOrder,
        driver: hk.zenrotec.gogodriver.data.driver.Driver?,
        photo: String?,
        route: String,
        header: String?,
        extraMessage: String
    ) {
        if (!chatInterfaceConnector.initialized || !isChatEnabled(order)) return
        val text = listOfNotNull(header ?: route, driver?.nickname, extraMessage.ifEmpty { null }).joinToString("\n")
        val channel = kotlinx.coroutines.suspendCancellableCoroutine<com.sendbird.android.channel.GroupChannel?> { continuation ->
            com.sendbird.android.channel.GroupChannel.getChannel(hk.zenrotec.gogovanchat.ChatInterface.country + (order.orderId ?: order.id)) { found, _ ->
                continuation.resumeWith(Result.success(found))
            }
        }
        val params = com.sendbird.android.params.UserMessageCreateParams(text).apply { data = photo }
        channel?.sendUserMessage(params) { _, _ -> }
    }

    /** Draws the price breakdown of the selected order again (DispatchingCollector kind 17). */
    fun reload() {
        (orderRequestRepository2.selectedOrder as? DetailedOrder)?.let { updatePriceBreakdown(it) }
    }

    /** Asks the order screen to show the order details page (OrderDetailsAction kind 13). */
    val optionsMenu = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Asks the order screen to show the rating page (OrderDetailsAction kind 14). */
    val pendingDismiss = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Asks the order screen to reload (OrderDetailsScreenCollector kind 25). */
    val activityEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Asks the order screen to reload (OrderDetailsScreenCollector kind 29). */
    val events = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Asks the price screens to read the prices again (emitPriceFlow). */
    val priceUpdateEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Asks the order details page to reload the order screen (observeOrderFragment). */
    val fragmentEventFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** The orders the order details page shows; each list shows its views again (collectOrderDetailsBinding). */
    val ordersFlow = MutableSharedFlow<List<CompleteOrder>>(1, 0, BufferOverflow.DROP_OLDEST)
    /** Asks the order screen to reload while it is started (collectOrderDetailsFlow). */
    val orderEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** The second flag of the order details page's state (collectOrderDetailsState). */
    val detailsLiveData = ObservableBoolean(false)

    /** The template-message sheet's close button (CloseTemplateMessageCoroutine); the order screen dismisses the sheet. */
    val templateSheetClosed = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The send-quote sheet's close button (CloseSendQuoteCoroutine); the order screen dismisses the sheet. */
    val sendQuoteClosed = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * An action was taken on the order: the order screen closes the dialogs it keeps open for it
     * (observeOrderDetails → OrderDetailsActivity.onOrderAction).
     */
    val orderActionFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Loads the selected order and the server config again (collectRefreshEvents, after a
     * number-list amendment); true when that failed, the error going to [errorFlow].
     */
    suspend fun updateOrderAndClientConfig(): Boolean = try {
        (orderRequestRepository2.selectedOrder as? CompleteOrder)?.let {
            orderRequestRepository2.setSelectedOrder(orderRequestRepository2.getOrder(it.id))
        }
        serverConfigConnector2.get()
        false
    } catch (e: Exception) {
        errorFlow.emit(e)
        true
    }

    /** Loads the order [orderId] with its amendable types again and selects it; errors go to [errorFlow]. */
    fun fetchPriceAmendments(orderId: Int) {
        viewModelScope.launch {
            try {
                orderRequestRepository2.setSelectedOrder(orderRequestRepository2.getOrder(orderId))
            } catch (e: Exception) {
                errorFlow.emit(e)
            }
        }
    }

    /** Set when the price breakdown's notice dialog is acknowledged (OrderDetailsAction kind 18). */
    @JvmField
    val isShowing = ObservableBoolean(false)

    // The price screen's switches (FragmentOrderPriceBinding reads them as fields): the total
    // price's commission row, the updated GoGoCoins, the new price breakdown and the collect-payment step.
    @JvmField val enableTotalPriceCommission = ObservableBoolean(false)
    @JvmField val updatedGoCoin = ObservableBoolean(false)
    @JvmField val newPriceBreakdown = ObservableBoolean(false)
    @JvmField val needCollectPayment = ObservableBoolean(false)

    // One-slot signal flows that the order screen's small emitters (EmitIndexOne/Zero, EmitNotifyEventCoroutine,
    // EmitRouteEventCoroutine, EmitTextAndUnitCoroutine, EmitUnitSuspend, FlowEmitter, FragmentReadyJob,
    // UnitFlowEmitter, OrderRequestEmitter, BitmapLoadEmitter) publish on; emit never suspends.
    val indexFlow = MutableSharedFlow<Int>(0, 1, BufferOverflow.DROP_OLDEST)
    val _notifyEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val _routeEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val textEvents = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)
    val unitEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val unitFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val _routeUpdateFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val fragmentReadyEvent = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val orderRequestFlow = MutableSharedFlow<OrderRequest>(0, 1, BufferOverflow.DROP_OLDEST)
    val bitmapFlow = MutableSharedFlow<Bitmap?>(0, 1, BufferOverflow.DROP_OLDEST)
}
