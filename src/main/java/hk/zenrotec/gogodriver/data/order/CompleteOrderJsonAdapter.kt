/*
 * Converts CompleteOrder values to and from JSON objects with Moshi, pairing each JSON key with
 * one constructor parameter or property. Reading walks the object once, stores each known key's
 * value in a local, skips unknown keys, and then builds the order. If all eight tracked parameters
 * were read, it calls the constructor directly. Otherwise it calls a defaults constructor found by
 * reflection and cached. Two int masks record which tracked parameters were read, and two flags
 * record whether clientRate and releasableNow appeared; those two are set after construction.
 * Writing emits every key in a fixed order, using the same per-type adapters, which are built once
 * from the given Moshi instance.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import hk.zenrotec.gogodriver.data.Price
import hk.zenrotec.gogodriver.data.order.delivery.OrderPriceBreakdownWithType
import hk.zenrotec.gogodriver.settings.serverconfig.ExtraRequirementValue
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holds one child adapter per distinct Kotlin type among the order's properties, so a single
 * adapter often serves several keys. The only mutable state is the cached constructor, so one
 * instance can be reused for any number of reads and writes.
 */
@Suppress("RedundantVisibilityModifier")
internal class CompleteOrderJsonAdapter(moshi: Moshi) : JsonAdapter<CompleteOrder>() {
  /**
   * The capacity 35 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
   * "CompleteOrder" is 13 and ")" is 1.
   */
  public override fun toString(): String = buildString(capacity = 35) {
      append("GeneratedJsonAdapter(").append("CompleteOrder").append(')')
  }

