/*
 * Holds the data-binding state for one order request shown as a list item, derived once from the
 * OrderRequest when the item is built. Property initializers and the two init blocks run in source
 * order: most flags and amounts come straight from the order's extra requirements, and the later
 * init block fills in the price shown, the pickup distance and the requirement config. The first
 * init block starts OrderCollectorCoroutine on the main scope, handing it this item and the
 * starting expanded, selected and enabled values. isSubmittable combines the requirement flags
 * with the free-form additionalRequirements map, and eventChannel carries one-off string events to
 * whoever collects them.
 */
package app.order.item

import android.location.Location
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import app.settings.AppConfig
import app.settings.ConfigManager
import app.settings.LanguageManager
import analytics.AnalyticsTracker
import analytics.OrderAnalyticsTracker
import app.util4.MiscUtils
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.models.findCargoInsuranceValueByLevel
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod
import hk.zenrotec.gogodriver.data.order.ImmediacyType
import hk.zenrotec.gogodriver.data.order.MoveDoorToDoorType
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.ReleasableNowReason
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.data.order.Tunnel
import hk.zenrotec.gogodriver.settings.serverconfig.ExtraRequirementConfig
import hk.zenrotec.gogodriver.settings.serverconfig.ExtraRequirementVehicleTypeConfig
import hk.zenrotec.gogodriver.settings.serverconfig.getConfigFromVehicleType
import hk.zenrotec.gogodriver.settings.serverconfig.ExtraRequirementValue
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

