/*
 * Converts WalletOutcomeTransaction objects to and from JSON objects with Moshi, mapping
 * snake_case keys such as cutoff_date to the Kotlin properties. The constructor gets one delegate
 * adapter per value type, and the date and nullable string adapters each serve two keys. fromJson
 * collects the fields in any order. It then builds the object either with the plain constructor or
 * with a cached reflective defaults constructor, depending on whether id was present. toJson
 * writes all seven keys in a fixed order.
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

class WalletOutcomeTransactionJsonAdapter(moshi: Moshi) :
        JsonAdapter<WalletOutcomeTransaction>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for id
     * through 6 for created_at, and -1 for any other key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "status", "amount", "transaction_type", "message", "cutoff_date", "created_at")

    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter<kotlin.Int>(kotlin.Int::class.javaPrimitiveType!!,
            emptySet(), "id")

    private val nullableStatusAdapter: JsonAdapter<Status?> = moshi.adapter<Status?>(Status::class.java,
            emptySet(), "status")

    private val priceAdapter: JsonAdapter<Price> = moshi.adapter<Price>(Price::class.java, emptySet(),
            "amount")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter<kotlin.String?>(kotlin.String::class.java,
            emptySet(), "transactionType")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(), "cutoffDate")

    /**
     * Caches the reflective defaults constructor after its first lookup; concurrent first calls
     * may each look it up, and the last write is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<WalletOutcomeTransaction>? = null

    override fun toString(): kotlin.String = buildString(46) {
        append("GeneratedJsonAdapter(WalletOutcomeTransaction)")
    }

    override fun fromJson(reader: JsonReader): WalletOutcomeTransaction {
        // Starts at 0 rather than null so the primitive int slot of the defaults constructor has a
        // value when id is absent; the mask then tells that constructor to use the default
        // instead.
        var id: kotlin.Int? = 0

        var status: Status? = null

        var amount: Price? = null
        var transactionType: kotlin.String? = null
        var message: kotlin.String? = null
        var cutoffDate: Date? = null
        var createdAt: Date? = null
        reader.beginObject()

        // All bits set means every defaulted parameter takes its default; only bit 0, for id, is
        // ever cleared.
        var mask0: Int = - 1
        while (reader.hasNext()) {
            when (reader.selectName(options!!)) {
            -1 -> {
                // Unknown keys are skipped together with their values, so extra fields in the JSON
                // do not make parsing fail.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                id = intAdapter.fromJson(reader)

                // An explicit JSON null fails here, while an absent key leaves id at 0 and keeps
                // bit 0 set.
                if (id == null) {
                    throw Util.unexpectedNull("id", "id", reader)
                }

                mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
                status = nullableStatusAdapter.fromJson(reader)
            }
            2 -> {
                amount = priceAdapter.fromJson(reader)

                // amount, cutoffDate and createdAt have no default: an explicit null fails at
                // once, and a missing key fails through missingProperty after the object ends.
                if (amount == null) {
                    throw Util.unexpectedNull("amount", "amount", reader)
                }
            }
            3 -> {
                transactionType = nullableStringAdapter.fromJson(reader)
            }
            4 -> {
                message = nullableStringAdapter.fromJson(reader)
            }
            5 -> {
                cutoffDate = dateAdapter.fromJson(reader)

                if (cutoffDate == null) {
                    throw Util.unexpectedNull("cutoffDate", "cutoff_date", reader)
                }
            }
            6 -> {
                createdAt = dateAdapter.fromJson(reader)

                if (createdAt == null) {
                    throw Util.unexpectedNull("createdAt", "created_at", reader)
                }
            }
            }
        }

        reader.endObject()
        // Example: with id present, -1 and 0xfffffffe gives 0xfffffffe, so the plain constructor
        // runs; without id, mask0 stays -1 and the reflective path lets the class default supply
        // id.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WalletOutcomeTransaction(
                    id = id!!,
                    status = status,
                    amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                    transactionType = transactionType,
                    message = message,
                    cutoffDate = cutoffDate ?: throw Util.missingProperty("cutoffDate", "cutoff_date", reader),
                    createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader))
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<WalletOutcomeTransaction> =
                    this.constructorRef ?: WalletOutcomeTransaction::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType!!,
                            Status::class.java,
                            Price::class.java,
                            kotlin.String::class.java,
                            kotlin.String::class.java,
                            Date::class.java,
                            Date::class.java,
                            kotlin.Int::class.javaPrimitiveType!!,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing mask and null marker fill the two extra parameters of Kotlin's
            // synthetic defaults constructor, which was looked up above with the same parameter
            // types.
            return localConstructor.newInstance(
                    id,
                    status,
                    amount ?: throw Util.missingProperty("amount", "amount", reader),
                    transactionType,
                    message,
                    cutoffDate ?: throw Util.missingProperty("cutoffDate", "cutoff_date", reader),
                    createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }

    }

    override fun toJson(writer: JsonWriter, value: WalletOutcomeTransaction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("status")
        // Nullable fields are passed to their adapters even when null; whether the key then
        // appears depends on the writer's serializeNulls setting.
        nullableStatusAdapter.toJson(writer, value.status)

        writer.name("amount")
        priceAdapter.toJson(writer, value.amount)

        writer.name("transaction_type")
        nullableStringAdapter.toJson(writer, value.transactionType)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.name("cutoff_date")
        dateAdapter.toJson(writer, value.cutoffDate)

        writer.name("created_at")
        dateAdapter.toJson(writer, value.createdAt)

        writer.endObject()
    }
}
