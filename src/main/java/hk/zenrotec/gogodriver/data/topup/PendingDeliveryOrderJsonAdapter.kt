/*
 * Converts PendingDeliveryOrder to and from JSON by hand, using one delegate adapter per field
 * type taken from the given Moshi instance. On reading, each known key is matched by index and
 * unknown keys are skipped. A bitmask records which defaulted constructor parameters were never
 * seen. When all were seen, the primary constructor is called directly. Otherwise Kotlin's
 * default-arguments constructor is found by reflection, cached, and given the mask so it can fill
 * in the defaults. Writing always emits all seven keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class PendingDeliveryOrderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PendingDeliveryOrder>() {

    /**
     * The position of each name here is the index that selectName returns, so the `when` branches
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "order_request_id",
            "order_request_uuid",
            "order_request_nid",
            "pending_amount",
            "created_at",
            "status"
        )

    /**
     * This adapter is shared by id and orderRequestId, and it rejects JSON null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * This adapter serves both the uuid and the nid, and neither may be null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orderRequestUuid")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "pendingAmount")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "createdAt")

    /**
     * Status is the only field that accepts JSON null, so it is the only one whose read does not
     * throw on null.
     */
    private val nullableStatusAdapter: JsonAdapter<Status?> =
        moshi.adapter(Status::class.java, emptySet(), "status")

    /**
     * This starts empty and is filled on the first fromJson call that has to use default
     * arguments.
     */
    @Volatile
    private var constructorRef: Constructor<PendingDeliveryOrder>? = null

    override fun fromJson(reader: JsonReader): PendingDeliveryOrder {
        // The id starts at 0, which matches the constructor default, so the cast in the
        // all-present branch is never applied to null.
        var id: Int? = 0
        var orderRequestId: Int? = null
        var orderRequestUuid: String? = null
        var orderRequestNid: String? = null
        var pendingAmount: Double? = null
        var createdAt: Date? = null
        var status: Status? = null
        // Bits stay set for the defaulted parameters (id, orderRequestNid, status) that were not read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. That key and its whole value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for id throws, while a missing id falls back to the
                    // default of 0.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clears bit 0, the position of id in the constructor, to mark it as supplied.
                    mask0 = mask0 and 0x0000001.inv()
                }

                1 -> orderRequestId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderRequestId", "order_request_id", reader)

                2 -> orderRequestUuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderRequestUuid", "order_request_uuid", reader)

                3 -> {
                    orderRequestNid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderRequestNid", "order_request_nid", reader)
                    // Clears bit 3 (0x8), which is orderRequestNid's parameter position.
                    mask0 = mask0 and 0x0000008.inv()
                }

                4 -> pendingAmount = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pendingAmount", "pending_amount", reader)

                5 -> {
                    createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt",
                        "created_at",
                        reader
                    )
                }

                6 -> {
                    status = nullableStatusAdapter.fromJson(reader)
                    // Clears bit 6 (0x40), which is status's position. An explicit null still
                    // counts as supplied here.
                    mask0 = mask0 and 0x0000040.inv()
                }
            }
        }
        reader.endObject()
        // -1 has all bits set. Clearing 0x1, 0x8 and 0x40 removes 1 + 8 + 64 = 73, leaving -74.
        if (mask0 == -74) {
            // Every defaulted parameter was present, so the primary constructor is used directly
            orderRequestId ?: throw Util.missingProperty(
                "orderRequestId",
                "order_request_id",
                reader
            )
            orderRequestUuid ?: throw Util.missingProperty(
                "orderRequestUuid",
                "order_request_uuid",
                reader
            )
            pendingAmount ?: throw Util.missingProperty(
                "pendingAmount",
                "pending_amount",
                reader
            )
            createdAt ?: throw Util.missingProperty(
                "createdAt",
                "created_at",
                reader
            )
            return PendingDeliveryOrder(
                id as Int,
                orderRequestId,
                orderRequestUuid,
                orderRequestNid as String,
                pendingAmount,
                createdAt,
                status,
            )
        } else {
            // Missing parameters are filled in by the synthetic default-arguments constructor
            var localConstructor = constructorRef
            // Concurrent first calls may each run the lookup. Every one of them stores an equal
            // constructor, so only the cost is repeated.
            if (localConstructor == null) {
                // The signature is the seven properties in declaration order, plus an int mask and
                // the marker type. This matches the shape of Kotlin's default-arguments
                // constructor.
                localConstructor = PendingDeliveryOrder::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    Date::class.java,
                    Status::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }

            orderRequestId ?: throw Util.missingProperty(
                "orderRequestId",
                "order_request_id",
                reader
            )

            orderRequestUuid ?: throw Util.missingProperty(
                "orderRequestUuid",
                "order_request_uuid",
                reader
            )
            pendingAmount ?: throw Util.missingProperty(
                "pendingAmount",
                "pending_amount",
                reader
            )
            createdAt ?: throw Util.missingProperty(
                "createdAt",
                "created_at",
                reader
            )
            // Each set bit in mask0 makes the constructor use the default for that parameter. For
            // example, with only status missing, the mask is -1 & ~1 & ~8 = -10. Bit 6 is still
            // set, so status becomes null. A missing nid is passed as null but replaced by "".
            return localConstructor.newInstance(
                id,
                orderRequestId,
                orderRequestUuid,
                orderRequestNid,
                pendingAmount,
                createdAt,
                status,
                mask0,
                null
            )
        }
    }

    /**
     * Writing a null object throws instead of emitting JSON null. A nullable field is handled by
     * passing the null to its adapter.
     */
    override fun toJson(writer: JsonWriter, value: PendingDeliveryOrder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("order_request_id")
        intAdapter.toJson(writer, value.orderRequestId)
        writer.name("order_request_uuid")
        stringAdapter.toJson(writer, value.orderRequestUuid)
        writer.name("order_request_nid")
        stringAdapter.toJson(writer, value.orderRequestNid)
        writer.name("pending_amount")
        doubleAdapter.toJson(writer, value.pendingAmount)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.createdAt)
        writer.name("status")
        nullableStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * The capacity is exact: the 21 characters of the prefix, the 20 of the class name and the
     * closing parenthesis add up to 42.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PendingDeliveryOrder").append(')')
    }
}
