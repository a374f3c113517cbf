/*
 * Converts TopUpStatus values to and from JSON objects with Moshi, mapping snake_case keys such as
 * transaction_method and rejection_reason_text onto the class's properties. Reading walks the
 * object key by key and hands each value to a per-type delegate adapter. Required fields are
 * rejected if they are null or missing, and a bit mask records whether id was supplied. When id
 * was present the public constructor is called; otherwise a cached reflective constructor lets the
 * class fill in its own default for id. Writing emits the properties in a fixed key order.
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

class TopUpStatusJsonAdapter(moshi: Moshi) : JsonAdapter<TopUpStatus>() {
    /**
     * The position of each name here is the value selectName returns, so this order must match the
     * when branches in fromJson, from 0 for id through 9 for created_at; keys not listed yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "transaction_method",
            "status", "amount", "coins", "bonus_coins", "package_name", "notes",
            "rejection_reason_text", "created_at")

    /**
     * One Int adapter is shared by id, coins and bonus_coins; the last argument only names the
     * property in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "id")

    /**
     * Method, status, notes and rejection reason use nullable adapters, so a JSON null for them is
     * stored as null instead of raising an error.
     */
    private val nullableTopUpMethodAdapter: JsonAdapter<TopUpMethod?> =
            moshi.adapter<TopUpMethod?>(TopUpMethod::class.java, emptySet(), "topUpMethod")

    private val nullableStatusAdapter: JsonAdapter<Status?> =
            moshi.adapter<Status?>(Status::class.java, emptySet(), "status")

    private val priceAdapter: JsonAdapter<Price> = moshi.adapter<Price>(Price::class.java,
            emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "packageName")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "notes")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java,
            emptySet(), "createdAt")

    @Volatile
    private var constructorRef: Constructor<TopUpStatus>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("TopUpStatus").append(')') }

    override fun fromJson(reader: JsonReader): TopUpStatus {
        var id: Int? = 0
        var topUpMethod: TopUpMethod? = null
        var status: Status? = null
        var amount: Price? = null
        var coins: Int? = null
        var bonusCoins: Int? = null
        var packageName: String? = null
        var notes: String? = null
        var rejectionReason: String? = null
        var createdAt: Date? = null
        // All bits start set (-1). A set bit tells the defaults constructor to use that
        // parameter's default, and only bit 0, for id, is ever cleared.
        var mask0 = -1
        reader.run { beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // A present but null id throws here rather than falling back to the
                        // default.
                        id = intAdapter.fromJson(this) ?:
                                throw Util.unexpectedNull("id", "id", this)
                        // Clearing bit 0 records that id came from the JSON, so -1 becomes -2.
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        topUpMethod = nullableTopUpMethodAdapter.fromJson(this)
                    }
                    2 -> {
                        status = nullableStatusAdapter.fromJson(this)
                    }
                    // Required fields fail at once on an explicit JSON null; a key that is absent
                    // is only detected after the loop.
                    3 -> amount = priceAdapter.fromJson(this) ?: throw
                            Util.unexpectedNull("amount", "amount", this)
                    4 -> coins = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("coins",
                                "coins", this)
                    5 -> bonusCoins = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("bonusCoins",
                                "bonus_coins", this)
                    6 -> packageName = stringAdapter.fromJson(this) ?: throw
                            Util.unexpectedNull("packageName", "package_name", this)
                    // Notes and rejection reason stay null whether the key is absent or holds
                    // null.
                    7 -> notes = nullableStringAdapter.fromJson(this)
                    8 -> rejectionReason = nullableStringAdapter.fromJson(this)
                    9 -> createdAt = dateAdapter.fromJson(this) ?: throw
                            Util.unexpectedNull("createdAt", "created_at", this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }
        // Once id has been read, mask0 is exactly -2 and no default is needed. The !! cannot fail,
        // because id was assigned a non-null value.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TopUpStatus(
                id = id!!,
                topUpMethod = topUpMethod,
                status = status,
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                coins = coins ?: throw Util.missingProperty("coins", "coins", reader),
                bonusCoins = bonusCoins ?: throw Util.missingProperty("bonusCoins", "bonus_coins",
                        reader),
                packageName = packageName ?: throw Util.missingProperty("packageName",
                        "package_name", reader),
                notes = notes,
                rejectionReason = rejectionReason,
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader)
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
                TopUpStatus::class.java.getDeclaredConstructor(Int::class.java,
                        TopUpMethod::class.java, Status::class.java, Price::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, Date::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The argument types must match the defaults constructor exactly: the ten
                    // properties, with coins and bonus coins as primitive int, then the Int mask
                    // and the marker type.
                    this.constructorRef = it
                }
        // Reached only when id was absent. The initial 0 is passed for id, and mask bit 0, still
        // set, makes the class substitute its default. Missing required fields still throw before
        // the call.
        return localConstructor.newInstance(
            id,
            topUpMethod,
            status,
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            coins ?: throw Util.missingProperty("coins", "coins", reader),
            bonusCoins ?: throw Util.missingProperty("bonusCoins", "bonus_coins", reader),
            packageName ?: throw Util.missingProperty("packageName", "package_name", reader),
            notes,
            rejectionReason,
            createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            mask0,
            /*DefaultConstructorMarker*/null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TopUpStatus?) {
        // A null value is rejected rather than written as JSON null; the message points to
        // nullSafe wrapping as the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // Keys are written in the same order as options, through the same delegate adapters
            // used for reading, so output from toJson can be read back by fromJson.
            beginObject()
            name("id")
            intAdapter.toJson(this, value_.id)
            name("transaction_method")
            nullableTopUpMethodAdapter.toJson(this, value_.topUpMethod)
            name("status")
            nullableStatusAdapter.toJson(this, value_.status)
            name("amount")
            priceAdapter.toJson(this, value_.amount)
            name("coins")
            intAdapter.toJson(this, value_.coins)
            name("bonus_coins")
            intAdapter.toJson(this, value_.bonusCoins)
            name("package_name")
            stringAdapter.toJson(this, value_.packageName)
            name("notes")
            nullableStringAdapter.toJson(this, value_.notes)
            name("rejection_reason_text")
            nullableStringAdapter.toJson(this, value_.rejectionReason)
            name("created_at")
            dateAdapter.toJson(this, value_.createdAt)
            endObject()
        }
    }
}
