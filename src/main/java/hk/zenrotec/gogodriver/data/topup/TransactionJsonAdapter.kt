/*
 * Reads and writes Transaction objects as JSON objects with snake_case keys through Moshi.
 * fromJson matches each key by its position in options and hands the value to a per-type adapter,
 * which is built once from the Moshi instance. It also clears one bit in mask0 for each defaulted
 * parameter it reads. If every defaulted key appeared, it calls the constructor directly;
 * otherwise it calls Kotlin's defaults constructor by reflection, cached in constructorRef, so
 * absent keys take their declared defaults. toJson writes every property back under the same keys.
 */
package hk.zenrotec.gogodriver.data.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.Price
import java.lang.reflect.Constructor
import java.util.Date

/**
 * JSON adapter for [Transaction].
 */
internal class TransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Transaction>() {
    /**
     * The position of each key here is the case number in fromJson's when, so reordering this list
     * without the cases sends values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "status",
        "amount",
        "bonus_coins",
        "rejection_reason_text",
        "created_at",
        "transaction_type",
        "transaction_method",
        "cutoff_date",
        "message",
        "order_request_id",
        "order_request_nid",
        "invoice_no",
        "type",
        "tid"
    )
    /**
     * Adapters are shared by every field of the same type: nullableIntAdapter reads bonus_coins,
     * order_request_id and type, and nullableStringAdapter reads six keys, so the name argument
     * matches only the first field that uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "id"
    )
    private val nullableStatusAdapter: JsonAdapter<Status?> = moshi.adapter(
        Status::class.java, emptySet(),
        "status"
    )
    private val priceAdapter: JsonAdapter<Price> = moshi.adapter(
        Price::class.java, emptySet(),
        "amount"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(),
        "bonusCoins"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "rejectionReason"
    )
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java, emptySet(),
        "createdAt"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "transactionType"
    )
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(
        Date::class.java, emptySet(),
        "cutoffDate"
    )

    /**
     * Holds the reflective defaults constructor once it has been found; a thread that still sees
     * null looks it up again and stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Transaction>? = null

    override fun fromJson(reader: JsonReader): Transaction {
        // Bit n matches constructor parameter n (id 0, bonusCoins 3, rejectionReason 4,
        // transactionMethod 7 through tid 14). A set bit means the parameter takes its default.
        // Bits 1, 2, 5 and 6 (status, amount, createdAt, transactionType) are never cleared,
        // because those parameters have no defaults.
        var mask0 = -1
        // This 0 is only a placeholder: if id is absent, bit 0 stays set and the defaults
        // constructor ignores this value.
        var id: Int? = 0
        var status: Status? = null
        var amount: Price? = null
        var bonusCoins: Int? = null
        var rejectionReason: String? = null
        var createdAt: Date? = null
        var transactionType: String? = null
        var transactionMethod: String? = null
        var cutoffDate: Date? = null
        var message: String? = null
        var orderRequestId: Int? = null
        var orderRequestNid: String? = null
        var invoiceNo: String? = null
        var type: Int? = null
        var tid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options; a key that repeats overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    val _v = intAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails here with both the
                    // property and key names; a key that is absent altogether is caught only after
                    // the loop.
                    if (_v == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    id = _v
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    // status has no default, so it clears no bit: an absent key and a JSON null
                    // both give null.
                    status = nullableStatusAdapter.fromJson(reader)
                }

                2 -> {
                    val _v = priceAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                    amount = _v
                }

                3 -> {
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through instead of the declared default.
                    bonusCoins = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    rejectionReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    val _v = dateAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull("createdAt", "created_at", reader)
                    }
                    createdAt = _v
                }

                6 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull(
                            "transactionType", "transaction_type", reader
                        )
                    }
                    transactionType = _v
                }

                7 -> {
                    transactionMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    cutoffDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    orderRequestId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    orderRequestNid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    invoiceNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    tid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                -1 -> {
                    // Both the name and its value must be skipped to leave the reader at the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties with default values were present: use the primary constructor
        if (mask0 == 0x7F99.inv()) {
            // 0x7F99 is 0x1|0x8|0x10|0x80|0x100|0x200|0x400|0x800|0x1000|0x2000|0x4000, which is
            // the eleven bits the loop can clear. So equality means every defaulted key appeared,
            // and only the four required values still need a missing check.
            @Suppress("UNCHECKED_CAST")
            return Transaction(
                id = id!!,
                status = status,
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                bonusCoins = bonusCoins,
                rejectionReason = rejectionReason,
                createdAt = createdAt
                    ?: throw Util.missingProperty("createdAt", "created_at", reader),
                transactionType = transactionType
                    ?: throw Util.missingProperty(
                        "transactionType",
                        "transaction_type",
                        reader
                    ),
                transactionMethod = transactionMethod,
                cutoffDate = cutoffDate,
                message = message,
                orderRequestId = orderRequestId,
                orderRequestNId = orderRequestNid,
                invoiceNo = invoiceNo,
                type = type,
                tid = tid
            )
        }
        // The parameter types must list Transaction's constructor parameters in order, followed by
        // the int mask and the marker that select Kotlin's synthetic defaults constructor.
        val localConstructor: Constructor<Transaction>? = this.constructorRef
            ?: Transaction::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Status::class.java, Price::class.java,
                Int::class.javaObjectType, String::class.java, Date::class.java,
                String::class.java, String::class.java, Date::class.java,
                String::class.java, Int::class.javaObjectType, String::class.java,
                String::class.java, Int::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
        this.constructorRef = localConstructor
        // For example, JSON lacking only tid leaves 0x4000 set, so mask0 equals the inverse of
        // 0x3F99 and only tid takes its default. Missing required keys still throw before the
        // call, and the final null fills the marker slot.
        return localConstructor!!.newInstance(
            id,
            status,
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            bonusCoins,
            rejectionReason,
            createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            transactionType ?: throw Util.missingProperty(
                "transactionType",
                "transaction_type",
                reader
            ),
            transactionMethod,
            cutoffDate,
            message,
            orderRequestId,
            orderRequestNid,
            invoiceNo,
            type,
            tid,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Transaction?) {
        // Null is rejected here rather than written, so callers with nullable values must wrap the
        // adapter in nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifteen keys are written in the same order as options, including properties whose
        // value is null.
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("status")
        this.nullableStatusAdapter.toJson(writer, value_.status)
        writer.name("amount")
        this.priceAdapter.toJson(writer, value_.amount)
        writer.name("bonus_coins")
        this.nullableIntAdapter.toJson(writer, value_.bonusCoins)
        writer.name("rejection_reason_text")
        this.nullableStringAdapter.toJson(writer, value_.rejectionReason)
        writer.name("created_at")
        this.dateAdapter.toJson(writer, value_.createdAt)
        writer.name("transaction_type")
        this.stringAdapter.toJson(writer, value_.transactionType)
        writer.name("transaction_method")
        this.nullableStringAdapter.toJson(writer, value_.transactionMethod)
        writer.name("cutoff_date")
        this.nullableDateAdapter.toJson(writer, value_.cutoffDate)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("order_request_id")
        this.nullableIntAdapter.toJson(writer, value_.orderRequestId)
        writer.name("order_request_nid")
        // The property is spelled orderRequestNId, but the key is the same order_request_nid that
        // fromJson reads at index 11.
        this.nullableStringAdapter.toJson(writer, value_.orderRequestNId)
        writer.name("invoice_no")
        this.nullableStringAdapter.toJson(writer, value_.invoiceNo)
        writer.name("type")
        this.nullableIntAdapter.toJson(writer, value_.type)
        writer.name("tid")
        this.nullableStringAdapter.toJson(writer, value_.tid)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is exactly the length of "GeneratedJsonAdapter(Transaction)", so the builder never
        // has to grow.
        val result = StringBuilder(33)
        result.append("GeneratedJsonAdapter(").append("Transaction").append(')')
        return result.toString()
    }
}