open class OrderRequestItemViewModel(
  orderRequest: OrderRequest,
  type: OrderType,
  count: Int,
  index: Int,
  expanded: Boolean,
  selected: Boolean,
  enabled: Boolean,
  private val currentLocation: Location?,
  private val settings: AppConfig,
  private val extraRequirementConfigs: List<ExtraRequirementVehicleTypeConfig>?,
  private val serverConfigConnector2: ServerConfigConnector2,
  val driverRepository2: DriverRepository2,
  private val configManager: ConfigManager,
  val dataAnalyticsConnector: OrderAnalyticsTracker
) : OrderItemViewModel2(orderRequest, type, count, index, expanded, selected, enabled) {

  /**
   * Builds a new item from another item's order and dependencies, passing the source's
   * countVisible, selectable and highlighted as expanded, selected and enabled; the cast throws
   * ClassCastException if the source's order is not an OrderRequest.
   */
  constructor(viewModel: OrderRequestItemViewModel) : this(
    orderRequest = viewModel.orderRequest as OrderRequest,
    type = viewModel.type,
    count = viewModel.count,
    index = viewModel.index,
    expanded = viewModel.countVisible,
    selected = viewModel.selectable,
    enabled = viewModel.highlighted,
    currentLocation = viewModel.currentLocation,
    settings = viewModel.settings,
    extraRequirementConfigs = viewModel.extraRequirementConfigs,
    serverConfigConnector2 = viewModel.serverConfigConnector2,
    driverRepository2 = viewModel.driverRepository2,
    configManager = viewModel.configManager,
    dataAnalyticsConnector = viewModel.dataAnalyticsConnector
  )

  override val title = "BaseOrderItemViewModel"

  /** The main-thread scope the item's jobs run in; ioScope runs them in the background. */
  val scope: CoroutineScope
    get() = uiScope
  val ioScope: CoroutineScope
    get() = backgroundScope

  val progressValue = ObservableFloat()

  val rentHours = ObservableField(orderRequest.rentHours)
  val additionalTime = orderRequest.additionalTime
  val quantity = orderRequest.quantity

  /**
   * Client tips plus company tips, with missing company tips counted as 0; for example 50 + 20
   * gives 70 before formatting.
   */
  val formattedTips = ObservableField(orderRequest.run {
    MiscUtils.formatNumber((tips.amount + (companyTips?.amount ?: 0.0)).toDouble(), 0, 0)
  })
  val tipsVisible = ObservableBoolean(orderRequest.run {
    (tips.amount + (companyTips?.amount ?: 0.0)) > 0.0
  } && type != OrderType.CANCELLED)
  val changed = ObservableBoolean(false)

  /**
   * moveDoorToDoor is a plain string, so it is compared with the lowercased string form of the
   * enum constant.
   */
  val quotationRequired = ObservableBoolean(
    (orderRequest.needQuotation ||
      orderRequest.extraRequirements.moveDoorToDoor == MoveDoorToDoorType.QUOTATION.toString().lowercase()) &&
      type != OrderType.CANCELLED
  )

  val releaseQuotaExceeded = ObservableBoolean(
    orderRequest.releasableNow?.reason == ReleasableNowReason.ORDER_RELEASE_QUOTA_EXCEED
  )

  val customSurchargeEnabled = ObservableBoolean(orderRequest.enableCustomSurchargeIndicator())
  val customSurcharge = ObservableField(orderRequest.customSurcharge)

  val showActions = ObservableBoolean(type != OrderType.CANCELLED)
  val showDetails = ObservableBoolean(type != OrderType.CANCELLED)
  val serviceType = orderRequest.serviceType
  val vehicleType = ObservableField(orderRequest.vehicleType)
  val deliveryHours = ObservableField(orderRequest.deliveryHours)
  /**
   * A null isGuestAllowed counts as false, so invoices then stay hidden whatever the payment
   * method.
   */
  val invoiceAllowed = ObservableBoolean((orderRequest.isB2B == true || orderRequest.paymentMethod != ClientPaymentMethod.CASH) && type != OrderType.CANCELLED && settings.isGuestAllowed == true)
  val priceAllInclusive = ObservableBoolean((orderRequest.isPriceAllInclusive ?: false) && type != OrderType.CANCELLED)
  val distanceToPickup = ObservableField<Float>()
  val immediacyType = ObservableField(orderRequest.immediacyType)

  /**
   * A corporate order always shows bank transfer; otherwise a missing payment method falls back to
   * cash.
   */
  val paymentMethod = ObservableField(if (orderRequest.corporate == true) ClientPaymentMethod.BANK_TRANSFER else orderRequest.paymentMethod ?: ClientPaymentMethod.CASH)
  val paymentMedium = ObservableInt(orderRequest.paymentMedium)
  val optionPlaceholder = ObservableBoolean(false)
  // Whether the order's organization or user has favourited this driver (OrderCollectorCoroutine
  // keeps it up to date).
  val isFavouriteDriver = ObservableBoolean(false)

  val removeNetHalf = ObservableBoolean(orderRequest.extraRequirements.removeNet == RemoveNet.HALF)
  val removeNetFull = ObservableBoolean(orderRequest.extraRequirements.removeNet == RemoveNet.FULL)

  val hasBorrowedCarts = ObservableBoolean((orderRequest.extraRequirements.borrowCarts ?: 0) > 0)
  val requiresHelpers = ObservableBoolean(
    orderRequest.extraRequirements.needCarry == true ||
      orderRequest.extraRequirements.movingGroundFloor == true ||
      orderRequest.extraRequirements.movingUpAndDownStairs == true ||
      orderRequest.extraRequirements.movingUpOrDownStairs == true ||
      orderRequest.extraRequirements.movingMultipleFloors == true ||
      orderRequest.extraRequirements.moveDoorToDoor == MoveDoorToDoorType.QUOTATION.toString().lowercase()
  )
  val needPet = ObservableBoolean(orderRequest.extraRequirements.needPet ?: false)
  val needWaste = ObservableBoolean(orderRequest.extraRequirements.needWaste ?: false)
  val needEnglish = ObservableBoolean(orderRequest.extraRequirements.needEnglish ?: false)
  val needNewCar = ObservableBoolean(orderRequest.extraRequirements.needNewCar ?: false)
  val needPayByReceiver = ObservableBoolean(orderRequest.extraRequirements.needPayByReceiver ?: false)
  val hasAssistants = ObservableBoolean(orderRequest.extraRequirements.assistants != null)
  val needReceipt = ObservableBoolean(orderRequest.extraRequirements.needReceipt ?: false)
  val needExpressService = ObservableBoolean(orderRequest.extraRequirements.needExpressService ?: false)
  val needFreeTradeZoneDelivery = ObservableBoolean(orderRequest.extraRequirements.needFreeTradeZoneDelivery ?: false)
  val needTailgate = ObservableBoolean(orderRequest.extraRequirements.needTailgate ?: false)
  val needRefrigeration = ObservableBoolean(orderRequest.extraRequirements.needRefrigeration ?: false)
  val needCoveredTruck = ObservableBoolean(orderRequest.extraRequirements.needCoveredTruck ?: false)
  val needBoothDeconstruction = ObservableBoolean(orderRequest.extraRequirements.needBoothDeconstruction ?: false)
  val needRoundTrip = ObservableBoolean(orderRequest.extraRequirements.needRoundTrip ?: false)
  val doorToDoorDelivery = ObservableBoolean(orderRequest.extraRequirements.doorToDoorDelivery ?: false)
  val movingGroundFloor = ObservableBoolean(orderRequest.extraRequirements.movingGroundFloor ?: false)
  val hasProxyPayment = ObservableBoolean((orderRequest.extraRequirements.proxyPayment ?: 0) > 0)
  val hasB2bRequirements = ObservableBoolean(orderRequest.b2bCustomRequirements != null)
  val nightHoldingCharge = ObservableBoolean(orderRequest.extraRequirements.nightHoldingCharge ?: false)
  val needDeliveryBox = ObservableBoolean(orderRequest.extraRequirements.needDeliveryBox ?: false)
  val needPremiumService = ObservableBoolean(orderRequest.extraRequirements.needPremiumService ?: false)
  val premiumServiceAmount = ObservableInt(orderRequest.premiumServiceAmount ?: 0)
  /**
   * Looks up the insurance value for the order's level in the server config's cargo insurance
   * table; with no config, no match or no level the amount is 0, and any fraction is dropped by
   * toInt.
   */
  val cargoInsuranceAmount = ObservableInt(
    findCargoInsuranceValueByLevel(
      orderRequest.extraRequirements.cargoInsuranceLevel,
      serverConfigConnector2.take()?.cargoInsurance
    )?.toInt() ?: 0
  )
  /**
   * True only for a set value other than the none and quotation forms; the quotation form is
   * handled by quotationRequired and requiresHelpers instead.
   */
  val moveDoorToDoorNeeded = ObservableBoolean(
    orderRequest.extraRequirements.moveDoorToDoor?.let {
      it != MoveDoorToDoorType.NONE.toString().lowercase() &&
        it != MoveDoorToDoorType.QUOTATION.toString().lowercase() } ?: false)

  val additionalRequirements = ObservableField<Map<String, ExtraRequirementValue?>?>()
  val configOptions = ObservableField<List<ExtraRequirementConfig>>()

  val isLoading = ObservableBoolean(false)
  /**
   * Throws ClassCastException at construction if the config manager is not also a LanguageManager.
   */
  val country = (configManager as LanguageManager).language.locale.country
  val isSubmitting = ObservableBoolean(false)
  val isExpanded = ObservableBoolean(false)
  val orderRequestHolder = ObservableField(orderRequest)
  val iconResId = ObservableInt(R.drawable.ic_add_order)
  /**
   * With no replay and one buffered slot that drops the oldest value, an emit never waits: a slow
   * collector only gets the newest pending event, and a collector that subscribes late misses
   * earlier ones.
   */
  var eventChannel = MutableSharedFlow<String>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * Only the flags listed here decide the first branch; if any is set, the item is submittable
   * unless the order is cancelled.
   */
  fun isSubmittable(): Boolean {
    val showNeedActCount = listOf(
      removeNetHalf,
      removeNetFull,
      hasBorrowedCarts,
      requiresHelpers,
      needPet,
      needWaste,
      needEnglish,
      needNewCar,
      needPayByReceiver,
      hasAssistants,
      needReceipt,
      needExpressService,
      needFreeTradeZoneDelivery,
      needTailgate,
      needRefrigeration,
      needCoveredTruck,
      needBoothDeconstruction,
      hasB2bRequirements,
      needRoundTrip,
      doorToDoorDelivery,
      movingGroundFloor,
      hasProxyPayment,
      nightHoldingCharge,
      needDeliveryBox,
      moveDoorToDoorNeeded
    ).any { it.get() == true }

    return if (showNeedActCount) {
      type != OrderType.CANCELLED
    } else {
      // Without any listed flag, the item is submittable only when some entry in
      // additionalRequirements is truthy; a null map makes the comparison with true false, and an
      // empty map gives false.
      additionalRequirements.get()?.any { requirement ->
        try {
          // the map may hold values of another type, which only fails when read
          requirement.value?.truthy() ?: false
        } catch (ex: ClassCastException) {
          // Records the failure with the tracker's last recorded pair and treats the entry as
          // false, so the any keeps checking the remaining entries instead of failing the whole
          // call; the cast throws if the connector is not an AnalyticsTracker.
          val tracker = dataAnalyticsConnector as AnalyticsTracker
          tracker.trackCrashError(
            "exception" to "ClassCastException_DET-6114",
            "lastFailedJson" to tracker.lastPair
          )
          false
        }
      } == true && type != OrderType.CANCELLED
    }
  }

  init {
    // Because initialization follows source order, at launch routeSummary is not yet assigned and
    // the values set by the later init block are not yet in place, so the collector's first look
    // at them depends on when the scope's dispatcher starts it.
    scope.launch {
      OrderCollectorCoroutine(this@OrderRequestItemViewModel, expanded, selected, enabled, orderRequest).run()
    }
  }

  /**
   * With no client tunnel preference the route falls back to a single entry, the short name id of
   * Tunnel.ANY.
   */
  val routeSummary = ObservableField(WaypointViewWrapper(
    orderRequest.waypoints.map { WsWaypoint(it) },
    orderRequest.tunnelPreference?.clientPreferredTunnels?.map { it.shortNameId }
      ?: listOf(Tunnel.ANY.shortNameId),
    truncateWaypoints = true,
    trafficSaturationLevel = orderRequest.trafficCondition?.saturationLevel
  ))

  init {
    // The shown price starts from the base price (0 if absent) plus the subsidy, then drops
    // premium service and cargo insurance charges for non-cash orders; for example base 300,
    // subsidy 20, a card payment with premium service of 30 outside SG and insurance of 10 gives
    // 300 + 20 - 30 - 10 = 280.
    var progressAmount = orderRequest.basePrice?.amount ?: 0.0
    progressAmount += orderRequest.subsidy.amount
    // The premium deduction also needs the country code not to be SG, so in SG the premium amount
    // stays in the shown price.
    if (orderRequest.extraRequirements.needPremiumService == true &&
      orderRequest.paymentMethod != ClientPaymentMethod.CASH &&
      country != "SG"
    ) {
      progressAmount -= premiumServiceAmount.get()
    }
    // Insurance is deducted whenever a level is set on a non-cash order, even if the lookup gave
    // an amount of 0.
    if (orderRequest.extraRequirements.cargoInsuranceLevel != null &&
      orderRequest.paymentMethod != ClientPaymentMethod.CASH
    ) {
      progressAmount -= cargoInsuranceAmount.get()
    }
    this.progressValue.set(progressAmount.toFloat())

    val originLat = orderRequest.waypoints.firstOrNull()?.lat
    val originLon = orderRequest.waypoints.firstOrNull()?.lon
    // Distance is worked out only for immediate orders with coordinates on the first waypoint and
    // a known current location; Location.distanceTo gives metres.
    if (originLat != null &&
      originLon != null &&
      currentLocation != null &&
      orderRequest.immediacyType == ImmediacyType.IMMEDIATE
    ) {
      distanceToPickup.set(MiscUtils.toLocation(
        originLat, originLon).distanceTo(currentLocation).toFloat()
      )
    } else {
      // -1 marks that no distance is available, as for scheduled orders or when the device
      // location is unknown.
      distanceToPickup.set(-1f)
    }

    // Keeps only the requirement configs for this order's vehicle type; with no configs the list
    // is empty.
    val configList = extraRequirementConfigs?.getConfigFromVehicleType(orderRequest.vehicleType) ?: emptyList()
    configOptions.set(configList)
    // Storing an empty map instead of null means isSubmittable sees no entries rather than a
    // missing map.
    additionalRequirements.set(orderRequest.additionalRequirements ?: emptyMap())
  }

  companion object {
    /**
     * Pending orders are drawn fully opaque and every other status almost transparent at 0.08.
     */
    fun alphaFor(order: BaseOrder): Float {
      return if (order.isStatusPending()) 1.0f else 0.08f
    }
  }

}
