package app.delivery

import hk.zenrotec.gogodriver.R
import analytics.AnalyticsTracker
import analytics.OrderAnalyticsTracker
import analytics.WaypointType
import android.content.Context
import android.os.SystemClock
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import java.util.Date
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import app.order.history.CallbackDispatcher
import app.order.ui.FieldsFilledCondition
import app.settings.AppLocale
import app.util4.TextLoaderKt
import driver.pusher.PusherConnector
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import android.graphics.Bitmap
import hk.zenrotec.gogodriver.data.order.delivery.CompleteOrderRequestData
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderRole
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DeliveryOrderViewModel(
    val deliveryOrderRepository: DeliveryOrderRepository,
    val schedulerProvider: SchedulerProvider,
    val exceptionHandler: ChatErrorHandler,
    val featureFlagManager: FeatureFlagManager,
    imageLoader: TextLoaderKt,
    val currentLanguage: AppLocale,
    val pusher: PusherConnector,
    val dataAnalyticsConnector: OrderAnalyticsTracker
) : DisposableViewModel() {
    /**
     * Starts as empty text rather than null.
     */
    val searchText: MutableStateFlow<CharSequence?> = MutableStateFlow("")
    // Whether the order is picked up (order.isPicked); the details' pick-up/drop-off time texts read it.
    val isPicked: ObservableBoolean = ObservableBoolean(false)
    /**
     * Replay of one with no extra buffer. A new collector gets the latest value at once, and emit
     * never suspends because the older value is dropped.
     */
    val orderEvents: MutableSharedFlow<DeliveryOrder?> = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)
    val statusEvents: MutableSharedFlow<Boolean?> = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)
    val signatureEvents: MutableSharedFlow<Unit> = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * No replay and a one-slot buffer. Events emitted while nothing collects are lost, and a slow
     * collector only sees the newest pending one.
     */
    val refreshEvents: MutableSharedFlow<Boolean?> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    val navigateEvents: MutableSharedFlow<Boolean?> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    // The phone numbers to dial (DeliveryOrderDetailsCollector kinds 5 and 6): the pickup
    // contact's (callPickupContact) and the drop-off's (callDropOffContact).
    val detailsEvents: MutableSharedFlow<String> = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)
    val contactEvents: MutableSharedFlow<String> = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)
    // The numbers to message on WhatsApp, each opening the WhatsApp popup: the order contact's
    // (callOrderContact; WhatsappMessageCollector) and the shipper's (callShipper;
    // ShowWhatsappDialogCoroutine).
    val whatsappMessageEvents: MutableSharedFlow<String> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    val whatsappNumberFlow: MutableSharedFlow<String> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    // The confirm-delivery screen (which shares this view model) and the details screen: the
    // signature drawn for it (emitBitmap; replayed, since that screen collects only while resumed
    // and the pad closes first) and its completion request (CompleteOrderSender), which the
    // details screen sends (DeliveryOrderDetailsCollector kind 2).
    val orderFlow: MutableSharedFlow<Bitmap?> = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)
    val completeOrders: MutableSharedFlow<CompleteOrderRequestData> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    val epodEvents: MutableSharedFlow<Boolean?> = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)
    val messageEvents: MutableSharedFlow<Boolean?> = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)
    // The order's progress on the details screen (OrderStatusCollector follows the selected order;
    // the arrive, signature, drop-off code and complete jobs move it on): a request running,
    // the pickup confirmed, a signature or photo required, the drop-off done, the sort changed
    // (a returned order), and busy while a needed drop-off code is missing.
    val loading = ObservableBoolean(false)
    val pickupConfirmed = ObservableBoolean(false)
    val signatureRequired = ObservableBoolean(false)
    val photoRequired = ObservableBoolean(false)
    val dropOffChanged = ObservableBoolean(false)
    val sortChanged = ObservableBoolean(false)
    val busy = ObservableBoolean(false)
    // The order needs a drop-off code (paused), and one is stored or validated (initialized).
    var paused = false
    var initialized = false
    // A refresh of the order is running; a pusher status update then does not close the screen.
    var refreshing = false
    val titleResId = ObservableInt()
    // The order moved on elsewhere (close the screen), was picked up, or needs its photo.
    val closeEvents: MutableSharedFlow<Unit> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    val pickupEvents: MutableSharedFlow<Unit> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    val photoEvents: MutableSharedFlow<DeliveryOrder?> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    // A signature submit succeeded (true) or failed (false); the completed order to show.
    val errorEvents: MutableSharedFlow<Boolean> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    val navigationEvents: MutableSharedFlow<DeliveryOrder> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    // When this view model was built, in uptime milliseconds (the arrive event's duration).
    val startTimeMillis: Long = SystemClock.uptimeMillis()
    val dataAnalytics: AnalyticsTracker
        get() = dataAnalyticsConnector as AnalyticsTracker
    // The details tab the driver selected (CallbackDispatcher's tab callback emits it).
    val waypointTabFlow: MutableSharedFlow<Int> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    val pickupTime: ObservableField<Date> = ObservableField()
    val requestTime: ObservableField<Date> = ObservableField()
    // The pick-up and drop-off zones (the waypoints' localized zone names) the details show.
    val pickUpRegion: ObservableField<String> = ObservableField()
    val shipperAddress: ObservableField<CharSequence> = ObservableField()
    val shipperContact: ObservableField<CharSequence> = ObservableField()
    val shipperPhone: ObservableField<String> = ObservableField()
    val shipperArrivalTime: ObservableField<Date> = ObservableField()
    // The pickup waypoint's icon (done once the order is picked up), set by updateStatusIcons.
    val pickUpIcon: ObservableField<Int> = ObservableField()
    val dropOffTime: ObservableField<Date> = ObservableField()
    val dropOffRegion: ObservableField<String> = ObservableField()
    val contactAddress: ObservableField<CharSequence> = ObservableField()
    val contactNameAndPhone: ObservableField<CharSequence> = ObservableField()
    val contactPhone: ObservableField<String> = ObservableField()
    // The drop-off waypoint's icon, which follows the order's status (updateStatusIcons).
    val dropOffIcon: ObservableField<Int> = ObservableField()
    val contactArrivalTime: ObservableField<Date> = ObservableField()
    val isPickedUp: ObservableBoolean = ObservableBoolean(false)
    // The fee rows, filled by updatePriceDisplay: which side pays (a string resource), its icon,
    // the driver's earnings, the GOGOX-paid part and whether that part shows, and whether the
    // order is paid in cash.
    val paymentMethodType: ObservableInt = ObservableInt()
    val paymentMethodTypeIcon: ObservableField<Int> = ObservableField()
    val totalFeeText: ObservableField<String> = ObservableField()
    val payByGOGOXFeeText: ObservableField<String> = ObservableField()
    val isPayByGOGOXVisible: ObservableBoolean = ObservableBoolean()
    val isCashPaymentMethodVisible: ObservableBoolean = ObservableBoolean()
    // True for a returned order (drop-off contact filled from the shipper); the drop-off time's colour follows it.
    val orderReturned: ObservableBoolean = ObservableBoolean(false)
    val organizationName: ObservableField<CharSequence> = ObservableField()
    val remark: ObservableField<CharSequence> = ObservableField()
    val merchantOrderNumber: ObservableField<CharSequence> = ObservableField()
    val image: ObservableField<CharSequence> = ObservableField()
    val signatureValue: ObservableField<CharSequence> = ObservableField()
    val signatureMatches: ObservableField<Boolean> = ObservableField()
    val isHelpBuy: ObservableBoolean = ObservableBoolean()
    val dimensionsText: ObservableField<CharSequence> = ObservableField()
    val signatureVisible: ObservableField<Boolean> = ObservableField()
    val merchantOrderLabel: ObservableField<Unit> = ObservableField()
    val organizationLabel: ObservableField<Unit> = ObservableField()
    val isEpodVisible: ObservableBoolean = ObservableBoolean()
    val textAppearance: ObservableInt = ObservableInt(R.string.collect_payment_route_tag)
    val shipperVisible: ObservableField<Unit> = ObservableField()
    val instantDeliveryFlag: ObservableField<Boolean> = ObservableField()
    val primaryResourceProvider: ResourceProvider = ResourceProvider(0)
    val secondaryResourceProvider: ResourceProvider = ResourceProvider(1)
    val fieldsFilled: FieldsFilledCondition
    val dialogEvents: MutableSharedFlow<CharSequence?> = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * Not replayed, so a toast emitted while nothing collects is lost.
     */
    val toastEvents: MutableSharedFlow<CharSequence?> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    val isButtonEnabled: ObservableBoolean = ObservableBoolean()
    val isEpodEnabled: ObservableBoolean = ObservableBoolean()
    val statusText: ObservableField<CharSequence> = ObservableField()
    val referenceText: ObservableField<CharSequence> = ObservableField()
    val isCallEnabled: ObservableBoolean = ObservableBoolean(false)
    val signature: ObservableField<CharSequence> = ObservableField()
    val epodPhoto: ObservableField<CharSequence> = ObservableField()
    val orderAdapter: CallbackDispatcher
    /**
     * Set only by bindOrder. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currentOrder: DeliveryOrder
    /**
     * Initializers and init blocks run in source order. The four observables are declared above,
     * so they already exist here; declared below, they would still be null when this block runs.
     */
    init {
        val fields = arrayOf<Observable>(organizationName, remark, isHelpBuy, merchantOrderNumber)
        fieldsFilled = FieldsFilledCondition(this, fields, 1)
        val dispatcher = CallbackDispatcher(this, 21)
        orderAdapter = dispatcher
    }

    fun bindOrder(order: DeliveryOrder) {
        currentOrder = order
        isPicked.set(order.isPicked)
        // These launches run in viewModelScope and are cancelled when the view model is cleared.
        // Their progress is not ordered against the fields set below.
        viewModelScope.launch { updateEpodRequired(order) }
        signature.set(order.signature)
        epodPhoto.set(order.epodPhoto)
        val helpBuyType = order.helpBuyType
        // Any non-null help-buy type counts, whatever its value.
        isHelpBuy.set(helpBuyType != null)
        // The extra emit happens only for help-buy orders whose isStatusPending is true; a null
        // counts as false.
        if (isHelpBuy.get() == true && (order.isStatusPending() == true)) {
            viewModelScope.launch { emitFlagState() }
        }
        viewModelScope.launch { emitSearchText(order) }
        viewModelScope.launch { emitOrder(order) }
        if (order.isInstantDelivery) {
            pickupTime.set(order.requestTime)
        } else {
            pickupTime.set(order.pickupTime)
        }
        instantDeliveryFlag.set(order.isInstantDelivery)
        pickUpRegion.set(order.shipper.localizedName)
        // Details are prefixed only when they are non-empty and the status is active. Null details
        // count as length 0. For example, details "Unit 3" and address "Main Road" give "Unit 3,
        // Main Road".
        if (order.shipper.details?.length ?: 0 > 0 && order.status.isActive) {
            shipperAddress.set("${order.shipper.details}, ${order.shipper.address}")
        } else {
            shipperAddress.set(order.shipper.address)
        }
        shipperContact.set("${order.shipper.name} (${order.shipper.phoneNumber})")
        shipperPhone.set(order.shipper.phoneNumber)
        shipperArrivalTime.set(order.shipper.arrivalTime)
        requestTime.set(order.requestTime)
        dropOffTime.set(order.dropOffAt)
        // A returned order fills every drop-off contact field from the shipper instead of the
        // recipient, clears isPickedUp and sets orderReturned.
        if (order.status != DeliveryOrderStatus.RETURNED) {
            isPickedUp.set(true)
            orderReturned.set(false)
            dropOffRegion.set(order.recipient.localizedName)
            if (order.recipient.details?.length ?: 0 > 0 && order.status.isActive) {
                contactAddress.set("${order.recipient.details}, ${order.recipient.address}")
            } else {
                contactAddress.set(order.recipient.address)
            }
            contactNameAndPhone.set("${order.recipient.name} (${order.recipient.phoneNumber})")
            contactPhone.set(order.recipient.phoneNumber)
            contactArrivalTime.set(order.recipient.arrivalTime)
        } else {
            isPickedUp.set(false)
            orderReturned.set(true)
            dropOffRegion.set(order.shipper.localizedName)
            if (order.shipper.details?.length ?: 0 > 0 && order.status.isActive) {
                contactAddress.set("${order.shipper.details}, ${order.shipper.address}")
            } else {
                contactAddress.set(order.shipper.address)
            }
            contactNameAndPhone.set("${order.shipper.name} (${order.shipper.phoneNumber})")
            contactPhone.set(order.shipper.phoneNumber)
            contactArrivalTime.set(order.shipper.arrivalTime)
        }
        organizationName.set(order.organizationName)
        remark.set(order.remark)
        merchantOrderNumber.set(order.merchantOrderNumber)
        image.set(order.image)
        val dimension = order.dimensionText
        val info = order.info
        // Joined with a comma, e.g. dimension "30x20x10" and info "2kg" give "30x20x10, 2kg".
        dimensionsText.set("$dimension, $info")
        viewModelScope.launch { updatePriceDisplay(order) }
        // Reads the repository's selected order, not the order just bound, so the icons follow
        // that selection.
        updateStatusIcons()
    }

    /** Shows the waypoint tab [tab] (0 details, 1 pickup map, 2 drop-off map): the activity collects waypointTabFlow. */
    fun selectWaypointTab(tab: Int) {
        viewModelScope.launch(block = EmitWaypointTab(this, tab, null))
    }

    fun updateSignatureState(newSignature: String?) {
        // True only when the new value equals the stored signature. Two nulls also compare equal.
        signatureMatches.set(newSignature == signature.get())
        signatureValue.set(newSignature)
        signatureVisible.set(true)
    }

    fun updateStatusIcons() {
        val defaultIcon = R.drawable.ic_drop_off_pending
        val selectedIcon = R.drawable.ic_drop_off_pending_instant
        val normalIcon = R.drawable.ic_pick_up_normal
        val completedInstantIcon = R.drawable.ic_pick_up_completed_instant
        val completedNormalIcon = R.drawable.ic_pick_up_completed
        // A selected value that is null or not a DeliveryOrder counts as no order and reaches the
        // final non-instant branch.
        val order = deliveryOrderRepository.selectedOrder.value as? DeliveryOrder
        // Checks run in this order and each matching branch returns, so a status sets the icons
        // once. A returned order gets the same background whether instant or not.
        if (order != null && order.status == DeliveryOrderStatus.RETURNED) {
            if (order.isInstantDelivery) {
                pickUpIcon.set(completedInstantIcon)
            } else {
                pickUpIcon.set(completedNormalIcon)
            }
            dropOffIcon.set(R.drawable.ic_drop_off_returned)
            return
        }
        if (order != null && order.status == DeliveryOrderStatus.PENDING) {
            if (order.isInstantDelivery) {
                pickUpIcon.set(R.drawable.ic_pick_up_pending_instant)
                dropOffIcon.set(selectedIcon)
            } else {
                pickUpIcon.set(R.drawable.ic_pick_up_pending)
                dropOffIcon.set(defaultIcon)
            }
            return
        }
        if (order != null && order.status == DeliveryOrderStatus.COMPLETED) {
            if (order.isInstantDelivery) {
                pickUpIcon.set(completedInstantIcon)
                dropOffIcon.set(R.drawable.ic_drop_off_completed_instant)
            } else {
                pickUpIcon.set(completedNormalIcon)
                dropOffIcon.set(R.drawable.ic_drop_off_completed)
            }
            return
        }
        if (order != null && (order.status == DeliveryOrderStatus.PICKED_UP || order.status == DeliveryOrderStatus.DELIVERED)) {
            if (order.isInstantDelivery) {
                pickUpIcon.set(completedInstantIcon)
                dropOffIcon.set(R.drawable.ic_drop_off_in_progress_instant)
            } else {
                pickUpIcon.set(completedNormalIcon)
                dropOffIcon.set(R.drawable.ic_drop_off_in_progress)
            }
        } else {
            if (order?.isInstantDelivery == true) {
                pickUpIcon.set(R.drawable.ic_pick_up_instant)
                dropOffIcon.set(selectedIcon)
            } else {
                pickUpIcon.set(normalIcon)
                dropOffIcon.set(defaultIcon)
            }
        }
    }

    fun getStatusText(context: Context): String {
        val order = deliveryOrderRepository.selectedOrder.value as? DeliveryOrder
        // Returns the price range label, or an empty string when no DeliveryOrder is selected.
        return order?.priceRangeLabel(context) ?: ""
    }

    fun callDropOffContact() {
        val selectedOrder = deliveryOrderRepository.selectedOrder.value as? DeliveryOrder
        // For returned orders the call goes to the shipper's number, otherwise to the drop-off
        // contact.
        if (selectedOrder?.status == DeliveryOrderStatus.RETURNED) {
            // With no phone stored nothing is emitted, but the call is still tracked below.
            shipperPhone.get()?.let { phone ->
                viewModelScope.launch { StatusTextEmitter(this@DeliveryOrderViewModel, phone).emit() }
            }
        } else {
            contactPhone.get()?.let { phone ->
                viewModelScope.launch { PendingTextEmitter(this@DeliveryOrderViewModel, phone).emit() }
            }
        }
        dataAnalyticsConnector.trackCallClient(WaypointType.DROPOFF)
    }

    fun callOrderContact() {
        val selectedOrder = deliveryOrderRepository.selectedOrder.value as? DeliveryOrder
        if (selectedOrder?.status == DeliveryOrderStatus.RETURNED) {
            shipperPhone.get()?.let { phone ->
                viewModelScope.launch { ReferenceTextEmitter(this@DeliveryOrderViewModel, phone).emit() }
            }
        } else {
            contactPhone.get()?.let { phone ->
                viewModelScope.launch { ErrorTextEmitter(this@DeliveryOrderViewModel, phone).emit() }
            }
        }
        // Tracked with false here and true in callShipper. Skipped when there is no order or id.
        selectedOrder?.id?.let { orderId ->
            (dataAnalyticsConnector as AnalyticsTracker).trackMessageSent(orderId, false)
        }
    }

    fun callPickupContact() {
        shipperPhone.get()?.let { phone ->
            viewModelScope.launch { pickupPhoneEmitter(this@DeliveryOrderViewModel, phone) }
        }
        // Tracked even when no shipper phone is stored.
        dataAnalyticsConnector.trackCallClient(WaypointType.PICKUP)
    }

    /** Checks a typed or scanned drop-off code with the server (DropOffCodeValidator's steps). */
    suspend fun validateDropOffCode(code: String) {
        DropOffCodeValidator(this, code)
    }

    fun callShipper() {
        shipperPhone.get()?.let { phone ->
            viewModelScope.launch { emitTextValue(phone) }
        }
        // This cast throws if the selected value is non-null but not a DeliveryOrder, unlike the
        // as? lookups above.
        val selectedOrder = deliveryOrderRepository.selectedOrder.value as DeliveryOrder?
        selectedOrder?.id?.let { orderId ->
            (dataAnalyticsConnector as AnalyticsTracker).trackMessageSent(orderId, true)
        }
    }

    /**
     * The help-buy approval flag: emitFlagState sends its current value on [flagEvents] when a
     * pending help-buy order is bound (replayed to a later collector). Nothing sets it yet.
     */
    val flagState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val flagEvents: MutableSharedFlow<Boolean> = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)

    /**
     * Example: "AB12345" becomes "***345". An id shorter than three characters is kept whole after
     * the stars.
     */
    companion object {
        // Pending orders only show the last three characters of their id.
        fun maskedDisplayedId(order: DeliveryOrder): String =
            if (order.status == DeliveryOrderStatus.PENDING) {
                "***${order.displayedId.takeLast(3)}"
            } else {
                // Every other status shows the full id.
                order.displayedId
            }
    }

    /** A waypoint's address as the details screen shows it: "details, address", or the address alone without details. */
    fun orderAddress(role: DeliveryOrderRole): String =
        if (!role.details.isNullOrEmpty()) "${role.details}, ${role.address}" else role.address

    // The map's "pay by platform" row: its text and icon, fixed resource ids
    // (FragmentDeliveryOrderMapBinding reads them as fields).
    @JvmField val payByGoGoXText = delivery.ResourceIdField(R.string.pay_by_gogox)
    @JvmField val payByGoGoXIcon = delivery.ResourceIdField(R.drawable.ic_pay_by_gogox)
    // The time-and-place lines of the pickup and drop-off rows, the wallet and cash fee texts
    // and the wallet row's visibility (the flagged-surcharge layouts).
    val pickUpTimeLocation: ObservableField<String> = ObservableField()
    val dropOffTimeLocation: ObservableField<String> = ObservableField()
    val walletFeeText: ObservableField<String> = ObservableField()
    val cashFeeText: ObservableField<String> = ObservableField()
    val isWalletPaymentMethodVisible: ObservableBoolean = ObservableBoolean()
    // The full-screen image of the details activity: its url, its white backing, and whether it shows.
    @JvmField val largeImage: ObservableField<String> = ObservableField()
    @JvmField val largeImageNeedWhiteBg: ObservableField<Boolean> = ObservableField()
    @JvmField val showLargeImage: ObservableField<Boolean> = ObservableField(false)

    // Whether the selected order is still pending (PendingStatusEmitter), the text of the order
    // search (emitStringSuspend) and the scan button's bare signal (SubmitStateEmitter).
    val pendingStatus: MutableSharedFlow<Boolean> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    val textFlow: MutableSharedFlow<String> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    val scanEvents: MutableSharedFlow<Unit> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
}
