/*
 * Models a full order decoded from JSON and stored in a local database, adding to OrderRequest the
 * driver blacklist flag, goods information, client rate, remarks, price breakdown and goods
 * images. Moshi reads each added field from the JSON key named in its @Json annotation, and
 * ORMLite maps the annotated ones to the columns named in @DatabaseField. Every other constructor
 * argument goes straight to OrderRequest, with releasableNow fixed to null. copyDetailedOrder
 * rebuilds an instance with chosen fields changed, while equals, hashCode and toString extend the
 * parent's versions with the added fields and treat the image array by its contents.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField

import hk.zenrotec.gogodriver.data.Price
import hk.zenrotec.gogodriver.settings.serverconfig.ExtraRequirementValue

import java.util.Date

/**
 * generateAdapter = true makes Moshi's code generator build this class's JSON adapter at compile
 * time instead of relying on reflection. priceBreakdown is stored as a foreign key to its own row,
 * and foreignAutoRefresh makes ORMLite load that row whenever this order is read. goodsImages is
 * written as one Java-serialized value in the goods_images column, not as separate rows.
 */
@JsonClass(generateAdapter = true)
open class DetailedOrder(
    id: Int,
    uuid: String,
    nid: String,
    createdAt: Date,
    updatedAt: Date,
    pickupTime: Date,
    basePrice: Price?,
    needQuotation: Boolean,
    @field:Json(name = "blacklisted_by_driver")
    @DatabaseField(columnName = "blacklisted_by_driver")
    var blacklistedByDriver: Boolean,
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
    @field:Json(name = "goods_information") var goodsInformation: GoodsInformation?,
    @field:Json(name = "client_rate") var clientRate: Double?,
    organizationId: Int?,
    userId: Int?,
    organizationName: String?,
    paymentMethod: ClientPaymentMethod?,
    var remarks:String?,
    titlePrefix: String?,
    cancelReason: Reason?,
    serviceType: ServiceType?,
    vehicleType: VehicleType,
    isPriceAllInclusive: Boolean?,
    tunnelPreference: TunnelPreference?,
    passengerCount: Int?,
    @field:Json(name = "price")
    @DatabaseField(columnName = "price", foreign = true, foreignAutoRefresh = true)
    var priceBreakdown: PriceBreakdown,
    monthly: Boolean,
    corporate: Boolean?,
    isB2B: Boolean?,
    @field:Json(name = "goods_images")
    @DatabaseField(columnName = "goods_images", dataType = DataType.SERIALIZABLE)
    var goodsImages: Array<String?>?,
    osPlatform: String?,
    additionalRequirements: Map<String, ExtraRequirementValue?>?,
    trafficCondition: TrafficCondition?,
    premiumServiceAmount: Int?,
    customSurcharge: CustomSurcharge?,
    needEpod: Boolean?,
    needDropOffCode: Boolean?,
    isOaOrder: Boolean?
) : OrderRequest(id, uuid, nid, createdAt, updatedAt, pickupTime, basePrice, needQuotation,
    tips, companyTips, subsidy, deliveryHours, goGoCoins, gstFeeAmount, driverTotalFee, waypoints, status, immediacyType,
    extraRequirements, b2bCustomRequirements, rentHours, additionalTime,
    quantity, titlePrefix = titlePrefix, cancelReason = cancelReason,
    releasableNow = null,
    tunnelPreference = tunnelPreference, passengerCount = passengerCount, paymentMethod = paymentMethod, monthly = monthly, corporate = corporate,
    isB2B = isB2B, organizationId = organizationId, userId = userId, organizationName = organizationName, serviceType = serviceType, vehicleType = vehicleType,
    isPriceAllInclusive = isPriceAllInclusive, osPlatform = osPlatform, additionalRequirements = additionalRequirements, trafficCondition = trafficCondition,
    premiumServiceAmount = premiumServiceAmount,
    customSurcharge = customSurcharge,
    needEpod = needEpod,
    needDropOffCode = needDropOffCode,
    isOaOrder = isOaOrder) {

    // Each parameter defaults to this instance's current value, so callers name only the fields
    // they change. goodsImages and the maps are passed by reference, so a copy shares the same
    // array with the original. releasableNow is not a parameter, and the constructor always
    // passes null for it.
    fun copyDetailedOrder(
        id: Int = this.id,
        uuid: String = this.uuid,
        nid: String = this.nid,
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
        gstFeeAmount: Double? = this.gstFeeAmount,
        driverTotalFee: Double = this.driverTotalFee,
        waypoints: Collection<Waypoint> = this.waypoints,
        status: OrderStatus = this.status,
        immediacyType: ImmediacyType = this.immediacyType,
        extraRequirements: ExtraRequirement = this.extraRequirements,
        b2bCustomRequirements: Map<String, ExtraRequirementValue?>? = this.b2bCustomRequirements,
        rentHours: Double? = this.rentHours,
        additionalTime: Double? = this.additionalTime,
        quantity: Double? = this.quantity,
        goodsInformation: GoodsInformation? = this.goodsInformation,
        clientRate: Double? = this.clientRate,
        organizationId: Int? = this.organizationId,
        userId: Int? = this.userId,
        organizationName: String? = this.organizationName,
        paymentMethod: ClientPaymentMethod? = this.paymentMethod,
        remarks: String? = this.remarks,
        titlePrefix: String? = this.titlePrefix,
        cancelReason: Reason? = this.cancelReason,
        serviceType: ServiceType? = this.serviceType,
        vehicleType: VehicleType = this.vehicleType,
        isPriceAllInclusive: Boolean? = this.isPriceAllInclusive,
        tunnelPreference: TunnelPreference? = this.tunnelPreference,
        passengerCount: Int? = this.passengerCount,
        priceBreakdown: PriceBreakdown = this.priceBreakdown,
        monthly: Boolean = this.monthly,
        corporate: Boolean? = this.corporate,
        isB2B: Boolean? = this.isB2B,
        goodsImages: Array<String?>? = this.goodsImages,
        osPlatform: String? = this.osPlatform,
        additionalRequirements: Map<String, ExtraRequirementValue?>? = this.additionalRequirements,
        trafficCondition: TrafficCondition? = this.trafficCondition,
        premiumServiceAmount: Int? = this.premiumServiceAmount,
        customSurcharge: CustomSurcharge? = this.customSurcharge,
        needEpod: Boolean? = this.needEpod,
        needDropOffCode: Boolean? = this.needDropOffCode,
        isOaOrder: Boolean? = this.isOaOrder
    ): DetailedOrder {
        // Every argument is passed by name, so reordering the constructor's parameters cannot
        // shift a value into the wrong field. The result is always a plain DetailedOrder, even
        // when this method is called on a subclass instance.
        return DetailedOrder(
            id = id,
            uuid = uuid,
            nid = nid,
            createdAt = createdAt,
            updatedAt = updatedAt,
            pickupTime = pickupTime,
            basePrice = basePrice,
            needQuotation = needQuotation,
            blacklistedByDriver = blacklistedByDriver,
            tips = tips,
            companyTips = companyTips,
            subsidy = subsidy,
            deliveryHours = deliveryHours,
            goGoCoins = goGoCoins,
            gstFeeAmount = gstFeeAmount,
            driverTotalFee = driverTotalFee,
            waypoints = waypoints,
            status = status,
            immediacyType = immediacyType,
            extraRequirements = extraRequirements,
            b2bCustomRequirements = b2bCustomRequirements,
            rentHours = rentHours,
            additionalTime = additionalTime,
            quantity = quantity,
            goodsInformation = goodsInformation,
            clientRate = clientRate,
            organizationId = organizationId,
            userId = userId,
            organizationName = organizationName,
            paymentMethod = paymentMethod,
            remarks = remarks,
            titlePrefix = titlePrefix,
            cancelReason = cancelReason,
            serviceType = serviceType,
            vehicleType = vehicleType,
            isPriceAllInclusive = isPriceAllInclusive,
            tunnelPreference = tunnelPreference,
            passengerCount = passengerCount,
            priceBreakdown = priceBreakdown,
            monthly = monthly,
            corporate = corporate,
            isB2B = isB2B,
            goodsImages = goodsImages,
            osPlatform = osPlatform,
            additionalRequirements = additionalRequirements,
            trafficCondition = trafficCondition,
            premiumServiceAmount = premiumServiceAmount,
            customSurcharge = customSurcharge,
            needEpod = needEpod,
            needDropOffCode = needDropOffCode,
            isOaOrder = isOaOrder
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailedOrder) return false
        // The parent's comparison runs before the added fields, so two orders that differ in any
        // field OrderRequest compares are unequal whatever their own fields hold.
        if (!super.equals(other)) return false

        if (blacklistedByDriver != other.blacklistedByDriver) return false
        if (goodsInformation != other.goodsInformation) return false
        if (clientRate != other.clientRate) return false
        // organizationName is handed to the parent constructor, yet it is compared here as well,
        // and hashCode includes it too.
        if (organizationName != other.organizationName) return false
        if (remarks != other.remarks) return false
        if (priceBreakdown != other.priceBreakdown) return false
        // Arrays compared with != match only when they are the same instance, so the images are
        // compared element by element instead. Two distinct arrays holding ["a", "b"] count as
        // equal, and a null array equals only another null.
        if (goodsImages != null) {
            if (other.goodsImages == null) return false
            if (!goodsImages.contentEquals(other.goodsImages)) return false
        } else if (other.goodsImages != null) return false

        return true
    }

    // Hashes exactly the fields equals compares, so equal orders get equal hashes. Each step
    // multiplies the running value by 31 and adds the next field's hash, with a null field adding
    // 0. With a parent hash of 1 and blacklistedByDriver false, whose hash is 1237, the first step
    // gives 31 * 1 + 1237 = 1268.
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + blacklistedByDriver.hashCode()
        result = 31 * result + (goodsInformation?.hashCode() ?: 0)
        result = 31 * result + (clientRate?.hashCode() ?: 0)
        result = 31 * result + (organizationName?.hashCode() ?: 0)
        result = 31 * result + (remarks?.hashCode() ?: 0)
        result = 31 * result + priceBreakdown.hashCode()
        // contentHashCode pairs with the contentEquals check above: two arrays with the same
        // elements hash alike, whereas the array's own hashCode would differ for each instance and
        // break the equals contract.
        result = 31 * result + (goodsImages?.contentHashCode() ?: 0)
        return result
    }

    // contentToString lists the elements, for example [a, b], where an array's default toString
    // shows only its type and identity hash. A null array gives null here, which the template
    // prints as "null".
    override fun toString(): String {
        val goodsImagesString = goodsImages?.contentToString()
        // The added fields come first, and the parent's text is appended after a space.
        return "DetailedOrder(blacklistedByDriver=$blacklistedByDriver, goodsInformation=$goodsInformation, clientRate=$clientRate, organizationName=$organizationName, remarks=$remarks, priceBreakdown=$priceBreakdown, goodsImages=$goodsImagesString) ${super.toString()}"
    }
}
