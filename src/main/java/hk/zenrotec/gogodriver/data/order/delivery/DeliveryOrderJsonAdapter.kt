/*
 * Converts JSON objects to and from DeliveryOrder values using the Moshi streaming reader and
 * writer. The reader maps each known JSON name through a fixed options table to a slot index. Each
 * value is decoded with a per-type adapter into a nullable local. Absent optional fields are
 * tracked in a bitmask that picks how the object is built: the plain Kotlin constructor when every
 * defaulted field was present, or a reflectively found defaults constructor otherwise, cached
 * after the first lookup. Writing emits every property under its JSON name, in the same order as
 * the options table.
 */
package hk.zenrotec.gogodriver.data.order.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import hk.zenrotec.gogodriver.data.net.models.HelpBuyType
import hk.zenrotec.gogodriver.data.net.models.StateHistory
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util

/**
 * Holds only adapters and a lazily cached constructor, so one instance can serve any number of
 * reads and writes; all nested types are delegated to adapters obtained from the Moshi instance
 * passed in.
 */
@Suppress("UNCHECKED_CAST", "REDUNDANT_NULLABLE", "DEPRECATION", "EXPLICIT_NULLABLE_TYPE_NAMES")
internal class DeliveryOrderJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryOrder>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting or reordering a name without renumbering
     * those branches would send values into the wrong fields.
     */
    private val options: Options = Options.of(
            "id",
            "tid",
            "uuid",
            "status",
            "package_type",
            "expired_at",
            "drop_off_at",
            "weight",
            "length",
            "height",
            "width",
            "help_buy_type",
            "remark",
            "merchant_order_number",
            "info",
            "image",
            "organization_name",
            "user_id",
            "shipper",
            "recipient",
            "price",
            "price_breakdown",
            "payment_method",
            "payer",
            "instant_delivery",
            "request_at",
            "state_histories",
            "signature",
            "epod_photo",
            "need_drop_off_code_verification",
            "drop_off_code"
    )
    /**
     * One adapter per distinct type is shared by every property of that type; the name argument is
     * that of the first property that uses it, here id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "tid")
    private val deliveryOrderStatusAdapter: JsonAdapter<DeliveryOrderStatus> =
            moshi.adapter(DeliveryOrderStatus::class.java, emptySet(), "status")
    /**
     * Separate from stringAdapter so that a JSON null is accepted and kept as null instead of
     * raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "packageType")
    /**
     * Decodes expired_at, drop_off_at and request_at alike, so all three need whatever Date format
     * this Moshi instance has registered.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
            emptySet(), "pickupTime")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "weight")
    private val nullableHelpBuyTypeAdapter: JsonAdapter<HelpBuyType?> =
            moshi.adapter(HelpBuyType::class.java, emptySet(), "helpBuyType")
    /**
     * Uses the boxed Integer type so user_id may be null, unlike intAdapter, which backs the
     * non-null id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "userId")
    private val deliveryOrderRoleAdapter: JsonAdapter<DeliveryOrderRole> =
            moshi.adapter(DeliveryOrderRole::class.java, emptySet(), "shipper")
    private val deliveryOrderPriceAdapter: JsonAdapter<DeliveryOrderPrice> =
            moshi.adapter(DeliveryOrderPrice::class.java, emptySet(), "price")
    private val nullableOrderPriceBreakdownWithTypeAdapter: JsonAdapter<OrderPriceBreakdownWithType?>
            = moshi.adapter(OrderPriceBreakdownWithType::class.java, emptySet(), "priceBreakdown")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isInstantDelivery")
    /**
     * Built from a parameterized List of StateHistory so that the element type reaches Moshi,
     * which a raw List class could not convey.
     */
    private val listOfStateHistoryAdapter: JsonAdapter<List<StateHistory>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StateHistory::class.java),
            emptySet(), "stateHistories")
    /**
     * Boxed Boolean so need_drop_off_code_verification may be null, unlike the primitive
     * booleanAdapter used for instant_delivery.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needDropOffCode")

    /**
     * Set on the first read that takes the defaults path and reused afterwards; Volatile makes the
     * stored constructor visible to other threads, and a concurrent first use at worst looks it up
     * more than once.
     */
    @Volatile
    private var constructorRef: Constructor<DeliveryOrder>? = null

    /**
     * Fixed label that identifies this adapter in Moshi diagnostics and logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DeliveryOrder)"

    /**
     * Reads one JSON object in a single pass, so field order in the input does not matter; when a
     * name repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): DeliveryOrder {
        // Every bit starts set; reading tid, state_histories, signature, epod_photo or
        // drop_off_code clears bit 1, 26, 27, 28 or 30 respectively, and any bit still set later
        // tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        // Null in these locals means either not seen yet or, for nullable fields, read as JSON
        // null; required fields are checked again after the loop to tell the two apart.
        var id: Int? = null
        var tid: String? = null
        var uuid: String? = null
        var status: DeliveryOrderStatus? = null
        var packageType: String? = null
        var pickupTime: Date? = null
        var dropOffAt: Date? = null
        var weight: Double? = null
        var length: Double? = null
        var height: Double? = null
        var width: Double? = null
        var helpBuyType: HelpBuyType? = null
        var remark: String? = null
        var merchantOrderNumber: String? = null
        var info: String? = null
        var image: String? = null
        var organizationName: String? = null
        var userId: Int? = null
        var shipper: DeliveryOrderRole? = null
        var recipient: DeliveryOrderRole? = null
        var price: DeliveryOrderPrice? = null
        var priceBreakdown: OrderPriceBreakdownWithType? = null
        var paymentMethodType: String? = null
        var payer: String? = null
        var isInstantDelivery: Boolean? = null
        var requestTime: Date? = null
        var stateHistories: List<StateHistory>? = null
        var signature: String? = null
        var epodPhoto: String? = null
        var needDropOffCode: Boolean? = null
        var dropOffCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the slot index of the next name when it is in options and -1 otherwise,
            // without consuming an unknown name.
            when (reader.selectName(options)) {
                // A JSON null for a non-null property fails at once with unexpectedNull, naming
                // both the property and its JSON key.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> {
                    tid = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("tid", "tid", reader)
                    // Clears bit 1 only after a non-null tid has been stored, which is what later
                    // lets the direct path cast tid to String without a null check.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                    "uuid", reader)
                3 -> status = deliveryOrderStatusAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
                // Optional: a JSON null is stored as is, and a missing key simply leaves the local
                // null.
                4 -> packageType = nullableStringAdapter.fromJson(reader)
                // The JSON key expired_at fills the pickupTime property, so the error names both.
                5 -> pickupTime = dateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pickupTime", "expired_at", reader)
                6 -> dropOffAt = dateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("dropOffAt", "drop_off_at", reader)
                7 -> weight = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("weight", "weight", reader)
                8 -> length = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("length", "length", reader)
                9 -> height = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("height", "height", reader)
                10 -> width = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("width", "width", reader)
                11 -> helpBuyType = nullableHelpBuyTypeAdapter.fromJson(reader)
                12 -> remark = nullableStringAdapter.fromJson(reader)
                13 -> merchantOrderNumber = nullableStringAdapter.fromJson(reader)
                14 -> info = nullableStringAdapter.fromJson(reader)
                15 -> image = nullableStringAdapter.fromJson(reader)
                16 -> organizationName = nullableStringAdapter.fromJson(reader)
                17 -> userId = nullableIntAdapter.fromJson(reader)
                18 -> shipper = deliveryOrderRoleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("shipper", "shipper", reader)
                19 -> recipient = deliveryOrderRoleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("recipient", "recipient", reader)
                20 -> price = deliveryOrderPriceAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("price", "price", reader)
                21 -> priceBreakdown = nullableOrderPriceBreakdownWithTypeAdapter.fromJson(reader)
                22 -> paymentMethodType = nullableStringAdapter.fromJson(reader)
                23 -> payer = nullableStringAdapter.fromJson(reader)
                24 -> isInstantDelivery = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isInstantDelivery", "instant_delivery",
                                reader)
                25 -> requestTime = dateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("requestTime", "request_at", reader)
                26 -> {
                    stateHistories = listOfStateHistoryAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("stateHistories", "state_histories",
                                    reader)
                    // Bit 26 is cleared only after a non-null list is stored, so the direct path's
                    // cast to List cannot see null.
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    signature = nullableStringAdapter.fromJson(reader)
                    // signature may be null yet still clears its bit, so an explicit JSON null
                    // overrides the constructor default instead of being replaced by it.
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    epodPhoto = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                // Reading this field clears no bit, so bit 29 stays set whether or not the key
                // appears, and it is set in the value the direct path compares against.
                29 -> needDropOffCode = nullableBooleanAdapter.fromJson(reader)
                30 -> {
                    dropOffCode = nullableStringAdapter.fromJson(reader)
                    // Like signature, an explicit null here counts as present and suppresses the
                    // default.
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is left after this object for any enclosing
        // adapter.
        reader.endObject()
        // The target value has exactly bits 1, 26, 27, 28 and 30 cleared. Example: input with tid
        // and state_histories but without signature, epod_photo and drop_off_code gives -1 with
        // bits 1 and 26 cleared, which is 0xfbfffffd; that differs from 0xa3fffffd, so the else
        // branch runs and leaves bits 27, 28 and 30 set so those three take their defaults.
        if (mask0 == 0xa3fffffd.toInt()) {
            // All parameters present, we can call the Kotlin constructor directly
            return DeliveryOrder(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    tid = tid as String,
                    uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                    status = status ?:
                            throw Util.missingProperty("status", "status", reader),
                    packageType = packageType,
                    pickupTime = pickupTime ?:
                            throw Util.missingProperty("pickupTime", "expired_at", reader),
                    dropOffAt = dropOffAt ?:
                            throw Util.missingProperty("dropOffAt", "drop_off_at", reader),
                    weight = weight ?:
                            throw Util.missingProperty("weight", "weight", reader),
                    length = length ?:
                            throw Util.missingProperty("length", "length", reader),
                    height = height ?:
                            throw Util.missingProperty("height", "height", reader),
                    width = width ?:
                            throw Util.missingProperty("width", "width", reader),
                    helpBuyType = helpBuyType,
                    remark = remark,
                    merchantOrderNumber = merchantOrderNumber,
                    info = info,
                    image = image,
                    organizationName = organizationName,
                    userId = userId,
                    shipper = shipper ?:
                            throw Util.missingProperty("shipper", "shipper", reader),
                    recipient = recipient ?:
                            throw Util.missingProperty("recipient", "recipient", reader),
                    price = price ?:
                            throw Util.missingProperty("price", "price", reader),
                    priceBreakdown = priceBreakdown,
                    paymentMethodType = paymentMethodType,
                    payer = payer,
                    isInstantDelivery = isInstantDelivery ?:
                            throw Util.missingProperty("isInstantDelivery",
                                    "instant_delivery", reader),
                    requestTime = requestTime ?:
                            throw Util.missingProperty("requestTime", "request_at", reader),
                    stateHistories = stateHistories as List<StateHistory>,
                    signature = signature,
                    epodPhoto = epodPhoto,
                    needDropOffCode = needDropOffCode,
                    dropOffCode = dropOffCode
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeliveryOrder> = this.constructorRef ?:
                    DeliveryOrder::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, DeliveryOrderStatus::class.java,
                    String::class.java, Date::class.java, Date::class.java, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, HelpBuyType::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType,
                    DeliveryOrderRole::class.java, DeliveryOrderRole::class.java,
                    DeliveryOrderPrice::class.java,
                    OrderPriceBreakdownWithType::class.java, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Date::class.java,
                    List::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Storing the result means later reads on the defaults path skip the
                        // reflective lookup; the parameter list must match DeliveryOrder's
                        // constructor exactly, plus the trailing int mask and marker.
                        this.constructorRef = it
                    }
            // Required fields still throw missingProperty if absent, while tid and stateHistories
            // may be passed as null here because their set mask bits make the constructor
            // substitute defaults; mask0 is passed as the mask and null fills the marker slot.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    tid,
                    uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                    status ?: throw Util.missingProperty("status", "status", reader),
                    packageType,
                    pickupTime ?: throw Util.missingProperty("pickupTime", "expired_at", reader),
                    dropOffAt ?: throw Util.missingProperty("dropOffAt", "drop_off_at", reader),
                    weight ?: throw Util.missingProperty("weight", "weight", reader),
                    length ?: throw Util.missingProperty("length", "length", reader),
                    height ?: throw Util.missingProperty("height", "height", reader),
                    width ?: throw Util.missingProperty("width", "width", reader),
                    helpBuyType,
                    remark,
                    merchantOrderNumber,
                    info,
                    image,
                    organizationName,
                    userId,
                    shipper ?: throw Util.missingProperty("shipper", "shipper", reader),
                    recipient ?: throw Util.missingProperty("recipient", "recipient", reader),
                    price ?: throw Util.missingProperty("price", "price", reader),
                    priceBreakdown,
                    paymentMethodType,
                    payer,
                    isInstantDelivery ?:
                    throw Util.missingProperty("isInstantDelivery",
                        "instant_delivery",
                        reader),
                    requestTime ?: throw Util.missingProperty("requestTime",
                        "request_at",
                        reader),
                    stateHistories,
                    signature,
                    epodPhoto,
                    needDropOffCode,
                    dropOffCode,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes every property in the same order and under the same JSON names as options, so output
     * read back by fromJson lands in the same fields.
     */
    override fun toJson(writer: JsonWriter, value_: DeliveryOrder?) {
        // A null order cannot be written as an object; callers wanting JSON null must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable properties are handed straight to their nullable adapters, which write JSON
        // null; whether the name and null appear in the output then depends on the writer's null
        // serialization setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("tid")
        stringAdapter.toJson(writer, value_.tid)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("status")
        deliveryOrderStatusAdapter.toJson(writer, value_.status)
        writer.name("package_type")
        nullableStringAdapter.toJson(writer, value_.packageType)
        // pickupTime goes back out under expired_at, mirroring slot 5 in fromJson, so renaming
        // either side alone would break round trips.
        writer.name("expired_at")
        dateAdapter.toJson(writer, value_.pickupTime)
        writer.name("drop_off_at")
        dateAdapter.toJson(writer, value_.dropOffAt)
        writer.name("weight")
        doubleAdapter.toJson(writer, value_.weight)
        writer.name("length")
        doubleAdapter.toJson(writer, value_.length)
        writer.name("height")
        doubleAdapter.toJson(writer, value_.height)
        writer.name("width")
        doubleAdapter.toJson(writer, value_.width)
        writer.name("help_buy_type")
        nullableHelpBuyTypeAdapter.toJson(writer, value_.helpBuyType)
        writer.name("remark")
        nullableStringAdapter.toJson(writer, value_.remark)
        writer.name("merchant_order_number")
        nullableStringAdapter.toJson(writer, value_.merchantOrderNumber)
        writer.name("info")
        nullableStringAdapter.toJson(writer, value_.info)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("organization_name")
        nullableStringAdapter.toJson(writer, value_.organizationName)
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value_.userId)
        writer.name("shipper")
        deliveryOrderRoleAdapter.toJson(writer, value_.shipper)
        writer.name("recipient")
        deliveryOrderRoleAdapter.toJson(writer, value_.recipient)
        writer.name("price")
        deliveryOrderPriceAdapter.toJson(writer, value_.price)
        writer.name("price_breakdown")
        nullableOrderPriceBreakdownWithTypeAdapter.toJson(writer, value_.priceBreakdown)
        writer.name("payment_method")
        nullableStringAdapter.toJson(writer, value_.paymentMethodType)
        writer.name("payer")
        nullableStringAdapter.toJson(writer, value_.payer)
        writer.name("instant_delivery")
        booleanAdapter.toJson(writer, value_.isInstantDelivery)
        writer.name("request_at")
        dateAdapter.toJson(writer, value_.requestTime)
        writer.name("state_histories")
        // Writes the list through the parameterized adapter, so each StateHistory is written by
        // whatever adapter Moshi has for that type.
        listOfStateHistoryAdapter.toJson(writer, value_.stateHistories)
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value_.signature)
        writer.name("epod_photo")
        nullableStringAdapter.toJson(writer, value_.epodPhoto)
        // needDropOffCode is written under the longer JSON key need_drop_off_code_verification,
        // matching slot 29 in options.
        writer.name("need_drop_off_code_verification")
        nullableBooleanAdapter.toJson(writer, value_.needDropOffCode)
        writer.name("drop_off_code")
        nullableStringAdapter.toJson(writer, value_.dropOffCode)
        // Closes the object opened at the start of this method, so the writer is balanced for any
        // enclosing structure.
        writer.endObject()
    }
}
