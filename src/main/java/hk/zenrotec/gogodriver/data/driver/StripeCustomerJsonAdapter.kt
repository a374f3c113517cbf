/*
 * Converts StripeCustomer objects to and from JSON objects with keys id, customer_id,
 * payment_methods and driver, using an adapter from the Moshi instance for each value. fromJson
 * builds the object from id, customer_id and payment_methods first. It picks the direct
 * constructor when id was present and the reflective default-argument constructor when it was not.
 * Only after that does it assign driver as a property. customer_id and payment_methods are
 * required, and a missing or null one throws.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StripeCustomerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StripeCustomer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "customer_id",
        "payment_methods", "driver")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(kotlin.Int::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java,
        emptySet(), "customerId")

    /**
     * Payment methods are read as a Collection parameterised with PaymentMethod, built through
     * Types so that Moshi receives the element type.
     */
    private val collectionOfPaymentMethodAdapter: JsonAdapter<Collection<PaymentMethod>> = moshi.adapter(Types.newParameterizedType(Collection::class.java, PaymentMethod::class.java), emptySet(), "paymentMethods") // ktlint-disable max-line-length

    private val nullableDriverAdapter: JsonAdapter<Driver?> = moshi.adapter(Driver::class.java,
        emptySet(), "driver")

    @Volatile
    private var constructorRef: Constructor<StripeCustomer>? = null

    override fun fromJson(reader: JsonReader): StripeCustomer {
        // 0 is a placeholder; if the id key never appears, the default-argument constructor
        // replaces it with StripeCustomer's own default.
        var id: Int? = 0
        var customerId: String? = null
        var paymentMethods: Collection<PaymentMethod>? = null
        var driver: Driver? = null
        // Only bit 1 of mask0 is used, for id; mask1 separately records whether driver was read,
        // because driver is not a constructor argument.
        var mask0 = -1
        var mask1 = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // Unlike id, customer_id has no mask bit: JSON null throws here, and absence
                    // is caught later with missingProperty.
                    customerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId", "customer_id", reader) // ktlint-disable max-line-length
                }
                2 -> {
                    paymentMethods = collectionOfPaymentMethodAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentMethods", "payment_methods", reader)
                }
                3 -> {
                    driver = nullableDriverAdapter.fromJson(reader)
                    // Set even when the value is JSON null, so an explicit null overwrites driver
                    // while a missing key leaves it untouched.
                    mask1 = mask1 or 1
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: StripeCustomer
        // -2 means only bit 1 was cleared, that is, id was read; for example
        // {"customer_id":"c","payment_methods":[]} keeps mask0 at -1 and takes the reflective
        // branch.
        if (mask0 == -2) {
            result = StripeCustomer(
                id = id!!,
                customerId = customerId ?: throw Util.missingProperty("customerId", "customer_id", reader),
                paymentMethods = paymentMethods ?: throw Util.missingProperty("paymentMethods", "payment_methods", reader) // ktlint-disable max-line-length
            )
        } else {
            // The signature is id, customerId, paymentMethods, then the int mask and the marker
            // type; the constructor found is cached in constructorRef for later calls.
            val localConstructor = constructorRef ?:
            StripeCustomer::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType,
                String::class.java, kotlin.collections.Collection::class.java,
                kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The required values are checked in both branches, because either branch can be
            // reached with them still null.
            result = localConstructor.newInstance(
                id, customerId ?: throw Util.missingProperty("customerId", "customer_id", reader),
                paymentMethods ?: throw Util.missingProperty("paymentMethods", "payment_methods", reader), mask0,
                null
            )
        }
        // driver is assigned after construction, so it keeps whatever the constructor set unless
        // the key appeared in the input.
        if (mask1 != 0) {
            result.driver = driver
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: StripeCustomer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") // ktlint-disable max-line-length
        }
        // Writes the driver key through the nullable adapter alongside the three constructor
        // fields.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("customer_id")
        stringAdapter.toJson(writer, value_.customerId)
        writer.name("payment_methods")
        collectionOfPaymentMethodAdapter.toJson(writer, value_.paymentMethods)
        writer.name("driver")
        nullableDriverAdapter.toJson(writer, value_.driver)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StripeCustomer").append(')')
    }
}
