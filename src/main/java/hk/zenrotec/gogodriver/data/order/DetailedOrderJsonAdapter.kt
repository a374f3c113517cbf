/*
 * Converts between a JSON object with snake_case keys and a DetailedOrder, reading and writing
 * each property through a Moshi adapter built once in the constructor. fromJson walks the object's
 * keys in any order, stores each value in a local variable, and tracks in two bit masks whether
 * status, immediacy_type and releasable_now were present. After the object closes, required values
 * are checked and DetailedOrder is built. The primary constructor is used when both status and
 * immediacy_type were read. Otherwise a reflective default-argument constructor is used, and it is
 * cached in constructorRef after its first lookup. toJson writes every property back under the
 * same keys, in the same order as the option list.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import hk.zenrotec.gogodriver.data.Price
import hk.zenrotec.gogodriver.settings.serverconfig.ExtraRequirementValue

import java.lang.reflect.Constructor
import java.util.Date

@Suppress("DEPRECATION", "unused", "NAME_SHADOWING", "UNCHECKED_CAST", "SpellCheckingInspection")
public class DetailedOrderJsonAdapter(moshi: Moshi) : JsonAdapter<DetailedOrder>() {
  /**
   * selectName returns the position of a key in this list, and each branch in fromJson is chosen
   * by that position. Inserting, removing or reordering a name changes which branch handles which
   * key, so the when branches must be renumbered to match. Some keys differ from the property they
   * fill, for example "total_price" fills basePrice and "price" fills priceBreakdown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "uuid",
      "nid",
      "created_at",
      "updated_at",
      "pickup_time",
      "total_price",
      "need_quotation",
      "blacklisted_by_driver",
      "tips",
      "company_tips",
      "subsidy",
      "delivery_hours",
      "go_go_coins",
      "gst_fee_amount",
      "driver_total_fee",
      "waypoints",
      "status",
      "immediacy_type",
      "extra_requirements",
      "b2b_custom_requirements",
      "rent_hours",
      "additionalTime",
      "quantity",
      "goods_information",
      "client_rate",
      "organization_id",
      "user_id",
      "organization_name",
      "payment_method",
      "remarks",
      "title_prefix",
      "cancel_reason",
      "service_type",
      "vehicle_type",
      "is_price_all_inclusive",
      "tunnel_preferences",
      "passenger_count",
      "price",
      "monthly",
      "is_corporate_order",
      "is_b2b",
      "goods_images",
      "os_platform",
      "additional_requirements",
      "traffic_conditions",
      "premium_service_amount",
      "custom_surcharge",
      "need_epod",
      "need_drop_off_code_verification",
      "oa_order",
      "releasable_now")

  /**
   * The trailing name given to each moshi.adapter call is only the first property that uses the
   * adapter. This Int adapter also serves no other key, while several adapters below are shared by
   * many properties of the same type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * This one Date adapter reads and writes created_at, updated_at and pickup_time, so the date
   * format for all three is whatever Moshi resolves for Date.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  /**
   * Shared by total_price and company_tips, both of which may be null or absent. priceAdapter
   * below has the same Price type but is used where fromJson rejects null.
   */
  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      emptySet(), "basePrice")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "needQuotation")

  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
      "tips")

  /**
   * Boxed Double (javaObjectType) so a JSON null can come back as Kotlin null. It is reused for
   * delivery_hours, gst_fee_amount, rent_hours, additionalTime, quantity and client_rate.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "deliveryHours")

  /**
   * Non-null Double used for go_go_coins and driver_total_fee. fromJson still guards its result
   * and throws if it is null.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "goGoCoins")

  /**
   * Built from Types.newParameterizedType so Moshi looks up an adapter for Collection<Waypoint>
   * and not a raw collection.
   */
  private val collectionOfWaypointAdapter: JsonAdapter<kotlin.collections.Collection<Waypoint>> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.Collection::class.java,
      Waypoint::class.java), emptySet(), "waypoints")

  private val orderStatusAdapter: JsonAdapter<OrderStatus> = moshi.adapter(OrderStatus::class.java,
      emptySet(), "status")

  private val immediacyTypeAdapter: JsonAdapter<ImmediacyType> =
      moshi.adapter(ImmediacyType::class.java, emptySet(), "immediacyType")

  private val extraRequirementAdapter: JsonAdapter<ExtraRequirement> =
      moshi.adapter(ExtraRequirement::class.java, emptySet(), "extraRequirements")

  /**
   * One map adapter serves both b2b_custom_requirements and additional_requirements. The map
   * itself may be null, and so may each value in it.
   */
  private val nullableMapOfStringNullableExtraRequirementValueAdapter:
      JsonAdapter<kotlin.collections.Map<String, ExtraRequirementValue?>?> = moshi.adapter(Types.newParameterizedType(kotlin.collections.Map::class.java,
      String::class.java, ExtraRequirementValue::class.java), emptySet(), "b2bCustomRequirements")

  private val nullableGoodsInformationAdapter: JsonAdapter<GoodsInformation?> =
      moshi.adapter(GoodsInformation::class.java, emptySet(), "goodsInformation")

  /**
   * Boxed Int shared by organization_id, user_id, passenger_count and premium_service_amount. A
   * JSON null in any of them stays null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "organizationId")

  /**
   * Shared by organization_name, remarks, title_prefix and os_platform.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "organizationName")

  private val nullableClientPaymentMethodAdapter: JsonAdapter<ClientPaymentMethod?> =
      moshi.adapter(ClientPaymentMethod::class.java, emptySet(), "paymentMethod")

  private val nullableReasonAdapter: JsonAdapter<Reason?> = moshi.adapter(Reason::class.java,
      emptySet(), "cancelReason")

  private val nullableServiceTypeAdapter: JsonAdapter<ServiceType?> =
      moshi.adapter(ServiceType::class.java, emptySet(), "serviceType")

  private val vehicleTypeAdapter: JsonAdapter<VehicleType> = moshi.adapter(VehicleType::class.java,
      emptySet(), "vehicleType")

  /**
   * Shared by is_price_all_inclusive, is_corporate_order, is_b2b, need_epod,
   * need_drop_off_code_verification and oa_order. The required booleans need_quotation,
   * blacklisted_by_driver and monthly use booleanAdapter instead.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPriceAllInclusive")

  private val nullableTunnelPreferenceAdapter: JsonAdapter<TunnelPreference?> =
      moshi.adapter(TunnelPreference::class.java, emptySet(), "tunnelPreference")

  private val priceBreakdownAdapter: JsonAdapter<PriceBreakdown> =
      moshi.adapter(PriceBreakdown::class.java, emptySet(), "priceBreakdown")

  /**
   * Types.arrayOf gives a String[] adapter, and both the array and its elements may be null.
   */
  private val nullableArrayOfNullableStringAdapter: JsonAdapter<Array<String?>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "goodsImages")

  private val nullableTrafficConditionAdapter: JsonAdapter<TrafficCondition?> =
      moshi.adapter(TrafficCondition::class.java, emptySet(), "trafficCondition")

  private val nullableCustomSurchargeAdapter: JsonAdapter<CustomSurcharge?> =
      moshi.adapter(CustomSurcharge::class.java, emptySet(), "customSurcharge")

  private val nullableReleasableNowAdapter: JsonAdapter<ReleasableNow?> =
      moshi.adapter(ReleasableNow::class.java, emptySet(), "releasableNow")

  @Volatile
  private var constructorRef: Constructor<DetailedOrder>? = null

  /**
   * The initial capacity of 35 equals the result's length: "GeneratedJsonAdapter(" is 21
   * characters, plus 13 for "DetailedOrder", plus 1 for ")".
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DetailedOrder").append(')') }

  /**
   * Reads one JSON object into a DetailedOrder. Values are collected first and checked only after
   * the closing brace, so key order in the input does not matter. A repeated key overwrites the
   * earlier value.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): DetailedOrder {
    // In the default-argument constructor, a set bit tells it to use that parameter's default. All
    // 32 bits start set, and only bit 17 (status) and bit 18 (immediacyType) are ever cleared
    // here.
    var mask0 = -1
    // Bit 0b1000 is set only when the releasable_now key appears. The apply blocks use it to
    // decide whether to assign releasableNow after construction.
    var mask1 = 0
    // A null local means the key has not been seen yet, or that a nullable key was explicitly
    // null. For required properties the two cases are told apart by when the error is thrown.
    var id: Int? = null
    var uuid: String? = null
    var nid: String? = null
    var createdAt: Date? = null
    var updatedAt: Date? = null
    var pickupTime: Date? = null
    var basePrice: Price? = null
    var needQuotation: Boolean? = null
    var blacklistedByDriver: Boolean? = null
    var tips: Price? = null
    var companyTips: Price? = null
    var subsidy: Price? = null
    var deliveryHours: Double? = null
    var goGoCoins: Double? = null
    var gstFeeAmount: Double? = null
    var driverTotalFee: Double? = null
    var waypoints: kotlin.collections.Collection<Waypoint>? = null
    var status: OrderStatus? = null
    var immediacyType: ImmediacyType? = null
    var extraRequirements: ExtraRequirement? = null
    var b2bCustomRequirements: kotlin.collections.Map<String, ExtraRequirementValue?>? = null
    var rentHours: Double? = null
    var additionalTime: Double? = null
    var quantity: Double? = null
    var goodsInformation: GoodsInformation? = null
    var clientRate: Double? = null
    var organizationId: Int? = null
    var userId: Int? = null
    var organizationName: String? = null
    var paymentMethod: ClientPaymentMethod? = null
    var remarks: String? = null
    var titlePrefix: String? = null
    var cancelReason: Reason? = null
    var serviceType: ServiceType? = null
    var vehicleType: VehicleType? = null
    var isPriceAllInclusive: Boolean? = null
    var tunnelPreference: TunnelPreference? = null
    var passengerCount: Int? = null
    var priceBreakdown: PriceBreakdown? = null
    var monthly: Boolean? = null
    var corporate: Boolean? = null
    var isB2B: Boolean? = null
    var goodsImages: Array<String?>? = null
    var osPlatform: String? = null
    var additionalRequirements: kotlin.collections.Map<String, ExtraRequirementValue?>? = null
    var trafficCondition: TrafficCondition? = null
    var premiumServiceAmount: Int? = null
    var customSurcharge: CustomSurcharge? = null
    var needEpod: Boolean? = null
    var needDropOffCode: Boolean? = null
    var isOaOrder: Boolean? = null
    var releasableNow: ReleasableNow? = null
    // Throws if the next token is not the start of an object. A JSON null for the whole order is
    // not accepted here, and needs nullSafe() around this adapter.
    reader.beginObject()
    while (reader.hasNext()) {
      // Matches the next key against options and returns its index, or -1 for a key not in the
      // list.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for a required key fails at once with unexpectedNull, naming both the
          // Kotlin property and the JSON key. A missing key fails later, with missingProperty.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
              reader)
        }
        2 -> {
          nid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nid", "nid", reader)
        }
        3 -> {
          createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "created_at", reader)
        }
        4 -> {
          updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updated_at", reader)
        }
        5 -> {
          pickupTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupTime",
              "pickup_time", reader)
        }
        6 -> {
          // Nullable properties take whatever the adapter returns, including null, with no check.
          basePrice = nullablePriceAdapter.fromJson(reader)
        }
        7 -> {
          needQuotation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needQuotation",
              "need_quotation", reader)
        }
        8 -> {
          blacklistedByDriver = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("blacklistedByDriver", "blacklisted_by_driver", reader)
        }
        9 -> {
          tips = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tips", "tips", reader)
        }
        10 -> {
          companyTips = nullablePriceAdapter.fromJson(reader)
        }
        11 -> {
          subsidy = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subsidy",
              "subsidy", reader)
        }
        12 -> {
          deliveryHours = nullableDoubleAdapter.fromJson(reader)
        }
        13 -> {
          goGoCoins = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goGoCoins",
              "go_go_coins", reader)
        }
        14 -> {
          gstFeeAmount = nullableDoubleAdapter.fromJson(reader)
        }
        15 -> {
          driverTotalFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverTotalFee",
              "driver_total_fee", reader)
        }
        16 -> {
          waypoints = collectionOfWaypointAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("waypoints", "waypoints", reader)
        }
        17 -> {
          // -0x20001 is every bit set except 0x20000, which is bit 17, the position of status
          // among the constructor parameters. Clearing it tells the default-argument constructor
          // to use the value just read.
          status = orderStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
          // status was read, so its default value is not used
          mask0 = mask0 and -0x20001
        }
        18 -> {
          // -0x40001 clears only bit 18 (0x40000), the position of immediacyType among the
          // constructor parameters.
          immediacyType = immediacyTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("immediacyType", "immediacy_type", reader)
          // immediacyType was read, so its default value is not used
          mask0 = mask0 and -0x40001
        }
        19 -> {
          extraRequirements = extraRequirementAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("extraRequirements", "extra_requirements", reader)
        }
        20 -> {
          b2bCustomRequirements = nullableMapOfStringNullableExtraRequirementValueAdapter.fromJson(reader)
        }
        21 -> {
          rentHours = nullableDoubleAdapter.fromJson(reader)
        }
        22 -> {
          additionalTime = nullableDoubleAdapter.fromJson(reader)
        }
        23 -> {
          quantity = nullableDoubleAdapter.fromJson(reader)
        }
        24 -> {
          goodsInformation = nullableGoodsInformationAdapter.fromJson(reader)
        }
        25 -> {
          clientRate = nullableDoubleAdapter.fromJson(reader)
        }
        26 -> {
          organizationId = nullableIntAdapter.fromJson(reader)
        }
        27 -> {
          userId = nullableIntAdapter.fromJson(reader)
        }
        28 -> {
          organizationName = nullableStringAdapter.fromJson(reader)
        }
        29 -> {
          paymentMethod = nullableClientPaymentMethodAdapter.fromJson(reader)
        }
        30 -> {
          remarks = nullableStringAdapter.fromJson(reader)
        }
        31 -> {
          titlePrefix = nullableStringAdapter.fromJson(reader)
        }
        32 -> {
          cancelReason = nullableReasonAdapter.fromJson(reader)
        }
        33 -> {
          serviceType = nullableServiceTypeAdapter.fromJson(reader)
        }
        34 -> {
          // vehicle_type is required: an explicit null throws here, and a missing key throws after
          // endObject.
          vehicleType = vehicleTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("vehicleType", "vehicle_type", reader)
        }
        35 -> {
          isPriceAllInclusive = nullableBooleanAdapter.fromJson(reader)
        }
        36 -> {
          tunnelPreference = nullableTunnelPreferenceAdapter.fromJson(reader)
        }
        37 -> {
          passengerCount = nullableIntAdapter.fromJson(reader)
        }
        38 -> {
          // The JSON key "price" fills priceBreakdown, not basePrice, and must not be null.
          priceBreakdown = priceBreakdownAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("priceBreakdown", "price", reader)
        }
        39 -> {
          monthly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monthly",
              "monthly", reader)
        }
        40 -> {
          corporate = nullableBooleanAdapter.fromJson(reader)
        }
        41 -> {
          isB2B = nullableBooleanAdapter.fromJson(reader)
        }
        42 -> {
          goodsImages = nullableArrayOfNullableStringAdapter.fromJson(reader)
        }
        43 -> {
          osPlatform = nullableStringAdapter.fromJson(reader)
        }
        44 -> {
          additionalRequirements = nullableMapOfStringNullableExtraRequirementValueAdapter.fromJson(reader)
        }
        45 -> {
          trafficCondition = nullableTrafficConditionAdapter.fromJson(reader)
        }
        46 -> {
          premiumServiceAmount = nullableIntAdapter.fromJson(reader)
        }
        47 -> {
          customSurcharge = nullableCustomSurchargeAdapter.fromJson(reader)
        }
        48 -> {
          needEpod = nullableBooleanAdapter.fromJson(reader)
        }
        49 -> {
          needDropOffCode = nullableBooleanAdapter.fromJson(reader)
        }
        50 -> {
          isOaOrder = nullableBooleanAdapter.fromJson(reader)
        }
        51 -> {
          // The presence bit is set even when the value is JSON null, so an explicit null replaces
          // the property's initial value. An absent key leaves the property as the constructor set
          // it.
          releasableNow = nullableReleasableNowAdapter.fromJson(reader)
          // releasableNow is not a constructor parameter; it is set after construction
          mask1 = mask1 or 0b1000
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Throws if the object has more content. Only after this are missing required values reported.
    reader.endObject()
    // 0xfff9ffff is -1 with bits 17 and 18 cleared, so it matches only when both status and
    // immediacy_type were read. For example, reading only status gives 0xfffdffff, which does not
    // match, so the reflective path runs and immediacyType takes its default.
    if (mask0 == 0xfff9ffff.toInt()) {
      // Direct call to the primary constructor. Each required value that was never seen throws
      // missingProperty, naming the property and its JSON key.
      return DetailedOrder(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        nid = nid ?: throw Util.missingProperty("nid", "nid", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        pickupTime = pickupTime ?: throw Util.missingProperty("pickupTime", "pickup_time", reader),
        basePrice = basePrice,
        needQuotation = needQuotation ?: throw Util.missingProperty("needQuotation",
            "need_quotation", reader),
        blacklistedByDriver = blacklistedByDriver ?:
            throw Util.missingProperty("blacklistedByDriver", "blacklisted_by_driver", reader),
        tips = tips ?: throw Util.missingProperty("tips", "tips", reader),
        companyTips = companyTips,
        subsidy = subsidy ?: throw Util.missingProperty("subsidy", "subsidy", reader),
        deliveryHours = deliveryHours,
        goGoCoins = goGoCoins ?: throw Util.missingProperty("goGoCoins", "go_go_coins", reader),
        gstFeeAmount = gstFeeAmount,
        driverTotalFee = driverTotalFee ?: throw Util.missingProperty("driverTotalFee",
            "driver_total_fee", reader),
        waypoints = waypoints ?: throw Util.missingProperty("waypoints", "waypoints", reader),
        status = status as OrderStatus,
        immediacyType = immediacyType as ImmediacyType,
        extraRequirements = extraRequirements ?: throw Util.missingProperty("extraRequirements",
            "extra_requirements", reader),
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
        vehicleType = vehicleType ?: throw Util.missingProperty("vehicleType", "vehicle_type",
            reader),
        isPriceAllInclusive = isPriceAllInclusive,
        tunnelPreference = tunnelPreference,
        passengerCount = passengerCount,
        priceBreakdown = priceBreakdown ?: throw Util.missingProperty("priceBreakdown", "price",
            reader),
        monthly = monthly ?: throw Util.missingProperty("monthly", "monthly", reader),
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
      ).apply { 
        // releasableNow is assigned through its setter after construction, because the constructor
        // does not take it.
        if (mask1 != 0) {
          this.releasableNow = releasableNow
        }
      }
    } else {
      // The parameter list must match DetailedOrder's default-argument constructor exactly. It
      // lists the 51 properties in declaration order, using primitive classes for non-null numbers
      // and booleans and boxed classes for nullable ones. These are followed by two Int masks (51
      // parameters need more than 32 bits) and the marker type. A mismatch makes
      // getDeclaredConstructor throw NoSuchMethodException.
      val localConstructor: Constructor<DetailedOrder> = this.constructorRef ?:
          DetailedOrder::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Date::class.java, Date::class.java, Date::class.java, Price::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Price::class.java, Price::class.java, Price::class.java, Double::class.javaObjectType, Double::class.javaPrimitiveType, Double::class.javaObjectType, Double::class.javaPrimitiveType, Collection::class.java, OrderStatus::class.java, ImmediacyType::class.java, ExtraRequirement::class.java, Map::class.java, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, GoodsInformation::class.java, Double::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, ClientPaymentMethod::class.java, String::class.java, String::class.java, Reason::class.java, ServiceType::class.java, VehicleType::class.java, Boolean::class.javaObjectType, TunnelPreference::class.java, Int::class.javaObjectType, PriceBreakdown::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Array<String?>::class.java, String::class.java, Map::class.java, TrafficCondition::class.java, Int::class.javaObjectType, CustomSurcharge::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // status and immediacyType may be null here; when their bits in mask0 are still set, the
      // constructor ignores the null and uses their defaults. The trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        nid ?: throw Util.missingProperty("nid", "nid", reader),
        createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        pickupTime ?: throw Util.missingProperty("pickupTime", "pickup_time", reader),
        basePrice,
        needQuotation ?: throw Util.missingProperty("needQuotation", "need_quotation", reader),
        blacklistedByDriver ?: throw Util.missingProperty("blacklistedByDriver",
            "blacklisted_by_driver", reader),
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
        extraRequirements ?: throw Util.missingProperty("extraRequirements", "extra_requirements",
            reader),
        b2bCustomRequirements,
        rentHours,
        additionalTime,
        quantity,
        goodsInformation,
        clientRate,
        organizationId,
        userId,
        organizationName,
        paymentMethod,
        remarks,
        titlePrefix,
        cancelReason,
        serviceType,
        vehicleType ?: throw Util.missingProperty("vehicleType", "vehicle_type", reader),
        isPriceAllInclusive,
        tunnelPreference,
        passengerCount,
        priceBreakdown ?: throw Util.missingProperty("priceBreakdown", "price", reader),
        monthly ?: throw Util.missingProperty("monthly", "monthly", reader),
        corporate,
        isB2B,
        goodsImages,
        osPlatform,
        additionalRequirements,
        trafficCondition,
        premiumServiceAmount,
        customSurcharge,
        needEpod,
        needDropOffCode,
        isOaOrder,
        mask0,
        -1,
        null
      ).apply { 
        // Same after-construction assignment as the direct path, driven by the same mask1 bit.
        if (mask1 != 0) {
          this.releasableNow = releasableNow
        }
      }
    }
  }

  /**
   * Writes every property, nullable ones included. Whether a null is actually emitted depends on
   * the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: DetailedOrder?) {
    // Only a non-null order can be written; callers that may pass null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, and each is the same key fromJson
    // reads, so output from this method can be read back by fromJson.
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
    // basePrice goes out under "total_price", matching the key fromJson reads it from.
    writer.name("total_price")
    nullablePriceAdapter.toJson(writer, value_.basePrice)
    writer.name("need_quotation")
    booleanAdapter.toJson(writer, value_.needQuotation)
    writer.name("blacklisted_by_driver")
    booleanAdapter.toJson(writer, value_.blacklistedByDriver)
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
    collectionOfWaypointAdapter.toJson(writer, value_.waypoints)
    writer.name("status")
    orderStatusAdapter.toJson(writer, value_.status)
    writer.name("immediacy_type")
    immediacyTypeAdapter.toJson(writer, value_.immediacyType)
    writer.name("extra_requirements")
    extraRequirementAdapter.toJson(writer, value_.extraRequirements)
    writer.name("b2b_custom_requirements")
    nullableMapOfStringNullableExtraRequirementValueAdapter.toJson(writer,
        value_.b2bCustomRequirements)
    writer.name("rent_hours")
    nullableDoubleAdapter.toJson(writer, value_.rentHours)
    writer.name("additionalTime")
    nullableDoubleAdapter.toJson(writer, value_.additionalTime)
    writer.name("quantity")
    nullableDoubleAdapter.toJson(writer, value_.quantity)
    writer.name("goods_information")
    nullableGoodsInformationAdapter.toJson(writer, value_.goodsInformation)
    writer.name("client_rate")
    nullableDoubleAdapter.toJson(writer, value_.clientRate)
    writer.name("organization_id")
    nullableIntAdapter.toJson(writer, value_.organizationId)
    writer.name("user_id")
    nullableIntAdapter.toJson(writer, value_.userId)
    writer.name("organization_name")
    nullableStringAdapter.toJson(writer, value_.organizationName)
    writer.name("payment_method")
    nullableClientPaymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.name("remarks")
    nullableStringAdapter.toJson(writer, value_.remarks)
    writer.name("title_prefix")
    nullableStringAdapter.toJson(writer, value_.titlePrefix)
    writer.name("cancel_reason")
    nullableReasonAdapter.toJson(writer, value_.cancelReason)
    writer.name("service_type")
    nullableServiceTypeAdapter.toJson(writer, value_.serviceType)
    writer.name("vehicle_type")
    vehicleTypeAdapter.toJson(writer, value_.vehicleType)
    writer.name("is_price_all_inclusive")
    nullableBooleanAdapter.toJson(writer, value_.isPriceAllInclusive)
    writer.name("tunnel_preferences")
    nullableTunnelPreferenceAdapter.toJson(writer, value_.tunnelPreference)
    writer.name("passenger_count")
    nullableIntAdapter.toJson(writer, value_.passengerCount)
    // priceBreakdown goes out under "price", the key fromJson requires for it.
    writer.name("price")
    priceBreakdownAdapter.toJson(writer, value_.priceBreakdown)
    writer.name("monthly")
    booleanAdapter.toJson(writer, value_.monthly)
    writer.name("is_corporate_order")
    nullableBooleanAdapter.toJson(writer, value_.corporate)
    writer.name("is_b2b")
    nullableBooleanAdapter.toJson(writer, value_.isB2B)
    writer.name("goods_images")
    nullableArrayOfNullableStringAdapter.toJson(writer, value_.goodsImages)
    writer.name("os_platform")
    nullableStringAdapter.toJson(writer, value_.osPlatform)
    writer.name("additional_requirements")
    nullableMapOfStringNullableExtraRequirementValueAdapter.toJson(writer,
        value_.additionalRequirements)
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
    // releasableNow is always written, even though fromJson treats it as optional and sets it
    // after construction.
    writer.name("releasable_now")
    nullableReleasableNowAdapter.toJson(writer, value_.releasableNow)
    writer.endObject()
  }
}
