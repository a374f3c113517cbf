/*
 * Models one order request: a generated Moshi adapter reads it from server JSON, and ORMLite
 * stores it as a database row, with custom persisters turning prices, enums and requirement maps
 * into columns. Besides its fields, it gives derived values for display and payment: the price,
 * the waypoint route text, the payment medium and localized vehicle and service names. It also
 * provides equality and hashing over most fields, the status checks it overrides from BaseOrder,
 * and a copy that swaps in a new status. That copy passes the same field objects, such as the
 * waypoint collection and Price values, to the new request rather than duplicating them. The
 * companion's label lookups need an Android Context to resolve string resources.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.content.Context

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Price
import hk.zenrotec.gogodriver.data.persisters.ClientPaymentMethodPersister
import hk.zenrotec.gogodriver.data.persisters.ImmediacyTypePersister
import hk.zenrotec.gogodriver.data.persisters.OrderStatusTypePersister
import hk.zenrotec.gogodriver.data.persisters.PricePersister
import hk.zenrotec.gogodriver.data.persisters.ReleasableNowPersister
import hk.zenrotec.gogodriver.data.persisters.StringERVMapPersister
import hk.zenrotec.gogodriver.data.persisters.TunnelPreferencePersister
import hk.zenrotec.gogodriver.settings.serverconfig.ExtraRequirementValue

import java.util.Date

@JsonClass(generateAdapter = true)
open class OrderRequest(
  @DatabaseField(columnName = "idText", id = true) override var id: Int = 0,
  @DatabaseField(columnName = "uuid") override val uuid: String,
  @Json(name = "nid") @DatabaseField(columnName = "nid") var nid: String,
  @Json(name = "created_at") @DatabaseField(columnName = "created_at") var createdAt: Date,
  @Json(name = "updated_at") @DatabaseField(columnName = "updated_at") var updatedAt: Date,
  @Json(name = "pickup_time") @DatabaseField(columnName = "pickup_time") override var pickupTime: Date,
  @Json(name = "total_price") @DatabaseField(columnName = "total_price", persisterClass = PricePersister::class) var basePrice: Price?,
  @Json(name = "need_quotation") @DatabaseField(columnName = "need_quotation") var needQuotation: Boolean,
  @DatabaseField(columnName = "tips", persisterClass = PricePersister::class) var tips: Price,
  @Json(name = "company_tips") @DatabaseField(columnName = "company_tips", persisterClass = PricePersister::class) var companyTips: Price?,
  @DatabaseField(columnName = "subsidy", persisterClass = PricePersister::class) var subsidy: Price,
  @Json(name = "delivery_hours") @DatabaseField(columnName = "delivery_hours") var deliveryHours: Double?,
  @Json(name = "go_go_coins") @DatabaseField(columnName = "go_go_coins") var goGoCoins: Double,
  @Json(name = "gst_fee_amount") @DatabaseField(columnName = "gst_fee_amount") var gstFeeAmount: Double?,
  @Json(name = "driver_total_fee") @DatabaseField(columnName = "driver_total_fee") var driverTotalFee: Double,
  @ForeignCollectionField(columnName = "waypoints", eager = true) var waypoints: Collection<Waypoint>,
  @DatabaseField(columnName = "status", persisterClass = OrderStatusTypePersister::class) var status: OrderStatus = OrderStatus.PENDING,
  @Json(name = "immediacy_type") @DatabaseField(columnName = "immediacy_type", persisterClass = ImmediacyTypePersister::class) var immediacyType: ImmediacyType = ImmediacyType.IMMEDIATE,
  @Json(name = "extra_requirements") @DatabaseField(columnName = "extra_requirements", foreign = true, foreignAutoRefresh = true) var extraRequirements: ExtraRequirement,
  @Json(name = "b2b_custom_requirements") @DatabaseField(columnName = "b2b_custom_requirements", persisterClass = StringERVMapPersister::class) var b2bCustomRequirements: Map<String, ExtraRequirementValue?>? = null,
  @Json(name = "rent_hours") @DatabaseField(columnName = "rent_hours") var rentHours: Double?,
  @Json(name = "additionalTime") @DatabaseField(columnName = "additional_time") var additionalTime: Double?,
  @Json(name = "quantity") @DatabaseField(columnName = "quantity") var quantity: Double?,
  @Json(name = "title_prefix") @DatabaseField(columnName = "title_prefix") var titlePrefix: String?,
  @Json(name = "cancel_reason") @DatabaseField(columnName = "cancel_reason_data", foreign = true, foreignAutoRefresh = true) var cancelReason: Reason?,
  @Json(name = "releasable_now") @DatabaseField(columnName = "releasable_now", persisterClass = ReleasableNowPersister::class) var releasableNow: ReleasableNow?,
  @Json(name = "tunnel_preferences") @DatabaseField(columnName = "tunnel", persisterClass = TunnelPreferencePersister::class) var tunnelPreference: TunnelPreference?,
  @Json(name = "passenger_count") @DatabaseField(columnName = "passenger_count") var passengerCount: Int?,
  @Json(name = "payment_method") @DatabaseField(columnName = "client_payment_method", persisterClass = ClientPaymentMethodPersister::class) var paymentMethod: ClientPaymentMethod?,
  @Json(name = "monthly") @DatabaseField(columnName = "monthly") var monthly: Boolean,
  @Json(name = "is_corporate_order") @DatabaseField(columnName = "corporate") var corporate: Boolean?,
  @Json(name = "is_b2b") @DatabaseField(columnName = "is_b2b") var isB2B: Boolean?,
  @Json(name = "organization_id") @DatabaseField(columnName = "organization_id") var organizationId: Int?,
  @Json(name = "user_id") @DatabaseField(columnName = "user_id") var userId: Int?,
  @Json(name = "organization_name") @DatabaseField(columnName = "organization_name") var organizationName: String?,
  @Json(name = "service_type") @DatabaseField(columnName = "service_type") var serviceType: ServiceType?,
  @Json(name = "vehicle_type") @DatabaseField(columnName = "vehicle_type") var vehicleType: VehicleType,
  @Json(name = "is_price_all_inclusive") @DatabaseField(columnName = "is_price_all_inclusive")  var isPriceAllInclusive: Boolean?,
  @Json(name = "os_platform") @DatabaseField(columnName = "os_platform") var osPlatform: String?,
  @Json(name = "additional_requirements")
  @DatabaseField(columnName = "additional_requirements", persisterClass = StringERVMapPersister::class)
  var additionalRequirements: Map<String, ExtraRequirementValue?>? = null,
  @Json(name = "traffic_conditions") var trafficCondition: TrafficCondition?,
  @Json(name = "premium_service_amount") @DatabaseField(columnName = "premium_service_amount") var premiumServiceAmount: Int?,
  @Json(name = "custom_surcharge") var customSurcharge: CustomSurcharge?,
  @Json(name = "need_epod") val needEpod: Boolean?,
  @Json(name = "need_drop_off_code_verification") val needDropOffCode: Boolean?,
  @Json(name = "oa_order") val isOaOrder :Boolean?
) : BaseOrder  {
  // True only when customSurcharge exists and its indicator is exactly true; a missing surcharge
  // or a null indicator both give false.
  fun enableCustomSurchargeIndicator() = customSurcharge?.indicator == true

  // Compares field by field and returns false at the first difference. gstFeeAmount,
  // driverTotalFee, userId, organizationName, trafficCondition, premiumServiceAmount,
  // customSurcharge, needEpod, needDropOffCode and isOaOrder are not compared, so two requests
  // differing only in those are equal.
  override fun equals(other: Any?) = when {
    // The same instance short-circuits before any field is read.
    this === other -> true
    other is OrderRequest -> when {
      this.id != other.id -> false
      this.uuid != other.uuid -> false
      this.nid != other.nid -> false
      this.createdAt != other.createdAt -> false
      this.updatedAt != other.updatedAt -> false
      this.pickupTime != other.pickupTime -> false
      // The Price fields here and below rely on Price's own equals.
      this.basePrice != other.basePrice -> false
      this.needQuotation != other.needQuotation -> false
      this.tips != other.tips -> false
      this.companyTips != other.companyTips -> false
      this.subsidy != other.subsidy -> false
      this.deliveryHours != other.deliveryHours -> false
      this.goGoCoins != other.goGoCoins -> false
      // The waypoint collections are compared with the collection's own equals, so the outcome
      // depends on the collection type supplied, not only on the waypoints inside it.
      this.waypoints != other.waypoints -> false
      this.status != other.status -> false
      this.immediacyType != other.immediacyType -> false
      this.extraRequirements != other.extraRequirements -> false
      this.b2bCustomRequirements != other.b2bCustomRequirements -> false
      this.rentHours != other.rentHours -> false
      this.additionalTime != other.additionalTime -> false
      this.quantity != other.quantity -> false
      this.titlePrefix != other.titlePrefix -> false
      this.cancelReason != other.cancelReason -> false
      this.releasableNow != other.releasableNow -> false
      this.tunnelPreference != other.tunnelPreference -> false
      this.passengerCount != other.passengerCount -> false
      this.paymentMethod != other.paymentMethod -> false
      this.monthly != other.monthly -> false
      this.corporate != other.corporate -> false
      this.isB2B != other.isB2B -> false
      this.organizationId != other.organizationId -> false
      this.serviceType != other.serviceType -> false
      this.vehicleType != other.vehicleType -> false
      this.isPriceAllInclusive != other.isPriceAllInclusive -> false
      this.osPlatform != other.osPlatform -> false
      this.additionalRequirements != other.additionalRequirements -> false
      else -> true
    }
    else -> false
  }

  // 2 for non-cash payment; for cash, 0 when a subsidy or company tips apply, otherwise 1
  val paymentMedium: Int
    get() = if (this.paymentMethod != ClientPaymentMethod.CASH) 2
    else if (this.subsidy.amount > 0 || (this.companyTips?.amount ?: 0.0) > 0) 0
    else 1

  // A missing basePrice reads as 0.0, so callers of priceValue never see null.
  override val priceValue get() = basePrice?.amount ?: 0.0

  // Joins the waypoints' localized names in the collection's iteration order. For waypoints named
  // A, B and C the result is "A > B > C", and an empty collection gives an empty string.
  fun getWaypointString() = waypoints.joinToString(separator = " > ", transform = { it.getLocalizedName() })

  // Reads a missing need_drop_off_code_verification value as false, so callers need no null check.
  val needDropOffCodeOrFalse: Boolean
    get() = needDropOffCode ?: false

  // The nid string, not the numeric database id, is what is shown as the order's id.
  override val displayedId get() = nid

  // The order type is the immediacy type's toString, so it follows whatever string form that enum
  // gives.
  override val orderType get() = immediacyType.toString()

  // Delegates to the companion lookup with this request's vehicleType, which is never null here.
  fun getVehicleTypeString(context: Context) = getVehicleTypeString(context, vehicleType)

  // Folds fields together with the usual multiplier of 31, and null fields contribute 0. nid is
  // left out even though equals compares it. Every hashed field is also compared by equals, so
  // equal requests always hash alike. Any field added here must also be compared in equals to keep
  // that true.
  override fun hashCode(): Int {
    // Starts from id itself; for id 7, the next step gives 31 * 7 + uuid.hashCode().
    var result = id
    result = 31 * result + uuid.hashCode()
    result = 31 * result + createdAt.hashCode()
    result = 31 * result + updatedAt.hashCode()
    result = 31 * result + pickupTime.hashCode()
    result = 31 * result + (basePrice?.hashCode() ?: 0)
    result = 31 * result + needQuotation.hashCode()
    result = 31 * result + tips.hashCode()
    result = 31 * result + (companyTips?.hashCode() ?: 0)
    result = 31 * result + subsidy.hashCode()
    result = 31 * result + (deliveryHours?.hashCode() ?: 0)
    result = 31 * result + goGoCoins.hashCode()
    result = 31 * result + waypoints.hashCode()
    result = 31 * result + status.hashCode()
    result = 31 * result + immediacyType.hashCode()
    result = 31 * result + extraRequirements.hashCode()
    result = 31 * result + (b2bCustomRequirements?.hashCode() ?: 0)
    result = 31 * result + (rentHours?.hashCode() ?: 0)
    result = 31 * result + (additionalTime?.hashCode() ?: 0)
    result = 31 * result + (quantity?.hashCode() ?: 0)
    result = 31 * result + (titlePrefix?.hashCode() ?: 0)
    result = 31 * result + (cancelReason?.hashCode() ?: 0)
    result = 31 * result + (releasableNow?.hashCode() ?: 0)
    result = 31 * result + (tunnelPreference?.hashCode() ?: 0)
    // passengerCount is an Int, so its value is used directly, with null becoming 0.
    result = 31 * result + (passengerCount ?: 0)
    result = 31 * result + (paymentMethod?.hashCode() ?: 0)
    result = 31 * result + monthly.hashCode()
    result = 31 * result + (corporate?.hashCode() ?: 0)
    result = 31 * result + (isB2B?.hashCode() ?: 0)
    result = 31 * result + (organizationId?.hashCode() ?: 0)
    result = 31 * result + (serviceType?.hashCode() ?: 0)
    result = 31 * result + vehicleType.hashCode()
    // isPriceAllInclusive and osPlatform are nullable, but Kotlin's hashCode on a nullable
    // receiver returns 0 for null, so no elvis is needed.
    result = 31 * result + isPriceAllInclusive.hashCode()
    result = 31 * result + osPlatform.hashCode()
    result = 31 * result + (additionalRequirements?.hashCode() ?: 0)
    return result
  }

  // Lists most fields, including organizationName. nid, gstFeeAmount, driverTotalFee, userId,
  // trafficCondition, premiumServiceAmount, customSurcharge, needEpod, needDropOffCode and
  // isOaOrder are not printed.
  override fun toString(): String {
    return "OrderRequest(id=$id, uuid='$uuid', createdAt=$createdAt, updatedAt=$updatedAt, " +
      "pickupTime=$pickupTime, basePrice=$basePrice, needQuotation=$needQuotation, tips=$tips, " +
      "companyTips=$companyTips, subsidy=$subsidy, deliveryHours=$deliveryHours, goGoCoins=$goGoCoins, " +
      "waypoints=$waypoints, status=$status, immediacyType=$immediacyType, " +
      "extraRequirements=$extraRequirements, b2bCustomRequirements=$b2bCustomRequirements, " +
      "rentHours=$rentHours, additionalTime=$additionalTime, quantity=$quantity, titlePrefix=$titlePrefix, " +
      "cancelReason=$cancelReason, releasableNow=$releasableNow, tunnelPreference=$tunnelPreference, " +
      "passengerCount=$passengerCount, paymentMethod=$paymentMethod, monthly=$monthly, corporate=$corporate, " +
      "isB2B=$isB2B, organizationId=$organizationId, organizationName=$organizationName, " +
      "serviceType=$serviceType, vehicleType=$vehicleType, isPriceAllInclusive=$isPriceAllInclusive, " +
      "osPlatform=$osPlatform, additionalRequirements=$additionalRequirements)"
  }

  // Lookups that need no instance, so code holding only a type value can label it.
  companion object {
    /** A waypoint as getWaypointString shows it: its localized name. */
    @JvmStatic
    fun mapWaypoint(waypoint: Waypoint): String = waypoint.getLocalizedName()

    /**
     * Only DELIVERY and TRANSPORT have labels; null and every other service type give an empty
     * string.
     */
    fun getServiceTypeString(context: Context, serviceType: ServiceType?) = when (serviceType) {
      ServiceType.DELIVERY -> context.getString(R.string.server_config_service_type_delivery)
      ServiceType.TRANSPORT -> context.getString(R.string.server_config_service_type_transport)
      else -> ""
    }

    /**
     * The when covers every VehicleType plus null with no else branch. Adding an enum constant
     * therefore stops this from compiling until the constant is mapped here and in the abbreviated
     * lookup. VAN12, UNKNOWN, BIKER, WALKER and null give an empty string.
     */
    fun getVehicleTypeString(context: Context, vehicleType: VehicleType?) = when (vehicleType) {
      VehicleType.MOTORCYCLE -> context.getString(R.string.vehicle_type_motorcycle)
      VehicleType.VAN -> context.getString(R.string.vehicle_type_van)
      VehicleType.VAN12 -> ""
      VehicleType.SEDAN -> context.getString(R.string.vehicle_type_sedan)
      VehicleType.LORRY10 -> context.getString(R.string.vehicle_type_ton10)
      VehicleType.LORRY14 -> context.getString(R.string.vehicle_type_ton14)
      VehicleType.LORRY24 -> context.getString(R.string.vehicle_type_ton24)
      VehicleType.LORRY26 -> context.getString(R.string.vehicle_type_ton26)
      VehicleType.MUDOU9 -> context.getString(R.string.vehicle_type_k5)
      // MUDOU uses the same resource as TON5, so both show the same text.
      VehicleType.MUDOU -> context.getString(R.string.vehicle_type_ton5)
      VehicleType.MTRUCK -> context.getString(R.string.vehicle_type_mtruck)
      VehicleType.STRUCK -> context.getString(R.string.vehicle_type_strcuk)
      VehicleType.TON1 -> context.getString(R.string.vehicle_type_ton1)
      VehicleType.TON2 -> context.getString(R.string.vehicle_type_ton2)
      VehicleType.TON3 -> context.getString(R.string.vehicle_type_ton3)
      VehicleType.TON4 -> context.getString(R.string.vehicle_type_ton4)
      VehicleType.TON5 -> context.getString(R.string.vehicle_type_ton5)
      VehicleType.TON6 -> context.getString(R.string.vehicle_type_ton6)
      VehicleType.TON8 -> context.getString(R.string.vehicle_type_ton8)
      VehicleType.TRICYCLE -> context.getString(R.string.vehicle_type_tricycle)
      VehicleType.TRUCK1500 -> context.getString(R.string.vehicle_type_truck1500)
      VehicleType.TRUCK1000 -> context.getString(R.string.vehicle_type_truck1000)
      VehicleType.TRUCK2000 -> context.getString(R.string.vehicle_type_truck2000)
      VehicleType.TRUCK500 -> context.getString(R.string.vehicle_type_truck500)
      VehicleType.VAN500 -> context.getString(R.string.vehicle_type_van500)
      VehicleType.VAN1000 -> context.getString(R.string.vehicle_type_van1000)
      VehicleType.UNKNOWN -> ""
      VehicleType.BIKER -> ""
      VehicleType.WALKER -> ""
      null -> ""
    }

    /**
     * Same mapping as getVehicleTypeString, except that LORRY10, LORRY14, LORRY24 and TON1 to TON8
     * use their _abbr resources. Every other type, including LORRY26 and MUDOU, gets the same text
     * as in the full lookup.
     */
    fun getVehicleTypeStringAbbr(context: Context, vehicleType: VehicleType?) = when (vehicleType) {
      VehicleType.MOTORCYCLE -> context.getString(R.string.vehicle_type_motorcycle)
      VehicleType.VAN -> context.getString(R.string.vehicle_type_van)
      VehicleType.VAN12 -> ""
      VehicleType.SEDAN -> context.getString(R.string.vehicle_type_sedan)
      VehicleType.LORRY10 -> context.getString(R.string.vehicle_type_ton10_abbr)
      VehicleType.LORRY14 -> context.getString(R.string.vehicle_type_ton14_abbr)
      VehicleType.LORRY24 -> context.getString(R.string.vehicle_type_ton24_abbr)
      // No abbreviated resource is used for LORRY26, so it shows the full label even here.
      VehicleType.LORRY26 -> context.getString(R.string.vehicle_type_ton26)
      VehicleType.MUDOU9 -> context.getString(R.string.vehicle_type_k5)
      VehicleType.MUDOU -> context.getString(R.string.vehicle_type_ton5)
      VehicleType.MTRUCK -> context.getString(R.string.vehicle_type_mtruck)
      VehicleType.STRUCK -> context.getString(R.string.vehicle_type_strcuk)
      VehicleType.TON1 -> context.getString(R.string.vehicle_type_ton1_abbr)
      VehicleType.TON2 -> context.getString(R.string.vehicle_type_ton2_abbr)
      VehicleType.TON3 -> context.getString(R.string.vehicle_type_ton3_abbr)
      VehicleType.TON4 -> context.getString(R.string.vehicle_type_ton4_abbr)
      VehicleType.TON5 -> context.getString(R.string.vehicle_type_ton5_abbr)
      VehicleType.TON6 -> context.getString(R.string.vehicle_type_ton6_abbr)
      VehicleType.TON8 -> context.getString(R.string.vehicle_type_ton8_abbr)
      VehicleType.TRICYCLE -> context.getString(R.string.vehicle_type_tricycle)
      VehicleType.TRUCK1500 -> context.getString(R.string.vehicle_type_truck1500)
      VehicleType.TRUCK1000 -> context.getString(R.string.vehicle_type_truck1000)
      VehicleType.TRUCK2000 -> context.getString(R.string.vehicle_type_truck2000)
      VehicleType.TRUCK500 -> context.getString(R.string.vehicle_type_truck500)
      VehicleType.VAN500 -> context.getString(R.string.vehicle_type_van500)
      VehicleType.VAN1000 -> context.getString(R.string.vehicle_type_van1000)
      VehicleType.UNKNOWN -> ""
      VehicleType.BIKER -> ""
      VehicleType.WALKER -> ""
      null -> ""
    }
  }

  // False for null or for any BaseOrder that is not an OrderRequest, even when its status matches.
  override fun isStatusEqual(other: BaseOrder?) = other is OrderRequest && other.status == this.status

  // Only PENDING counts. The constructor default is PENDING, so JSON without a status key yields a
  // pending request.
  override fun isStatusPending(): Boolean = this.status == OrderStatus.PENDING

  // A new request with the same fields and the given status (DriverStateCollector applies a
  // pusher status update to a pending order this way, leaving the stored one unchanged).
  fun copy(status: OrderStatus = this.status): OrderRequest = OrderRequest(
    id = this.id,
    uuid = this.uuid,
    nid = this.nid,
    createdAt = this.createdAt,
    updatedAt = this.updatedAt,
    pickupTime = this.pickupTime,
    basePrice = this.basePrice,
    needQuotation = this.needQuotation,
    tips = this.tips,
    companyTips = this.companyTips,
    subsidy = this.subsidy,
    deliveryHours = this.deliveryHours,
    goGoCoins = this.goGoCoins,
    gstFeeAmount = this.gstFeeAmount,
    driverTotalFee = this.driverTotalFee,
    waypoints = this.waypoints,
    status = status,
    immediacyType = this.immediacyType,
    extraRequirements = this.extraRequirements,
    b2bCustomRequirements = this.b2bCustomRequirements,
    rentHours = this.rentHours,
    additionalTime = this.additionalTime,
    quantity = this.quantity,
    titlePrefix = this.titlePrefix,
    cancelReason = this.cancelReason,
    releasableNow = this.releasableNow,
    tunnelPreference = this.tunnelPreference,
    passengerCount = this.passengerCount,
    paymentMethod = this.paymentMethod,
    monthly = this.monthly,
    corporate = this.corporate,
    isB2B = this.isB2B,
    organizationId = this.organizationId,
    userId = this.userId,
    organizationName = this.organizationName,
    serviceType = this.serviceType,
    vehicleType = this.vehicleType,
    isPriceAllInclusive = this.isPriceAllInclusive,
    osPlatform = this.osPlatform,
    additionalRequirements = this.additionalRequirements,
    trafficCondition = this.trafficCondition,
    premiumServiceAmount = this.premiumServiceAmount,
    customSurcharge = this.customSurcharge,
    needEpod = this.needEpod,
    needDropOffCode = this.needDropOffCode,
    isOaOrder = this.isOaOrder
  )
}
