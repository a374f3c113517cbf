/*
 * Converts OrderRequest objects to and from JSON objects with Moshi, mapping snake_case keys onto
 * constructor arguments. fromJson walks the object's keys once and sends each known key, by its
 * index in the options table, to a per-type delegate adapter. Unknown keys are skipped. It then
 * builds the result with the plain constructor when every defaulted argument was read, and
 * otherwise with Kotlin's default-argument constructor, which it finds by reflection and caches.
 * Two int masks record which defaulted arguments were supplied. toJson writes every property under
 * a fixed key, in the same order as the options table.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers
import hk.zenrotec.gogodriver.data.Price
import hk.zenrotec.gogodriver.settings.serverconfig.ExtraRequirementValue
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Apart from the cached constructor, the adapter keeps no state between calls, so one instance can
 * serve repeated reads and writes. Every delegate adapter is resolved from the supplied Moshi
 * once, while the adapter is being built.
 */
class OrderRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OrderRequest>() {
    /**
     * selectName returns indexes into this table, and each index matches both a when branch in
     * fromJson and a parameter position of the OrderRequest constructor. A key added or reordered
     * here must therefore be moved in the branches, the masks and the constructor type list
     * together. For example, "status" is at index 16, which is its branch number and also bit
     * 0x10000 in mask0.
     */
    private val options: Options = Options.of("id", "uuid", "nid", "created_at", "updated_at", "pickup_time", "total_price", "need_quotation", "tips", "company_tips", "subsidy", "delivery_hours", "go_go_coins", "gst_fee_amount", "driver_total_fee", "waypoints", "status", "immediacy_type", "extra_requirements", "b2b_custom_requirements", "rent_hours", "additionalTime", "quantity", "title_prefix", "cancel_reason", "releasable_now", "tunnel_preferences", "passenger_count", "payment_method", "monthly", "is_corporate_order", "is_b2b", "organization_id", "user_id", "organization_name", "service_type", "vehicle_type", "is_price_all_inclusive", "os_platform", "additional_requirements", "traffic_conditions", "premium_service_amount", "custom_surcharge", "need_epod", "need_drop_off_code_verification", "oa_order")
    /**
     * The last argument to each moshi.adapter call is only a property name used in error messages;
     * the type and the empty annotation set are what select the delegate.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "createdAt")
    /**
     * nullablePriceAdapter and priceAdapter request the same Price type. Whether null is accepted
     * is decided in fromJson, where only results from priceAdapter are checked with
     * unexpectedNull.
     */
    private val nullablePriceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(), "basePrice")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "needQuotation")
    private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(), "tips")
    /**
     * Double::class.javaObjectType requests the boxed Double adapter, used for nullable fields,
     * while doubleAdapter below uses the primitive class for fields that must be present; Int and
     * Boolean are split the same way further down.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "deliveryHours")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "goGoCoins")
    /**
     * Built with Types.newParameterizedType so Moshi resolves an adapter that knows the element
     * type Waypoint, not a raw Collection.
     */
    private val collectionOfWaypointAdapter: JsonAdapter<Collection<Waypoint>> = moshi.adapter(Types.newParameterizedType(Collection::class.java, Waypoint::class.java), emptySet(), "waypoints")
    private val orderStatusAdapter: JsonAdapter<OrderStatus> = moshi.adapter(OrderStatus::class.java, emptySet(), "status")
    private val immediacyTypeAdapter: JsonAdapter<ImmediacyType> = moshi.adapter(ImmediacyType::class.java, emptySet(), "immediacyType")
    private val extraRequirementAdapter: JsonAdapter<ExtraRequirement> = moshi.adapter(ExtraRequirement::class.java, emptySet(), "extraRequirements")
    /**
     * This one adapter serves both b2b_custom_requirements and additional_requirements, since both
     * are maps from String to ExtraRequirementValue.
     */
    private val nullableMapOfStringNullableExtraRequirementValueAdapter: JsonAdapter<Map<String, ExtraRequirementValue?>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, ExtraRequirementValue::class.java), emptySet(), "b2bCustomRequirements")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "titlePrefix")
    private val nullableReasonAdapter: JsonAdapter<Reason> = moshi.adapter(Reason::class.java, emptySet(), "cancelReason")
    private val nullableReleasableNowAdapter: JsonAdapter<ReleasableNow> = moshi.adapter(ReleasableNow::class.java, emptySet(), "releasableNow")
    private val nullableTunnelPreferenceAdapter: JsonAdapter<TunnelPreference> = moshi.adapter(TunnelPreference::class.java, emptySet(), "tunnelPreference")
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "passengerCount")
    private val nullableClientPaymentMethodAdapter: JsonAdapter<ClientPaymentMethod?> = moshi.adapter(ClientPaymentMethod::class.java, emptySet(), "paymentMethod")
    /**
     * Used for every optional flag (is_corporate_order, is_b2b, is_price_all_inclusive, need_epod,
     * need_drop_off_code_verification, oa_order), both when reading and when writing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "corporate")
    private val nullableServiceTypeAdapter: JsonAdapter<ServiceType> = moshi.adapter(ServiceType::class.java, emptySet(), "serviceType")
    private val vehicleTypeAdapter: JsonAdapter<VehicleType> = moshi.adapter(VehicleType::class.java, emptySet(), "vehicleType")
    private val nullableTrafficConditionAdapter: JsonAdapter<TrafficCondition> = moshi.adapter(TrafficCondition::class.java, emptySet(), "trafficCondition")
    private val nullableCustomSurchargeAdapter: JsonAdapter<CustomSurcharge> = moshi.adapter(CustomSurcharge::class.java, emptySet(), "customSurcharge")
    @Volatile
    private var constructorRef: Constructor<OrderRequest>? = null
    /**
     * Returns the text that DataHelpers.buildString builds from the given count and label; nothing
     * else in the adapter reads it.
     */
    override fun toString(): String = DataHelpers.buildString(34, "GeneratedJsonAdapter(OrderRequest)")
    /**
     * Reads one JSON object into an OrderRequest. A required key holding JSON null fails at once
     * with unexpectedNull. A required key that never appears fails with missingProperty once the
     * whole object has been consumed. An optional key that is left out becomes null, or for the
     * five defaulted arguments takes the constructor's default.
     */
    override fun fromJson(reader: JsonReader): OrderRequest {
        // id starts from the value returned by DataHelpers.checkReaderAndBox, not from null, and
        // is replaced only when an "id" key is read.
        var id : Int? = DataHelpers.checkReaderAndBox(reader, "reader", 0)
        // Every bit starts set, meaning "use the default", and a bit is cleared when its defaulted
        // argument is read. mask0 covers constructor parameters 0 to 31 and mask1 covers 32
        // onwards, so bit n of mask1 stands for parameter 32 + n.
        var mask0 = -1
        var mask1 = -1
        var uuid : String? = null
        var nid : String? = null
        var createdAt : Date? = null
        var updatedAt : Date? = null
        var pickupTime : Date? = null
        var totalPrice : Price? = null
        var needQuotation : Boolean? = null
        var tips : Price? = null
        var companyTips : Price? = null
        var subsidy : Price? = null
        var deliveryHours : Double? = null
        var goGoCoins : Double? = null
        var gstFeeAmount : Double? = null
        var driverTotalFee : Double? = null
        var waypoints : Collection<Waypoint>? = null
        var status : OrderStatus? = null
        var immediacyType : ImmediacyType? = null
        var extraRequirements : ExtraRequirement? = null
        var b2bCustomRequirements : Map<String, ExtraRequirementValue?>? = null
        var rentHours : Double? = null
        var additionalTime : Double? = null
        var quantity : Double? = null
        var titlePrefix : String? = null
        var cancelReason : Reason? = null
        var releasableNow : ReleasableNow? = null
        var tunnelPreference : TunnelPreference? = null
        var passengerCount : Int? = null
        var paymentMethod : ClientPaymentMethod? = null
        var monthly : Boolean? = null
        var corporate : Boolean? = null
        var isB2B : Boolean? = null
        var organizationId : Int? = null
        var userId : Int? = null
        var organizationName : String? = null
        var serviceType : ServiceType? = null
        var vehicleType : VehicleType? = null
        var isAllInclusive : Boolean? = null
        var osPlatform : String? = null
        var additionalRequirements : Map<String, ExtraRequirementValue?>? = null
        var trafficCondition : TrafficCondition? = null
        var premiumServiceAmount : Int? = null
        var customSurcharge : CustomSurcharge? = null
        var needEPOD : Boolean? = null
        var needDropOffCode : Boolean? = null
        var oaOrder : Boolean? = null
        // Loops until the reader reports no more names in the current object. A key that appears
        // twice is decoded twice, and the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name and then its
                    // value are both skipped to reach the next entry; skipping only the value
                    // would make the reader treat the value as a key.
                    reader.skipName()
                    reader.skipValue()
                }
                // id is required and has a default: a JSON null throws, and a present value clears
                // bit 0 so the fast path below can be taken.
                0 -> {
                    id = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    // 1.inv() has every bit set except bit 0, so and-ing clears only the id bit;
                    // for example, -1 and 1.inv() gives 0xfffffffe.
                    mask0 = mask0 and 1.inv()
                }
                // Keys such as uuid and nid have no default and touch no mask bit; their absence
                // is caught only after the loop.
                1 -> uuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                2 -> nid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nid", "nid", reader)
                3 -> createdAt = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                4 -> updatedAt = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                5 -> pickupTime = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pickupTime", "pickup_time", reader)
                // total_price may be JSON null or absent, and either case leaves totalPrice null.
                // toJson writes this key from the basePrice property.
                6 -> totalPrice = nullablePriceAdapter.fromJson(reader)
                // need_quotation goes through the primitive boolean delegate and is required, so
                // it must be present and non-null.
                7 -> needQuotation = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("needQuotation", "need_quotation", reader)
                8 -> tips = priceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tips", "tips", reader)
                9 -> companyTips = nullablePriceAdapter.fromJson(reader)
                10 -> subsidy = priceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subsidy", "subsidy", reader)
                11 -> deliveryHours = nullableDoubleAdapter.fromJson(reader)
                12 -> goGoCoins = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goGoCoins", "go_go_coins", reader)
                13 -> gstFeeAmount = nullableDoubleAdapter.fromJson(reader)
                14 -> driverTotalFee = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("driverTotalFee", "driver_total_fee", reader)
                15 -> waypoints = collectionOfWaypointAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("waypoints", "waypoints", reader)
                // status is parameter 16, so bit 16 (0x10000) of mask0 records that it came from
                // the JSON.
                16 -> {
                    status = orderStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    immediacyType = immediacyTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("immediacyType", "immediacy_type", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                // extra_requirements is required and has no default: a null throws here, and a
                // missing key throws after the loop.
                18 -> extraRequirements = extraRequirementAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("extraRequirements", "extra_requirements", reader)
                // b2b_custom_requirements accepts JSON null, yet still clears bit 19 (0x80000). An
                // explicit null therefore overrides the constructor default, while a missing key
                // keeps the default.
                19 -> {
                    b2bCustomRequirements = nullableMapOfStringNullableExtraRequirementValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                // For nullable fields without defaults, a JSON null and a missing key both pass
                // null to the constructor.
                20 -> rentHours = nullableDoubleAdapter.fromJson(reader)
                21 -> additionalTime = nullableDoubleAdapter.fromJson(reader)
                22 -> quantity = nullableDoubleAdapter.fromJson(reader)
                23 -> titlePrefix = nullableStringAdapter.fromJson(reader)
                24 -> cancelReason = nullableReasonAdapter.fromJson(reader)
                25 -> releasableNow = nullableReleasableNowAdapter.fromJson(reader)
                26 -> tunnelPreference = nullableTunnelPreferenceAdapter.fromJson(reader)
                27 -> passengerCount = nullableIntAdapter.fromJson(reader)
                28 -> paymentMethod = nullableClientPaymentMethodAdapter.fromJson(reader)
                // monthly uses the primitive boolean delegate and is required, just like
                // need_quotation.
                29 -> monthly = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("monthly", "monthly", reader)
                30 -> corporate = nullableBooleanAdapter.fromJson(reader)
                31 -> isB2B = nullableBooleanAdapter.fromJson(reader)
                32 -> organizationId = nullableIntAdapter.fromJson(reader)
                33 -> userId = nullableIntAdapter.fromJson(reader)
                34 -> organizationName = nullableStringAdapter.fromJson(reader)
                35 -> serviceType = nullableServiceTypeAdapter.fromJson(reader)
                36 -> vehicleType = vehicleTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vehicleType", "vehicle_type", reader)
                37 -> isAllInclusive = nullableBooleanAdapter.fromJson(reader)
                38 -> osPlatform = nullableStringAdapter.fromJson(reader)
                // additional_requirements is parameter 39, which is bit 7 of mask1 (39 - 32),
                // hence 0x80. As with b2b_custom_requirements, an explicit null counts as
                // supplied.
                39 -> {
                    additionalRequirements = nullableMapOfStringNullableExtraRequirementValueAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80.inv()
                }
                40 -> trafficCondition = nullableTrafficConditionAdapter.fromJson(reader)
                41 -> premiumServiceAmount = nullableIntAdapter.fromJson(reader)
                42 -> customSurcharge = nullableCustomSurchargeAdapter.fromJson(reader)
                43 -> needEPOD = nullableBooleanAdapter.fromJson(reader)
                44 -> needDropOffCode = nullableBooleanAdapter.fromJson(reader)
                // Index 45 is the last entry in options; a new key appended there needs the next
                // index here and a matching constructor position.
                45 -> oaOrder = nullableBooleanAdapter.fromJson(reader)
            }
        }
        // Closes the object once the last entry has been read; skipped keys have already been
        // consumed, so nothing is left before the closing brace.
        reader.endObject()
        // 0xfff4fffe has every bit set except 0, 16, 17 and 19, and 0xffffff7f every bit except 7.
        // Matching both means id, status, immediacyType, b2bCustomRequirements and
        // additionalRequirements were all read. For example, a payload missing only immediacy_type
        // leaves bit 17 set, so mask0 is 0xfff6fffe and the reflective path is used.
        if (mask0 == 0xfff4fffe.toInt() && mask1 == 0xffffff7f.toInt()) {
            // All five defaulted arguments are known here, so the ordinary constructor is called.
            // id!! and the casts of status and immediacyType hold because their bits are cleared
            // only after a non-null read.
            return OrderRequest(
                    id!!,
                    uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                    nid ?: throw Util.missingProperty("nid", "nid", reader),
                    createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                    updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                    pickupTime ?: throw Util.missingProperty("pickupTime", "pickup_time", reader),
                    totalPrice,
                    needQuotation ?: throw Util.missingProperty("needQuotation", "need_quotation", reader),
                    tips ?: throw Util.missingProperty("tips", "tips", reader),
                    companyTips,
                    subsidy ?: throw Util.missingProperty("subsidy", "subsidy", reader),
                    deliveryHours,
                    goGoCoins ?: throw Util.missingProperty("goGoCoins", "go_go_coins", reader),
                    gstFeeAmount,
                    driverTotalFee ?: throw Util.missingProperty("driverTotalFee", "driver_total_fee", reader),
                    waypoints ?: throw Util.missingProperty("waypoints", "waypoints", reader),
                    status as OrderStatus,
                    immediacyType as ImmediacyType,
                    extraRequirements ?: throw Util.missingProperty("extraRequirements", "extra_requirements", reader),
                    b2bCustomRequirements,
                    rentHours,
                    additionalTime,
                    quantity,
                    titlePrefix,
                    cancelReason,
                    releasableNow,
                    tunnelPreference,
                    passengerCount,
                    paymentMethod,
                    monthly ?: throw Util.missingProperty("monthly", "monthly", reader),
                    corporate,
                    isB2B,
                    organizationId,
                    userId,
                    organizationName,
                    serviceType,
                    vehicleType ?: throw Util.missingProperty("vehicleType", "vehicle_type", reader),
                    isAllInclusive,
                    osPlatform,
                    additionalRequirements,
                    trafficCondition,
                    premiumServiceAmount,
                    customSurcharge,
                    needEPOD,
                    needDropOffCode,
                    oaOrder)
        }
        // Looks up Kotlin's default-argument constructor: the 46 declared parameters, then the two
        // int masks, then the marker type. The listed classes must match exactly, primitive
        // Int/Double/Boolean for non-null parameters and javaObjectType for nullable ones, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor = constructorRef ?:
        OrderRequest::class.java.getDeclaredConstructor(
                Int::class.java,
                String::class.java,
                String::class.java,
                Date::class.java,
                Date::class.java,
                Date::class.java,
                Price::class.java,
                Boolean::class.java,
                Price::class.java,
                Price::class.java,
                Price::class.java,
                Double::class.javaObjectType,
                Double::class.java,
                Double::class.javaObjectType,
                Double::class.java,
                Collection::class.java,
                OrderStatus::class.java,
                ImmediacyType::class.java,
                ExtraRequirement::class.java,
                Map::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                Reason::class.java,
                ReleasableNow::class.java,
                TunnelPreference::class.java,
                Int::class.javaObjectType,
                ClientPaymentMethod::class.java,
                Boolean::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                ServiceType::class.java,
                VehicleType::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Map::class.java,
                TrafficCondition::class.java,
                Int::class.javaObjectType,
                CustomSurcharge::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
            // Caches the found constructor so the lookup runs only until one read has stored it.
            constructorRef = this
        }
        // Arguments follow the order of the type list. For each set mask bit, the constructor
        // ignores the value passed (which may be null, as status or immediacyType can be here) and
        // uses the declared default. The trailing null fills the marker parameter. Required fields
        // are still checked with missingProperty before the call is made.
        return localConstructor.newInstance(
                id,
                uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                nid ?: throw Util.missingProperty("nid", "nid", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                pickupTime ?: throw Util.missingProperty("pickupTime", "pickup_time", reader),
                totalPrice,
                needQuotation ?: throw Util.missingProperty("needQuotation", "need_quotation", reader),
                tips ?: throw Util.missingProperty("tips", "tips", reader),
                companyTips,
                subsidy ?: throw Util.missingProperty("subsidy", "subsidy", reader),
                deliveryHours,
                goGoCoins ?: throw Util.missingProperty("goGoCoins", "go_go_coins", reader),
                gstFeeAmount,
                driverTotalFee ?: throw Util.missingProperty("driverTotalFee", "driver_total_fee", reader),
                waypoints ?: throw Util.missingProperty("waypoints", "waypoints", reader),
                status,
                immediacyType,
                extraRequirements ?: throw Util.missingProperty("extraRequirements", "extra_requirements", reader),
                b2bCustomRequirements,
                rentHours,
                additionalTime,
                quantity,
                titlePrefix,
                cancelReason,
                releasableNow,
                tunnelPreference,
                passengerCount,
                paymentMethod,
                monthly ?: throw Util.missingProperty("monthly", "monthly", reader),
                corporate,
                isB2B,
                organizationId,
                userId,
                organizationName,
                serviceType,
                vehicleType ?: throw Util.missingProperty("vehicleType", "vehicle_type", reader),
                isAllInclusive,
                osPlatform,
                additionalRequirements,
                trafficCondition,
                premiumServiceAmount,
                customSurcharge,
                needEPOD,
                needDropOffCode,
                oaOrder,
                mask0,
                mask1,
                null)
    }
    override fun toJson(writer: JsonWriter, value_: OrderRequest?) {
        // A null value is rejected with NullPointerException; callers that need to write null wrap
        // this adapter with nullSafe().
        value_  ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written, including null ones, in the same key order as options. Nulls
        // go through the nullable delegates, and whether their keys appear in the output is left
        // to the writer's null settings.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("nid")
        stringAdapter.toJson(writer, value_.nid)
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        dateAdapter.toJson(writer, value_.updatedAt)
        writer.name("pickup_time")
        dateAdapter.toJson(writer, value_.pickupTime)
        writer.name("total_price")
        // The property is basePrice but the key is total_price, matching index 6 in options.
        nullablePriceAdapter.toJson(writer, value_.basePrice)
        writer.name("need_quotation")
        booleanAdapter.toJson(writer, value_.needQuotation)
        writer.name("tips")
        priceAdapter.toJson(writer, value_.tips)
        writer.name("company_tips")
        nullablePriceAdapter.toJson(writer, value_.companyTips)
        writer.name("subsidy")
        priceAdapter.toJson(writer, value_.subsidy)
        writer.name("delivery_hours")
        nullableDoubleAdapter.toJson(writer, value_.deliveryHours)
        writer.name("go_go_coins")
        doubleAdapter.toJson(writer, value_.goGoCoins)
        writer.name("gst_fee_amount")
        nullableDoubleAdapter.toJson(writer, value_.gstFeeAmount)
        writer.name("driver_total_fee")
        doubleAdapter.toJson(writer, value_.driverTotalFee)
        writer.name("waypoints")
        // Written through the same Collection<Waypoint> delegate that fromJson uses, so each
        // element is encoded by the Waypoint adapter Moshi resolved.
        collectionOfWaypointAdapter.toJson(writer, value_.waypoints)
        writer.name("status")
        orderStatusAdapter.toJson(writer, value_.status)
        writer.name("immediacy_type")
        immediacyTypeAdapter.toJson(writer, value_.immediacyType)
        writer.name("extra_requirements")
        extraRequirementAdapter.toJson(writer, value_.extraRequirements)
        writer.name("b2b_custom_requirements")
        nullableMapOfStringNullableExtraRequirementValueAdapter.toJson(writer, value_.b2bCustomRequirements)
        writer.name("rent_hours")
        nullableDoubleAdapter.toJson(writer, value_.rentHours)
        // This key is camelCase, unlike its neighbours, and matches its options entry exactly;
        // renaming only one of the two breaks reading.
        writer.name("additionalTime")
        nullableDoubleAdapter.toJson(writer, value_.additionalTime)
        writer.name("quantity")
        nullableDoubleAdapter.toJson(writer, value_.quantity)
        writer.name("title_prefix")
        nullableStringAdapter.toJson(writer, value_.titlePrefix)
        writer.name("cancel_reason")
        nullableReasonAdapter.toJson(writer, value_.cancelReason)
        writer.name("releasable_now")
        nullableReleasableNowAdapter.toJson(writer, value_.releasableNow)
        // The singular property tunnelPreference is written under the plural key
        // tunnel_preferences, matching index 26 in options.
        writer.name("tunnel_preferences")
        nullableTunnelPreferenceAdapter.toJson(writer, value_.tunnelPreference)
        writer.name("passenger_count")
        nullableIntAdapter.toJson(writer, value_.passengerCount)
        writer.name("payment_method")
        nullableClientPaymentMethodAdapter.toJson(writer, value_.paymentMethod)
        writer.name("monthly")
        booleanAdapter.toJson(writer, value_.monthly)
        writer.name("is_corporate_order")
        nullableBooleanAdapter.toJson(writer, value_.corporate)
        writer.name("is_b2b")
        nullableBooleanAdapter.toJson(writer, value_.isB2B)
        writer.name("organization_id")
        nullableIntAdapter.toJson(writer, value_.organizationId)
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value_.userId)
        writer.name("organization_name")
        nullableStringAdapter.toJson(writer, value_.organizationName)
        writer.name("service_type")
        nullableServiceTypeAdapter.toJson(writer, value_.serviceType)
        writer.name("vehicle_type")
        vehicleTypeAdapter.toJson(writer, value_.vehicleType)
        writer.name("is_price_all_inclusive")
        // isPriceAllInclusive, needEpod and isOaOrder are named differently from the local
        // variables in fromJson; only the JSON keys have to match options.
        nullableBooleanAdapter.toJson(writer, value_.isPriceAllInclusive)
        writer.name("os_platform")
        nullableStringAdapter.toJson(writer, value_.osPlatform)
        writer.name("additional_requirements")
        nullableMapOfStringNullableExtraRequirementValueAdapter.toJson(writer, value_.additionalRequirements)
        writer.name("traffic_conditions")
        nullableTrafficConditionAdapter.toJson(writer, value_.trafficCondition)
        writer.name("premium_service_amount")
        nullableIntAdapter.toJson(writer, value_.premiumServiceAmount)
        writer.name("custom_surcharge")
        nullableCustomSurchargeAdapter.toJson(writer, value_.customSurcharge)
        writer.name("need_epod")
        nullableBooleanAdapter.toJson(writer, value_.needEpod)
        writer.name("need_drop_off_code_verification")
        nullableBooleanAdapter.toJson(writer, value_.needDropOffCode)
        writer.name("oa_order")
        nullableBooleanAdapter.toJson(writer, value_.isOaOrder)
        // Closes the object opened by beginObject above; without it the writer would be left
        // inside an unfinished object.
        writer.endObject()
    }
}