  /**
   * selectName returns a key's position in this list, and fromJson's when branches are numbered to
   * match. Inserting or reordering a name here without renumbering those branches would route
   * values into the wrong locals. Keys are matched exactly as written, so "additionalTime" is
   * expected in camel case while the others use underscores.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "nid", "order_id",
      "created_at", "updated_at", "pickup_time", "total_price", "need_quotation",
      "blacklisted_by_driver", "tips", "company_tips", "subsidy", "delivery_hours", "go_go_coins",
      "gst_fee_amount", "driver_total_fee", "waypoints", "status", "immediacy_type",
      "extra_requirements", "b2b_custom_requirements", "rent_hours", "additionalTime", "quantity",
      "journey_state", "arriving_notified", "driver_arrived_at_waypoint", "goods_information",
      "organization_id", "user_id", "organization_name", "payment_method", "payment_status",
      "remarks", "title_prefix", "cancel_reason", "client_details", "service_type", "vehicle_type",
      "is_price_all_inclusive", "tunnel_preferences", "passenger_count", "price",
      "history_order_count", "amendable_types", "driver_experience", "monthly",
      "is_corporate_order", "is_b2b", "goods_images", "os_platform", "additional_requirements",
      "traffic_conditions", "premium_service_amount", "custom_surcharge", "price_breakdown",
      "need_epod", "need_drop_off_code_verification", "oa_order", "client_rate", "releasable_now")

  /**
   * The third argument to moshi.adapter is a property name, which Moshi uses only when reporting a
   * failed adapter lookup. This adapter is shared by every non-null Int key even though it names
   * only "id".
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  /**
   * Shared by uuid and nid. A JSON null for either is rejected in fromJson, not by this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Read and written for order_id, driver_arrived_at_waypoint, organization_id, user_id,
   * passenger_count and premium_service_amount. The boxed Int class lets it carry null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "orderId")

  /**
   * Used for created_at, updated_at and pickup_time. The accepted text format is whatever Date
   * adapter the supplied Moshi instance has registered.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  /**
   * Built from the same Price class as priceAdapter. The two differ only in Kotlin nullability:
   * values from this one are stored as they are, so basePrice and companyTips may be null.
   */
  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      emptySet(), "basePrice")

  /**
   * Serves need_quotation, blacklisted_by_driver and monthly. A JSON null read through it ends in
   * unexpectedNull in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "needQuotation")

  /**
   * Values from this adapter feed tips and subsidy, which fromJson refuses to leave null.
   */
  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(), "tips")

  /**
   * Shared by five optional number keys: delivery_hours, gst_fee_amount, rent_hours,
   * additionalTime and quantity, plus client_rate.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "deliveryHours")

  /**
   * Only go_go_coins and driver_total_fee use this adapter. Both end up as primitive doubles in
   * the constructor.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "goGoCoins")

  /**
   * The element type is passed to Types.newParameterizedType, so each waypoint object in the JSON
   * array is read through Moshi's adapter for Waypoint.
   */
  private val collectionOfWaypointAdapter: JsonAdapter<Collection<Waypoint>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, Waypoint::class.java),
      emptySet(), "waypoints")

  private val orderStatusAdapter: JsonAdapter<OrderStatus> = moshi.adapter(OrderStatus::class.java,
      emptySet(), "status")

  private val immediacyTypeAdapter: JsonAdapter<ImmediacyType> =
      moshi.adapter(ImmediacyType::class.java, emptySet(), "immediacyType")

  private val extraRequirementAdapter: JsonAdapter<ExtraRequirement> =
      moshi.adapter(ExtraRequirement::class.java, emptySet(), "extraRequirements")

  /**
   * One adapter serves both b2b_custom_requirements and additional_requirements. Map values may be
   * null, and so may the whole map.
   */
  private val nullableMapOfStringNullableExtraRequirementValueAdapter:
      JsonAdapter<Map<String, ExtraRequirementValue?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      ExtraRequirementValue::class.java), emptySet(), "b2bCustomRequirements")

  private val nullableJourneyStateAdapter: JsonAdapter<JourneyState?> =
      moshi.adapter(JourneyState::class.java, emptySet(), "journeyState")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "arrivingNotified")

  private val nullableGoodsInformationAdapter: JsonAdapter<GoodsInformation?> =
      moshi.adapter(GoodsInformation::class.java, emptySet(), "goodsInformation")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "organizationName")

  private val nullableClientPaymentMethodAdapter: JsonAdapter<ClientPaymentMethod?> =
      moshi.adapter(ClientPaymentMethod::class.java, emptySet(), "paymentMethod")

  private val paymentStatusAdapter: JsonAdapter<PaymentStatus> =
      moshi.adapter(PaymentStatus::class.java, emptySet(), "paymentStatus")

  private val nullableReasonAdapter: JsonAdapter<Reason?> = moshi.adapter(Reason::class.java,
      emptySet(), "cancelReason")

  private val clientDetailsAdapter: JsonAdapter<ClientDetails> =
      moshi.adapter(ClientDetails::class.java, emptySet(), "clientDetails")

  private val nullableServiceTypeAdapter: JsonAdapter<ServiceType?> =
      moshi.adapter(ServiceType::class.java, emptySet(), "serviceType")

  private val vehicleTypeAdapter: JsonAdapter<VehicleType> =
      moshi.adapter(VehicleType::class.java, emptySet(), "vehicleType")

  private val nullableTunnelPreferenceAdapter: JsonAdapter<TunnelPreference?> =
      moshi.adapter(TunnelPreference::class.java, emptySet(), "tunnelPreference")

  private val priceBreakdownAdapter: JsonAdapter<PriceBreakdown> =
      moshi.adapter(PriceBreakdown::class.java, emptySet(), "priceBreakdown")

  private val nullableHistoryOrderCountAdapter: JsonAdapter<HistoryOrderCount?> =
      moshi.adapter(HistoryOrderCount::class.java, emptySet(), "historyOrderCount")

  /**
   * Reads amendable_types as an object whose values are string arrays. An empty object is
   * accepted, but a JSON null is not.
   */
  private val mapOfStringCollectionOfStringAdapter: JsonAdapter<Map<String, Collection<String>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(Collection::class.java, String::class.java)), emptySet(),
      "amendmentTypes")

  private val nullableDriverExperienceAdapter: JsonAdapter<DriverExperience?> =
      moshi.adapter(DriverExperience::class.java, emptySet(), "driverExperience")

  /**
   * Produces a Java String array that may itself be null and may contain null elements.
   */
  private val nullableArrayOfNullableStringAdapter: JsonAdapter<Array<String?>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "goodsImages")

  private val nullableTrafficConditionAdapter: JsonAdapter<TrafficCondition?> =
      moshi.adapter(TrafficCondition::class.java, emptySet(), "trafficCondition")

  private val nullableCustomSurchargeAdapter: JsonAdapter<CustomSurcharge?> =
      moshi.adapter(CustomSurcharge::class.java, emptySet(), "customSurcharge")

  /**
   * Reads the "price_breakdown" key into priceBreakdown2. Note that the key "price" feeds the
   * separate priceBreakdown property.
   */
  private val nullableOrderPriceBreakdownWithTypeAdapter: JsonAdapter<OrderPriceBreakdownWithType?> =
      moshi.adapter(OrderPriceBreakdownWithType::class.java, emptySet(), "priceBreakdown2")

  private val nullableReleasableNowAdapter: JsonAdapter<ReleasableNow?> =
      moshi.adapter(ReleasableNow::class.java, emptySet(), "releasableNow")

  /**
   * Starts null and is filled on the first read that lacks a tracked parameter. Volatile makes the
   * stored Constructor visible to other threads. Two threads racing here may each perform the
   * lookup, and the later write replaces the earlier with an equivalent Constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CompleteOrder>? = null

  /**
   * Expects the reader to be positioned at a JSON object. Each key is read once in input order. If
   * a key repeats, the last value wins, except that an explicit null for a non-null key throws
   * immediately. Required keys that are absent throw missingProperty only after the whole object
   * has been consumed.
   */
  public override fun fromJson(reader: JsonReader): CompleteOrder {
    // A null local means the key was not seen, or that it held JSON null for a nullable key. The
    // two cases are not told apart except through the masks and the Set flags.
    var id: Int? = null
    var uuid: String? = null
    var nid: String? = null
    var orderId: Int? = null
    var createdAt: Date? = null
    var updatedAt: Date? = null
    var pickupTime: Date? = null
    var totalPrice: Price? = null
    var needQuotation: Boolean? = null
    // Starts as a placeholder because the constructor takes a primitive boolean. When the key is
    // absent, bit 9 of mask0 stays set, and the defaults constructor ignores this value.
    var blacklistedByDriver: Boolean = false
    var tips: Price? = null
    var companyTips: Price? = null
    var subsidy: Price? = null
    var deliveryHours: Double? = null
    var goGoCoins: Double? = null
    var gstFeeAmount: Double? = null
    var driverTotalFee: Double? = null
    var waypoints: Collection<Waypoint>? = null
    var status: OrderStatus? = null
    var immediacyType: ImmediacyType? = null
    var extraRequirements: ExtraRequirement? = null
    var b2bCustomRequirements: Map<String, ExtraRequirementValue?>? = null
    var rentHours: Double? = null
    var additionalTime: Double? = null
    var quantity: Double? = null
    var journeyState: JourneyState? = null
    var arrivingNotified: Boolean? = null
    var driverArrivedAtWaypoint: Int? = null
    var goodsInformation: GoodsInformation? = null
    var organizationId: Int? = null
    var userId: Int? = null
    var organizationName: String? = null
    var paymentMethod: ClientPaymentMethod? = null
    var paymentStatus: PaymentStatus? = null
    var remarks: String? = null
    var titlePrefix: String? = null
    var cancelReason: Reason? = null
    var clientDetails: ClientDetails? = null
    var serviceType: ServiceType? = null
    var vehicleType: VehicleType? = null
    var isPriceAllInclusive: Boolean? = null
    var tunnelPreference: TunnelPreference? = null
    var passengerCount: Int? = null
    var price: PriceBreakdown? = null
    var historyOrderCount: HistoryOrderCount? = null
    var amendableTypes: Map<String, Collection<String>>? = null
    var driverExperience: DriverExperience? = null
    // Holds the "monthly" key, which is passed as the monthly parameter. Like blacklistedByDriver,
    // its false value is only a placeholder until bit 15 of mask1 is cleared.
    var isAdhoc: Boolean = false
    var isCorporateOrder: Boolean? = null
    var b2b: Boolean? = null
    var goodsImages: Array<String?>? = null
    var osPlatform: String? = null
    var additionalRequirements: Map<String, ExtraRequirementValue?>? = null
    var trafficCondition: TrafficCondition? = null
    var premiumServiceAmount: Int? = null
    var customSurcharge: CustomSurcharge? = null
    var priceBreakdown2: OrderPriceBreakdownWithType? = null
    var needEpod: Boolean? = null
    var needDropOffCodeVerification: Boolean? = null
    var oaOrder: Boolean? = null
    var clientRate: Double? = null
    // Needed because clientRate is assigned after construction. An explicit JSON null must
    // overwrite the property, while an absent key must leave the value the constructor gave it.
    var clientRateSet: Boolean = false
    var releasableNow: ReleasableNow? = null
    var releasableNowSet: Boolean = false
    // Each bit stands for one constructor parameter: mask0 covers indices 0 to 31 and mask1 covers
    // indices 32 and up. All bits start at 1, and reading a tracked parameter clears its bit. Bits
    // still set when the constructor is called tell it to use that parameter's default.
    var mask0: Int = -1
    var mask1: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A name missing from options returns -1, so every branch number from 0 to 61 corresponds to
      // exactly one entry in the options list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
        0 -> {
          // Explicit JSON null for a non-null property fails here with the property and key names.
          // This is separate from the missingProperty check that covers an absent key.
          id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          uuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uuid", "uuid", reader)
        }
        2 -> {
          nid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("nid", "nid", reader)
        }
        3 -> {
          // Nullable keys clear no mask bit and set no flag. When such a key is absent, null is
          // passed to the constructor.
          orderId = nullableIntAdapter.fromJson(reader)
        }
        4 -> {
          createdAt = dateAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt", "created_at",
              reader)
        }
        5 -> {
          updatedAt = dateAdapter.fromJson(reader) ?: throw unexpectedNull("updatedAt", "updated_at",
              reader)
        }
        6 -> {
          pickupTime = dateAdapter.fromJson(reader) ?: throw unexpectedNull("pickupTime",
              "pickup_time", reader)
        }
        7 -> {
          totalPrice = nullablePriceAdapter.fromJson(reader)
        }
        8 -> {
          needQuotation = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("needQuotation",
              "need_quotation", reader)
        }
        9 -> {
          blacklistedByDriver = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("blacklistedByDriver", "blacklisted_by_driver", reader)
          // 0xfffffdff has only bit 9 clear, marking parameter 9 (blacklistedByDriver) as
          // supplied.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          tips = priceAdapter.fromJson(reader) ?: throw unexpectedNull("tips", "tips", reader)
        }
        11 -> {
          companyTips = nullablePriceAdapter.fromJson(reader)
        }
        12 -> {
          subsidy = priceAdapter.fromJson(reader) ?: throw unexpectedNull("subsidy", "subsidy",
              reader)
        }
        13 -> {
          deliveryHours = nullableDoubleAdapter.fromJson(reader)
        }
        14 -> {
          goGoCoins = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("goGoCoins",
              "go_go_coins", reader)
        }
        15 -> {
          gstFeeAmount = nullableDoubleAdapter.fromJson(reader)
        }
        16 -> {
          driverTotalFee = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("driverTotalFee",
              "driver_total_fee", reader)
        }
        17 -> {
          waypoints = collectionOfWaypointAdapter.fromJson(reader) ?: throw
              unexpectedNull("waypoints", "waypoints", reader)
        }
        18 -> {
          status = orderStatusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
              reader)
          // Clears bit 18, which is parameter 18 (status). The bit is cleared only after a
          // non-null value is stored, which is what lets the direct constructor call later cast
          // status without a null check.
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          immediacyType = immediacyTypeAdapter.fromJson(reader) ?: throw
              unexpectedNull("immediacyType", "immediacy_type", reader)
          // Clears bit 19, which is parameter 19 (immediacyType).
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          extraRequirements = extraRequirementAdapter.fromJson(reader) ?: throw
              unexpectedNull("extraRequirements", "extra_requirements", reader)
        }
        21 -> {
          b2bCustomRequirements = nullableMapOfStringNullableExtraRequirementValueAdapter.fromJson(reader)
        }
        22 -> {
          rentHours = nullableDoubleAdapter.fromJson(reader)
        }
        23 -> {
          additionalTime = nullableDoubleAdapter.fromJson(reader)
        }
        24 -> {
          quantity = nullableDoubleAdapter.fromJson(reader)
        }
        25 -> {
          journeyState = nullableJourneyStateAdapter.fromJson(reader)
        }
        26 -> {
          arrivingNotified = nullableBooleanAdapter.fromJson(reader)
        }
        27 -> {
          driverArrivedAtWaypoint = nullableIntAdapter.fromJson(reader)
        }
        28 -> {
          goodsInformation = nullableGoodsInformationAdapter.fromJson(reader)
        }
        29 -> {
          organizationId = nullableIntAdapter.fromJson(reader)
        }
        30 -> {
          userId = nullableIntAdapter.fromJson(reader)
        }
        31 -> {
          organizationName = nullableStringAdapter.fromJson(reader)
        }
        32 -> {
          paymentMethod = nullableClientPaymentMethodAdapter.fromJson(reader)
        }
        33 -> {
          paymentStatus = paymentStatusAdapter.fromJson(reader) ?: throw
              unexpectedNull("paymentStatus", "payment_status", reader)
          // mask1 counts from parameter 32, so clearing bit 1 (0xfffffffd) marks parameter 33,
          // paymentStatus.
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          remarks = nullableStringAdapter.fromJson(reader)
        }
        35 -> {
          titlePrefix = nullableStringAdapter.fromJson(reader)
        }
        36 -> {
          cancelReason = nullableReasonAdapter.fromJson(reader)
        }
        37 -> {
          clientDetails = clientDetailsAdapter.fromJson(reader) ?: throw
              unexpectedNull("clientDetails", "client_details", reader)
          // Clears bit 5 of mask1: 32 + 5 = 37, which is clientDetails.
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          serviceType = nullableServiceTypeAdapter.fromJson(reader)
        }
        39 -> {
          vehicleType = vehicleTypeAdapter.fromJson(reader) ?: throw unexpectedNull("vehicleType",
              "vehicle_type", reader)
        }
        40 -> {
          isPriceAllInclusive = nullableBooleanAdapter.fromJson(reader)
        }
        41 -> {
          tunnelPreference = nullableTunnelPreferenceAdapter.fromJson(reader)
        }
        42 -> {
          passengerCount = nullableIntAdapter.fromJson(reader)
        }
        43 -> {
          price = priceBreakdownAdapter.fromJson(reader) ?: throw unexpectedNull("priceBreakdown",
              "price", reader)
          // Clears bit 11 of mask1: 32 + 11 = 43, the priceBreakdown parameter that is read from
          // the "price" key.
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          historyOrderCount = nullableHistoryOrderCountAdapter.fromJson(reader)
        }
        45 -> {
          amendableTypes = mapOfStringCollectionOfStringAdapter.fromJson(reader) ?: throw
              unexpectedNull("amendmentTypes", "amendable_types", reader)
          // Clears bit 13 of mask1: 32 + 13 = 45, the amendmentTypes parameter.
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          driverExperience = nullableDriverExperienceAdapter.fromJson(reader)
        }
        47 -> {
          // The error messages name "monthly" because that is both the key and the constructor
          // parameter; the local is merely called isAdhoc.
          isAdhoc = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("monthly", "monthly",
              reader)
          // Clears bit 15 of mask1: 32 + 15 = 47, the monthly parameter.
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          isCorporateOrder = nullableBooleanAdapter.fromJson(reader)
        }
        49 -> {
          b2b = nullableBooleanAdapter.fromJson(reader)
        }
        50 -> {
          goodsImages = nullableArrayOfNullableStringAdapter.fromJson(reader)
        }
        51 -> {
          osPlatform = nullableStringAdapter.fromJson(reader)
        }
        52 -> {
          additionalRequirements = nullableMapOfStringNullableExtraRequirementValueAdapter.fromJson(reader)
        }
        53 -> {
          trafficCondition = nullableTrafficConditionAdapter.fromJson(reader)
        }
        54 -> {
          premiumServiceAmount = nullableIntAdapter.fromJson(reader)
        }
        55 -> {
          customSurcharge = nullableCustomSurchargeAdapter.fromJson(reader)
        }
        56 -> {
          priceBreakdown2 = nullableOrderPriceBreakdownWithTypeAdapter.fromJson(reader)
        }
        57 -> {
          needEpod = nullableBooleanAdapter.fromJson(reader)
        }
        58 -> {
          needDropOffCodeVerification = nullableBooleanAdapter.fromJson(reader)
        }
        59 -> {
          oaOrder = nullableBooleanAdapter.fromJson(reader)
        }
        60 -> {
          clientRate = nullableDoubleAdapter.fromJson(reader)
          // Set even when the value read is null, so the post-construction assignment also applies
          // explicit nulls.
          clientRateSet = true
        }
        61 -> {
          releasableNow = nullableReleasableNowAdapter.fromJson(reader)
          // Same pattern as clientRate: presence is recorded separately from the value so that a
          // null value can still be applied.
          releasableNowSet = true
        }
      }
    }
    // Fails if the object is not closed, so no order is built from a truncated object.
    reader.endObject()
    // The constants equal -1 with only the tracked bits cleared. For mask0: -1 minus 512 (bit 9),
    // 262144 (bit 18) and 524288 (bit 19) gives -786945. For mask1: -1 minus 2, 32, 2048, 8192 and
    // 32768 (bits 1, 5, 11, 13, 15) gives -43043. A match means all eight were read, so the direct
    // call needs no defaults.
    if (mask0 == -786945 && mask1 == -43043) {
      // All parameters are present
      @Suppress("UNCHECKED_CAST")
      return CompleteOrder(
        id = id ?: throw missingProperty("id", "id", reader),
        uuid = uuid ?: throw missingProperty("uuid", "uuid", reader),
        nid = nid ?: throw missingProperty("nid", "nid", reader),
        orderId = orderId,
        createdAt = createdAt ?: throw missingProperty("createdAt", "created_at", reader),
        updatedAt = updatedAt ?: throw missingProperty("updatedAt", "updated_at", reader),
        pickupTime = pickupTime ?: throw missingProperty("pickupTime", "pickup_time", reader),
        basePrice = totalPrice,
        needQuotation = needQuotation ?: throw missingProperty("needQuotation", "need_quotation",
            reader),
        blacklistedByDriver = blacklistedByDriver,
        tips = tips ?: throw missingProperty("tips", "tips", reader),
        companyTips = companyTips,
        subsidy = subsidy ?: throw missingProperty("subsidy", "subsidy", reader),
        deliveryHours = deliveryHours,
        goGoCoins = goGoCoins ?: throw missingProperty("goGoCoins", "go_go_coins", reader),
        gstFeeAmount = gstFeeAmount,
        driverTotalFee = driverTotalFee ?: throw missingProperty("driverTotalFee", "driver_total_fee",
            reader),
        waypoints = waypoints ?: throw missingProperty("waypoints", "waypoints", reader),
        status = status as OrderStatus,
        immediacyType = immediacyType as ImmediacyType,
        extraRequirements = extraRequirements ?: throw missingProperty("extraRequirements",
            "extra_requirements", reader),
        b2bCustomRequirements = b2bCustomRequirements,
        rentHours = rentHours,
        additionalTime = additionalTime,
        quantity = quantity,
        journeyState = journeyState,
        arrivingNotified = arrivingNotified,
        driverArrivedAtWaypoint = driverArrivedAtWaypoint,
        goodsInformation = goodsInformation,
        organizationId = organizationId,
        userId = userId,
        organizationName = organizationName,
        paymentMethod = paymentMethod,
        paymentStatus = paymentStatus as PaymentStatus,
        remarks = remarks,
        titlePrefix = titlePrefix,
        cancelReason = cancelReason,
        clientDetails = clientDetails as ClientDetails,
        serviceType = serviceType,
        vehicleType = vehicleType ?: throw missingProperty("vehicleType", "vehicle_type", reader),
        isPriceAllInclusive = isPriceAllInclusive,
        tunnelPreference = tunnelPreference,
        passengerCount = passengerCount,
        priceBreakdown = price as PriceBreakdown,
        historyOrderCount = historyOrderCount,
        amendmentTypes = amendableTypes as Map<String, Collection<String>>,
        driverExperience = driverExperience,
        monthly = isAdhoc,
        corporate = isCorporateOrder,
        isB2B = b2b,
        goodsImages = goodsImages,
        osPlatform = osPlatform,
        additionalRequirements = additionalRequirements,
        trafficCondition = trafficCondition,
        premiumServiceAmount = premiumServiceAmount,
        customSurcharge = customSurcharge,
        priceBreakdown2 = priceBreakdown2,
        needEpod = needEpod,
        needDropOffCode = needDropOffCodeVerification,
        isOaOrder = oaOrder
      ).apply {
        // Runs after the constructor, so any value the constructor placed in clientRate is
        // replaced only when the key appeared.
        if (clientRateSet) {
          this.clientRate = clientRate
        }
        if (releasableNowSet) {
          this.releasableNow = releasableNow
        }
      }
    } else {
      // Some parameters were left out, so invoke the synthetic defaults constructor.
      val localConstructor: Constructor<CompleteOrder> = this.constructorRef ?:
          CompleteOrder::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
              String::class.java, Int::class.javaObjectType, Date::class.java, Date::class.java,
              Date::class.java, Price::class.java, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Price::class.java, Price::class.java,
              Price::class.java, Double::class.javaObjectType, Double::class.javaPrimitiveType,
              Double::class.javaObjectType, Double::class.javaPrimitiveType, Collection::class.java,
              OrderStatus::class.java, ImmediacyType::class.java, ExtraRequirement::class.java,
              Map::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
              Double::class.javaObjectType, JourneyState::class.java, Boolean::class.javaObjectType,
              Int::class.javaObjectType, GoodsInformation::class.java, Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, ClientPaymentMethod::class.java,
              PaymentStatus::class.java, String::class.java, String::class.java, Reason::class.java,
              ClientDetails::class.java, ServiceType::class.java, VehicleType::class.java,
              Boolean::class.javaObjectType, TunnelPreference::class.java, Int::class.javaObjectType,
              PriceBreakdown::class.java, HistoryOrderCount::class.java, Map::class.java,
              DriverExperience::class.java, Boolean::class.javaPrimitiveType,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType, Array<String>::class.java,
              String::class.java, Map::class.java, TrafficCondition::class.java, Int::class.javaObjectType,
              CustomSurcharge::class.java, OrderPriceBreakdownWithType::class.java,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).apply {
        // Stores the looked-up Constructor so later partial reads skip the reflective search. The
        // parameter types listed must match CompleteOrder's parameters in order, followed by two
        // ints and the marker. Otherwise getDeclaredConstructor throws NoSuchMethodException on
        // the first partial read.
        this@CompleteOrderJsonAdapter.constructorRef = this
      }
      // Required non-null values are still checked here and throw missingProperty if absent.
      // Tracked parameters may be passed as null or false, because their set bits in mask0 and
      // mask1 make the constructor substitute defaults. The trailing null fills the
      // DefaultConstructorMarker slot.
      val result = localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          uuid ?: throw missingProperty("uuid", "uuid", reader),
          nid ?: throw missingProperty("nid", "nid", reader),
          orderId,
          createdAt ?: throw missingProperty("createdAt", "created_at", reader),
          updatedAt ?: throw missingProperty("updatedAt", "updated_at", reader),
          pickupTime ?: throw missingProperty("pickupTime", "pickup_time", reader),
          totalPrice,
          needQuotation ?: throw missingProperty("needQuotation", "need_quotation", reader),
          blacklistedByDriver,
          tips ?: throw missingProperty("tips", "tips", reader),
          companyTips,
          subsidy ?: throw missingProperty("subsidy", "subsidy", reader),
          deliveryHours,
          goGoCoins ?: throw missingProperty("goGoCoins", "go_go_coins", reader),
          gstFeeAmount,
          driverTotalFee ?: throw missingProperty("driverTotalFee", "driver_total_fee", reader),
          waypoints ?: throw missingProperty("waypoints", "waypoints", reader),
          status,
          immediacyType,
          extraRequirements ?: throw missingProperty("extraRequirements", "extra_requirements",
              reader),
          b2bCustomRequirements,
          rentHours,
          additionalTime,
          quantity,
          journeyState,
          arrivingNotified,
          driverArrivedAtWaypoint,
          goodsInformation,
          organizationId,
          userId,
          organizationName,
          paymentMethod,
          paymentStatus,
          remarks,
          titlePrefix,
          cancelReason,
          clientDetails,
          serviceType,
          vehicleType ?: throw missingProperty("vehicleType", "vehicle_type", reader),
          isPriceAllInclusive,
          tunnelPreference,
          passengerCount,
          price,
          historyOrderCount,
          amendableTypes,
          driverExperience,
          isAdhoc,
          isCorporateOrder,
          b2b,
          goodsImages,
          osPlatform,
          additionalRequirements,
          trafficCondition,
          premiumServiceAmount,
          customSurcharge,
          priceBreakdown2,
          needEpod,
          needDropOffCodeVerification,
          oaOrder,
          mask0,
          mask1,
          /* DefaultConstructorMarker */ null
      )
      // Same post-construction step as on the direct path, so both paths treat clientRate and
      // releasableNow alike.
      if (clientRateSet) {
        result.clientRate = clientRate
      }
      if (releasableNowSet) {
        result.releasableNow = releasableNow
      }
      // Errors thrown inside the reflective call reach the caller wrapped in
      // InvocationTargetException, which is how Constructor.newInstance reports them.
      return result
    }
  }

  /**
   * Writes one JSON object whose keys use the same spellings that fromJson accepts, so output can
   * be read back by this adapter. A null value is rejected rather than written as JSON null.
   * nullSafe() wraps this adapter to allow null.
   */
  public override fun toJson(writer: JsonWriter, value_: CompleteOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list. Whether null-valued nullable keys
    // appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("nid")
    stringAdapter.toJson(writer, value_.nid)
    writer.name("order_id")
    nullableIntAdapter.toJson(writer, value_.orderId)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    dateAdapter.toJson(writer, value_.updatedAt)
    writer.name("pickup_time")
    dateAdapter.toJson(writer, value_.pickupTime)
    writer.name("total_price")
    // basePrice is written under "total_price", mirroring how fromJson fills it from that key.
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
    writer.name("journey_state")
    nullableJourneyStateAdapter.toJson(writer, value_.journeyState)
    writer.name("arriving_notified")
    nullableBooleanAdapter.toJson(writer, value_.arrivingNotified)
    writer.name("driver_arrived_at_waypoint")
    nullableIntAdapter.toJson(writer, value_.driverArrivedAtWaypoint)
    writer.name("goods_information")
    nullableGoodsInformationAdapter.toJson(writer, value_.goodsInformation)
    writer.name("organization_id")
    nullableIntAdapter.toJson(writer, value_.organizationId)
    writer.name("user_id")
    nullableIntAdapter.toJson(writer, value_.userId)
    writer.name("organization_name")
    nullableStringAdapter.toJson(writer, value_.organizationName)
    writer.name("payment_method")
    nullableClientPaymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.name("payment_status")
    paymentStatusAdapter.toJson(writer, value_.paymentStatus)
    writer.name("remarks")
    nullableStringAdapter.toJson(writer, value_.remarks)
    writer.name("title_prefix")
    nullableStringAdapter.toJson(writer, value_.titlePrefix)
    writer.name("cancel_reason")
    nullableReasonAdapter.toJson(writer, value_.cancelReason)
    writer.name("client_details")
    clientDetailsAdapter.toJson(writer, value_.clientDetails)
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
    writer.name("price")
    // The priceBreakdown property goes out under "price". The other price breakdown type,
    // priceBreakdown2, is written later under "price_breakdown".
    priceBreakdownAdapter.toJson(writer, value_.priceBreakdown)
    writer.name("history_order_count")
    nullableHistoryOrderCountAdapter.toJson(writer, value_.historyOrderCount)
    writer.name("amendable_types")
    // Written under "amendable_types", while the property is named amendmentTypes.
    mapOfStringCollectionOfStringAdapter.toJson(writer, value_.amendmentTypes)
    writer.name("driver_experience")
    nullableDriverExperienceAdapter.toJson(writer, value_.driverExperience)
    writer.name("monthly")
    // Written from the monthly property, the same value that fromJson keeps in its isAdhoc local.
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
    writer.name("price_breakdown")
    // priceBreakdown2 maps back to the "price_breakdown" key. It must not be confused with the
    // "price" key written above.
    nullableOrderPriceBreakdownWithTypeAdapter.toJson(writer, value_.priceBreakdown2)
    writer.name("need_epod")
    nullableBooleanAdapter.toJson(writer, value_.needEpod)
    writer.name("need_drop_off_code_verification")
    nullableBooleanAdapter.toJson(writer, value_.needDropOffCode)
    writer.name("oa_order")
    nullableBooleanAdapter.toJson(writer, value_.isOaOrder)
    writer.name("client_rate")
    // clientRate and releasableNow are written even though they are not constructor parameters.
    // When output is read back, their Set flags become true and the values are reassigned after
    // construction.
    nullableDoubleAdapter.toJson(writer, value_.clientRate)
    writer.name("releasable_now")
    nullableReleasableNowAdapter.toJson(writer, value_.releasableNow)
    // Closes the object opened by beginObject, balancing the writer's nesting for whatever
    // encloses this order.
    writer.endObject()
  }
}
