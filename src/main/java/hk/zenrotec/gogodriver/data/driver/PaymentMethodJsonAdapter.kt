/*
 * Reads and writes PaymentMethod as JSON with Moshi, storing the key id in paymentMethodId.
 * fromJson treats id as required and non-null and uses a mask to see which defaulted constructor
 * parameters, type and extras, were given. It then either calls the constructor directly or uses a
 * cached reflective default-argument constructor. stripeCustomer is not a constructor argument: it
 * is assigned on the built object afterwards, and only when its key appeared. toJson writes all
 * five keys.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethod>() {
    /**
     * Indexes 0 to 4 from selectName follow this order; only type (index 2) and extras (index 3)
     * get mask bits, 4 and 8.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("idText", "id", "type", "extras", "stripeCustomer")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "idText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "paymentMethodId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type")

    private val nullablePaymentMethodExtraAdapter: JsonAdapter<PaymentMethodExtra?> =
        moshi.adapter(PaymentMethodExtra::class.java, emptySet(), "extras")

    private val nullableStripeCustomerAdapter: JsonAdapter<StripeCustomer?> =
        moshi.adapter(StripeCustomer::class.java, emptySet(), "stripeCustomer")

    @Volatile
    private var constructorRef: Constructor<PaymentMethod>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("PaymentMethod").append(')') }

    override fun fromJson(reader: JsonReader): PaymentMethod {
        reader.beginObject()
        var idText: Int? = null
        var paymentMethodId: String? = null
        var type: String? = null
        var extras: PaymentMethodExtra? = null
        var stripeCustomer: StripeCustomer? = null
        // A separate flag is needed because stripeCustomer is assigned after construction and has
        // no mask bit; it tells an explicit null apart from an absent key.
        var stripeCustomer_set = false
        // Each bit cleared marks a defaulted property that was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idText = nullableIntAdapter.fromJson(reader)
                // A JSON null for id fails here at once; an id that never appears fails later
                // through missingProperty.
                1 -> paymentMethodId = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("paymentMethodId", "id", reader)
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    extras = nullablePaymentMethodExtraAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    stripeCustomer = nullableStripeCustomerAdapter.fromJson(reader)
                    stripeCustomer_set = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: PaymentMethod
        // -1 with bits 4 and 8 cleared is -13: both type and extras were present, so no defaults
        // are needed and the constructor is called directly.
        if (mask0 == -13) {
            result = PaymentMethod(
                idText = idText,
                paymentMethodId = paymentMethodId ?: throw missingProperty("paymentMethodId", "id",
                    reader),
                type = type,
                extras = extras)
        } else {
            // Some properties were absent: the synthetic constructor fills in their default values.
            val localConstructor: Constructor<PaymentMethod> = this.constructorRef
                ?: PaymentMethod::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, PaymentMethodExtra::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // E.g. JSON holding only idText and id leaves the mask at -1, so type and extras both
            // take their declared defaults, while idText and paymentMethodId are passed as read.
            result = localConstructor.newInstance(
                idText,
                paymentMethodId ?: throw missingProperty("paymentMethodId", "id", reader),
                type,
                extras,
                mask0,
                null)
        }
        // Skipped when the key was absent, which leaves whatever value the constructed object
        // already holds.
        if (stripeCustomer_set) {
            result.stripeCustomer = stripeCustomer
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethod?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idText")
        nullableIntAdapter.toJson(writer, value.idText)
        writer.name("id")
        // paymentMethodId is written under the key id, the same key fromJson reads it from.
        stringAdapter.toJson(writer, value.paymentMethodId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("extras")
        nullablePaymentMethodExtraAdapter.toJson(writer, value.extras)
        writer.name("stripeCustomer")
        nullableStripeCustomerAdapter.toJson(writer, value.stripeCustomer)
        writer.endObject()
    }
}
