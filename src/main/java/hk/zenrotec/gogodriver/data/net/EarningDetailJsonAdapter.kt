package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.Date

public class EarningDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EarningDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "tid",
        "uuid",
        "status",
        "completed_at",
        "price",
        "payment_method",
        "payer",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "tid")

    private val deliveryOrderStatusAdapter: JsonAdapter<DeliveryOrderStatus> =
        moshi.adapter(DeliveryOrderStatus::class.java, emptySet(), "status")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "pickupTime")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "price")

    @Volatile
    private var constructorRef: Constructor<EarningDetail>? = null

    @OptIn(ExperimentalStdlibApi::class)
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EarningDetail").append(')') }

    /**
     * A repeated key overwrites the earlier value, so the last occurrence wins. Unknown keys are
     * skipped.
     */
    public override fun fromJson(reader: JsonReader): EarningDetail {
        // Each bit marks a constructor parameter still at its default, and -1 starts with every
        // bit set. Only tid (bit 1), status (bit 3) and price (bit 5) have defaults, so only their
        // branches clear a bit.
        var mask = -1
        var id: Int? = null
        var tid: String? = null
        var uuid: String? = null
        var status: DeliveryOrderStatus? = null
        var pickupTime: Date? = null
        var price: BigDecimal? = null
        var paymentMethodType: String? = null
        var payer: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id is a non-nullable type, but was serialized using a custom adapter
                    // that does not enforce that. fail fast if there's a mismatch here
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    // tid is a non-nullable type, but was serialized using a custom adapter
                    // that does not enforce that. fail fast if there's a mismatch here
                    tid = stringAdapter.fromJson(reader)
                    if (tid == null) {
                        throw Util.unexpectedNull("tid", "tid", reader)
                    }
                    // 0xfffffffd is -1 with 0x2 removed, which clears bit 1 for tid.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    // uuid is a non-nullable type, but was serialized using a custom adapter
                    // that does not enforce that. fail fast if there's a mismatch here
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("uuid", "uuid", reader)
                    }
                }

                3 -> {
                    // status is a non-nullable type, but was serialized using a custom adapter
                    // that does not enforce that. fail fast if there's a mismatch here
                    status = deliveryOrderStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    // pickupTime is a non-nullable type, but was serialized using a custom adapter
                    // that does not enforce that. fail fast if there's a mismatch here
                    pickupTime = dateAdapter.fromJson(reader)
                    if (pickupTime == null) {
                        throw Util.unexpectedNull("pickupTime", "completed_at", reader)
                    }
                }

                5 -> {
                    // price is a non-nullable type, but was serialized using a custom adapter
                    // that does not enforce that. fail fast if there's a mismatch here
                    price = bigDecimalAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    // paymentMethodType is a non-nullable type, but was serialized using a custom
                    // adapter that does not enforce that. fail fast if there's a mismatch here
                    paymentMethodType = stringAdapter.fromJson(reader)
                    if (paymentMethodType == null) {
                        throw Util.unexpectedNull("paymentMethodType", "payment_method", reader)
                    }
                }

                7 -> {
                    // payer is a non-nullable type, but was serialized using a custom
                    // adapter that does not enforce that. fail fast if there's a mismatch here
                    payer = stringAdapter.fromJson(reader)
                    if (payer == null) {
                        throw Util.unexpectedNull("payer", "payer", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffd5 is -1 with bits 1, 3 and 5 cleared (0x2 + 0x8 + 0x20 = 0x2a), which means all
        // three defaulted fields were present.
        if (mask == 0xffffffd5.toInt()) {
            // Every property with a default value was read, so the primary constructor can be used.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            // The mask proves tid was assigned, so this cast only narrows the type.
            tid as String
            if (uuid == null) {
                throw Util.missingProperty("uuid", "uuid", reader)
            }
            status as DeliveryOrderStatus
            if (pickupTime == null) {
                throw Util.missingProperty("pickupTime", "completed_at", reader)
            }
            price as BigDecimal
            if (paymentMethodType == null) {
                throw Util.missingProperty("paymentMethodType", "payment_method", reader)
            }
            if (payer == null) {
                throw Util.missingProperty("payer", "payer", reader)
            }
            return EarningDetail(
                id = id,
                tid = tid,
                uuid = uuid,
                status = status,
                pickupTime = pickupTime,
                price = price,
                paymentMethodType = paymentMethodType,
                payer = payer
            )
        }
        // Some defaulted properties are missing; use the synthetic defaults constructor with the mask.
        val constructorRef: Constructor<EarningDetail> = this.constructorRef
            ?: EarningDetail::class.java.getDeclaredConstructor(Int::class.java,
                String::class.java, String::class.java, DeliveryOrderStatus::class.java,
                Date::class.java, BigDecimal::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The defaults constructor takes the eight properties, then the int mask, then a marker,
        // which is why there are ten slots.
        val args = arrayOfNulls<Any?>(10)
        // Required fields have no default, so they still throw here even on the defaults path.
        args[0] = id ?: throw Util.missingProperty("id", "id", reader)
        // A missing defaulted field stays null here, but its mask bit is still set, so the
        // constructor substitutes the default. For example, with no tid key the mask ends as
        // 0xffffffd7: bit 1 is still set, and tid becomes "".
        args[1] = tid
        args[2] = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        args[3] = status
        args[4] = pickupTime ?: throw Util.missingProperty("pickupTime", "completed_at", reader)
        args[5] = price
        args[6] = paymentMethodType
            ?: throw Util.missingProperty("paymentMethodType", "payment_method", reader)
        args[7] = payer ?: throw Util.missingProperty("payer", "payer", reader)
        args[8] = mask
        // This is the marker slot. Only its declared type matters for choosing the constructor, so
        // it is passed as null.
        args[9] = null
        return constructorRef.newInstance(*args)
    }

    public override fun toJson(writer: JsonWriter, value_: EarningDetail?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("tid")
        stringAdapter.toJson(writer, value_.tid)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("status")
        deliveryOrderStatusAdapter.toJson(writer, value_.status)
        writer.name("completed_at")
        dateAdapter.toJson(writer, value_.pickupTime)
        writer.name("price")
        bigDecimalAdapter.toJson(writer, value_.price)
        writer.name("payment_method")
        stringAdapter.toJson(writer, value_.paymentMethodType)
        writer.name("payer")
        stringAdapter.toJson(writer, value_.payer)
        writer.endObject()
    }
}
