/*
 * CompleteOrder is an order stored in the order_requests table through ORMLite and read from JSON
 * through Moshi. It extends DetailedOrder with the driver's journey progress, payment status,
 * client details, order history count, amendment types, driver experience and a typed price
 * breakdown. Server data arrives either whole, through the constructor or JSON, or piecemeal
 * through updateWith, which overwrites only inherited fields and keeps this class's own progress
 * fields. copyCompleteOrder builds altered copies. equals, hashCode and toString layer the
 * subclass fields on top of the parent's. isRateable and arrivedAndGatheredSignatureWaypoint
 * derive UI decisions from driverExperience, pickupTime, waypoints and driverArrivedAtWaypoint.
 */
package hk.zenrotec.gogodriver.data.order

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.Price
import hk.zenrotec.gogodriver.data.order.delivery.OrderPriceBreakdownWithType
import hk.zenrotec.gogodriver.data.persisters.PaymentStatusTypePersister
import hk.zenrotec.gogodriver.settings.serverconfig.ExtraRequirementValue
import java.util.Calendar
import java.util.Date

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "order_requests")
class CompleteOrder(
    id: Int,
    uuid: String,
    nid: String,
    @Json(name = "order_id") @DatabaseField(columnName = "order_id") var orderId: Int?,
    createdAt: Date,
    updatedAt: Date,
    pickupTime: Date,
    basePrice: Price?,
    needQuotation: Boolean,
    blacklistedByDriver: Boolean = false,
    tips: Price,
    companyTips: Price?,
    subsidy: Price,
    deliveryHours: Double?,
    goGoCoins: Double,
    gstFeeAmount: Double?,
    driverTotalFee: Double,
    waypoints: Collection<Waypoint>,
    status: OrderStatus = OrderStatus.PENDING,
    immediacyType: ImmediacyType = ImmediacyType.IMMEDIATE,
    extraRequirements: ExtraRequirement,
    b2bCustomRequirements: Map<String, ExtraRequirementValue?>?,
    rentHours: Double?,
    additionalTime: Double?,
    quantity: Double?,
    @Json(name = "journey_state") @DatabaseField(columnName = "journey_state") var journeyState: JourneyState?,
    @Json(name = "arriving_notified") @DatabaseField(columnName = "arriving_notified") var arrivingNotified: Boolean?,
    @Json(name = "driver_arrived_at_waypoint") @DatabaseField(columnName = "driver_arrived_at_waypoint") var driverArrivedAtWaypoint: Int?,
    goodsInformation: GoodsInformation?,
    organizationId: Int?,
    userId: Int?,
    organizationName: String?,
    paymentMethod: ClientPaymentMethod?,
    @Json(name = "payment_status") @DatabaseField(
        columnName = "payment_status",
        persisterClass = PaymentStatusTypePersister::class
    ) var paymentStatus: PaymentStatus = PaymentStatus.PENDING,
    remarks: String?,
    titlePrefix: String?,
    cancelReason: Reason?,
    @Json(name = "client_details") @DatabaseField(columnName = "client_details", foreign = true, foreignAutoRefresh = true)
    var clientDetails: ClientDetails = ClientDetails(),
    serviceType: ServiceType?,
    vehicleType: VehicleType,
    isPriceAllInclusive: Boolean?,
    tunnelPreference: TunnelPreference?,
    passengerCount: Int?,
    priceBreakdown: PriceBreakdown = PriceBreakdown(),
    @Json(name = "history_order_count") @DatabaseField(columnName = "history_order_count", foreign = true, foreignAutoRefresh = true)
    var historyOrderCount: HistoryOrderCount?,
    @Json(name = "amendable_types") var amendmentTypes: Map<String, Collection<String>> = emptyMap(),
    @Json(name = "driver_experience") @DatabaseField(columnName = "driver_experience", foreign = true, foreignAutoRefresh = true)
    var driverExperience: DriverExperience?,
    monthly: Boolean = false,
    corporate: Boolean?,
    isB2B: Boolean?,
    goodsImages: Array<String?>?,
    osPlatform: String?,
    additionalRequirements: Map<String, ExtraRequirementValue?>?,
    trafficCondition: TrafficCondition?,
    premiumServiceAmount: Int?,
    customSurcharge: CustomSurcharge?,
    @Json(name = "price_breakdown") var priceBreakdown2: OrderPriceBreakdownWithType?,
    needEpod: Boolean?,
    needDropOffCode: Boolean?,
    isOaOrder: Boolean?
) : DetailedOrder(
    id, uuid, nid, createdAt, updatedAt, pickupTime, basePrice, needQuotation, blacklistedByDriver,
    tips, companyTips, subsidy, deliveryHours, goGoCoins, gstFeeAmount, driverTotalFee, waypoints, status,
    immediacyType, extraRequirements, b2bCustomRequirements, rentHours, additionalTime, quantity,
    goodsInformation, clientDetails.rating, organizationId, userId, organizationName,
    paymentMethod, remarks, titlePrefix, cancelReason, serviceType, vehicleType, isPriceAllInclusive,
    tunnelPreference, passengerCount, priceBreakdown, monthly, corporate, isB2B, goodsImages, osPlatform,
    additionalRequirements, trafficCondition, premiumServiceAmount, customSurcharge, needEpod,
    needDropOffCode, isOaOrder
) {

    // Empty order filled with default values
    constructor() : this(
        0, "", "", null, Date(), Date(), Date(), Price("HKD", 0.0), false, false,
        Price("HKD", 0.0), Price("HKD", 0.0), Price("HKD", 0.0), 0.0, 0.0, 0.0, 0.0,
        ArrayList<Waypoint>(), OrderStatus.PENDING, ImmediacyType.IMMEDIATE, ExtraRequirement(), null,
        0.0, 0.0, 0.0, JourneyState.CONFIRMED, false, -1, null, null, null, "",
        ClientPaymentMethod.CASH, PaymentStatus.PENDING, "", null, null,
        ClientDetails(0, null, "", "", null, null, ""), null, VehicleType.VAN, null,
        TunnelPreference(listOf(Tunnel.ANY), false), 0, PriceBreakdown(emptyList()),
        HistoryOrderCount(), emptyMap(), null, false, false, false, arrayOf<String?>(), null, null, null,
        0, null, null, false, false, false
    )

    // Steps back one waypoint while the arrived waypoint still needs its required ePOD photo
    fun arrivedAndGatheredSignatureWaypoint(): Int {
        // A null driverArrivedAtWaypoint gives 0. Otherwise the index is reduced by one when that
        // waypoint's ePOD photo is required but not yet submitted, so the arrival does not count
        // until the photo is in. For example, index 2 with required true and submitted false gives
        // 1, and with submitted true it gives 2. Index 0 with a missing photo gives -1.
        return driverArrivedAtWaypoint?.let {
            // elementAtOrNull makes an out-of-range index, or a waypoint without epodPhoto, fail
            // the required check, so the index is returned unchanged. A null submitted counts as
            // not submitted because of != true.
            when (waypoints.elementAtOrNull(it)?.epodPhoto?.required == true
                    && waypoints.elementAtOrNull(it)?.epodPhoto?.submitted != true) {
                true -> it - 1
                else -> it
            }
        } ?: 0
    }

    // Each parameter defaults to the current value, so callers name only what changes.
    // gstFeeAmount and driverTotalFee have no parameter and are always taken from this order.
    // Defaults hand the existing references, such as waypoints, clientDetails and maps, to the
    // constructor, so no deep copy is made here.
    fun copyCompleteOrder(
        id: Int = this.id,
        uuid: String = this.uuid,
        nid: String = this.nid,
        orderId: Int? = this.orderId,
        createdAt: Date = this.createdAt,
        updatedAt: Date = this.updatedAt,
        pickupTime: Date = this.pickupTime,
        basePrice: Price? = this.basePrice,
        needQuotation: Boolean = this.needQuotation,
        blacklistedByDriver: Boolean = this.blacklistedByDriver,
        tips: Price = this.tips,
        companyTips: Price? = this.companyTips,
        subsidy: Price = this.subsidy,
        deliveryHours: Double? = this.deliveryHours,
        goGoCoins: Double = this.goGoCoins,
        waypoints: Collection<Waypoint> = this.waypoints,
        status: OrderStatus = this.status,
        immediacyType: ImmediacyType = this.immediacyType,
        extraRequirements: ExtraRequirement = this.extraRequirements,
        b2bCustomRequirements: Map<String, ExtraRequirementValue?>? = this.b2bCustomRequirements,
        rentHours: Double? = this.rentHours,
        additionalTime: Double? = this.additionalTime,
        quantity: Double? = this.quantity,
        journeyState: JourneyState? = this.journeyState,
        arrivingNotified: Boolean? = this.arrivingNotified,
        driverArrivedAtWaypoint: Int? = this.driverArrivedAtWaypoint,
        goodsInformation: GoodsInformation? = this.goodsInformation,
        clientDetails: ClientDetails = this.clientDetails,
        organizationId: Int? = this.organizationId,
        userId: Int? = this.userId,
        organizationName: String? = this.organizationName,
        paymentMethod: ClientPaymentMethod? = this.paymentMethod,
        paymentStatus: PaymentStatus = this.paymentStatus,
        remarks: String? = this.remarks,
        titlePrefix: String? = this.titlePrefix,
        cancelReason: Reason? = this.cancelReason,
        serviceType: ServiceType? = this.serviceType,
        vehicleType: VehicleType = this.vehicleType,
        isPriceAllInclusive: Boolean? = this.isPriceAllInclusive,
        tunnelPreference: TunnelPreference? = this.tunnelPreference,
        passengerCount: Int? = this.passengerCount,
        priceBreakdown: PriceBreakdown = this.priceBreakdown,
        historyOrderCount: HistoryOrderCount? = this.historyOrderCount,
        amendmentTypes: Map<String, Collection<String>> = this.amendmentTypes,
        driverExperience: DriverExperience? = this.driverExperience,
        monthly: Boolean = this.monthly,
        corporate: Boolean? = this.corporate,
        isB2B: Boolean? = this.isB2B,
        goodsImages: Array<String?>? = this.goodsImages,
        osPlatform: String? = this.osPlatform,
        additionalRequirements: Map<String, ExtraRequirementValue?>? = this.additionalRequirements,
        trafficCondition: TrafficCondition? = this.trafficCondition,
        premiumServiceAmount: Int? = this.premiumServiceAmount,
        customSurcharge: CustomSurcharge? = this.customSurcharge,
        priceBreakdown2: OrderPriceBreakdownWithType? = this.priceBreakdown2,
        needEpod: Boolean? = this.needEpod,
        needDropOffCode: Boolean? = this.needDropOffCode,
        isOaOrder: Boolean? = this.isOaOrder
    ) = CompleteOrder(
        id, uuid, nid, orderId, createdAt, updatedAt, pickupTime, basePrice,
        needQuotation, blacklistedByDriver, tips, companyTips, subsidy, deliveryHours, goGoCoins, gstFeeAmount, driverTotalFee,
        waypoints, status, immediacyType, extraRequirements, b2bCustomRequirements, rentHours,
        additionalTime, quantity, journeyState, arrivingNotified, driverArrivedAtWaypoint,
        goodsInformation, organizationId, userId, organizationName, paymentMethod, paymentStatus,
        remarks, titlePrefix, cancelReason, clientDetails, serviceType, vehicleType,
        isPriceAllInclusive, tunnelPreference, passengerCount, priceBreakdown, historyOrderCount,
        amendmentTypes, driverExperience, monthly, corporate, isB2B, goodsImages, osPlatform, additionalRequirements, trafficCondition,
        premiumServiceAmount, customSurcharge, priceBreakdown2, needEpod, needDropOffCode, isOaOrder
    )

    // Inherited fields are left to DetailedOrder.equals, and this method then compares only the
    // subclass fields listed below. orderId and priceBreakdown2 take no part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompleteOrder) return false
        // Any difference in inherited fields ends the comparison before the subclass fields are
        // checked.
        if (!super.equals(other)) return false

        if (journeyState != other.journeyState) return false
        if (arrivingNotified != other.arrivingNotified) return false
        if (driverArrivedAtWaypoint != other.driverArrivedAtWaypoint) return false
        if (paymentStatus != other.paymentStatus) return false
        if (clientDetails != other.clientDetails) return false
        if (historyOrderCount != other.historyOrderCount) return false
        if (amendmentTypes != other.amendmentTypes) return false
        if (driverExperience != other.driverExperience) return false

        return true
    }

    // This hashes the same subclass fields that equals compares, on top of the parent hash, so
    // equal orders produce equal hashes. Each step multiplies by 31 and adds the next field's
    // hash, with null counting as 0.
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (journeyState?.hashCode() ?: 0)
        result = 31 * result + (arrivingNotified?.hashCode() ?: 0)
        // The Int index serves as its own hash value.
        result = 31 * result + (driverArrivedAtWaypoint ?: 0)
        result = 31 * result + paymentStatus.hashCode()
        result = 31 * result + clientDetails.hashCode()
        result = 31 * result + (historyOrderCount?.hashCode() ?: 0)
        result = 31 * result + (amendmentTypes.hashCode())
        result = 31 * result + (driverExperience?.hashCode() ?: 0)
        return result
    }

    // Only the subclass fields are printed. Inherited fields such as id or status do not appear,
    // and DetailedOrder.toString is not called.
    override fun toString(): String {
        return "CompleteOrder(journeyState=$journeyState, arrivingNotified=$arrivingNotified, " +
                "driverArrivedAtWaypoint=$driverArrivedAtWaypoint, paymentStatus=$paymentStatus, " +
                "clientDetails=$clientDetails, historyOrderCount=$historyOrderCount, " +
                "amendmentTypes=$amendmentTypes, driverExperience=$driverExperience)"
    }

    // The order can be rated only while no driverExperience has been recorded and the current
    // moment is before pickupTime plus TWO_WEEKS days. For example, a pickup at 10:00 on day 1 of
    // a month gives a deadline of 10:00 on day 15. Calendar.add rolls over into the next month
    // when needed. Both calendars use the device's default time zone.
    fun isRateable(): Boolean {
        val twoWeeksAfterPickupTime = Calendar.getInstance().apply {
            timeInMillis = this@CompleteOrder.pickupTime.time
            add(Calendar.DAY_OF_MONTH, TWO_WEEKS)
        }
        // Calendar.before compares instants. The deadline moment itself and any later time return
        // false.
        return driverExperience == null && Calendar.getInstance().before(twoWeeksAfterPickupTime)
    }

    // This mutates the order in place with the server's latest values for inherited fields.
    // orderId, journeyState, arrivingNotified, driverArrivedAtWaypoint, paymentStatus,
    // clientDetails, historyOrderCount, amendmentTypes, driverExperience and priceBreakdown2 keep
    // their local values. uuid, nid, companyTips, deliveryHours, gstFeeAmount, driverTotalFee,
    // priceBreakdown and the other parent fields not assigned below are also left unchanged.
    fun updateWith(order: OrderRequest) {
        id = order.id
        createdAt = order.createdAt
        updatedAt = order.updatedAt
        pickupTime = order.pickupTime
        basePrice = order.basePrice
        needQuotation = order.needQuotation
        tips = order.tips
        subsidy = order.subsidy
        goGoCoins = order.goGoCoins
        // The collection is replaced by reference while driverArrivedAtWaypoint is kept. That
        // index now points into the new list, which is what arrivedAndGatheredSignatureWaypoint
        // reads.
        waypoints = order.waypoints
        status = order.status
        serviceType = order.serviceType
        vehicleType = order.vehicleType
        immediacyType = order.immediacyType
        extraRequirements = order.extraRequirements
        b2bCustomRequirements = order.b2bCustomRequirements
        rentHours = order.rentHours
        additionalTime = order.additionalTime
        quantity = order.quantity
        titlePrefix = order.titlePrefix
        cancelReason = order.cancelReason
        // releasableNow is not a constructor parameter of this class. It is copied here from the
        // request onto the inherited property.
        releasableNow = order.releasableNow
        tunnelPreference = order.tunnelPreference
        passengerCount = order.passengerCount
        paymentMethod = order.paymentMethod
        monthly = order.monthly
        corporate = order.corporate
        isB2B = order.isB2B
        osPlatform = order.osPlatform
    }

    companion object {
        /**
         * This is a count of days, added to Calendar.DAY_OF_MONTH in isRateable, not a number of
         * weeks or milliseconds.
         */
        private const val TWO_WEEKS = 14
    }
}
