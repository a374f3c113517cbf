/*
 * Converts between JSON objects and PaymentMethodExtra with Moshi, mapping the snake_case keys
 * exp_month, exp_year and is_expiring onto camelCase properties. fromJson reads each key through
 * one of three shared nullable adapters and records in a bit mask which keys appeared. When all
 * six appeared it calls the constructor directly; otherwise it uses a default-argument constructor
 * found by reflection and cached in constructorRef. toJson writes all six keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentMethodExtraJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodExtra>() {
    /**
     * Key order fixes the indexes selectName returns, so it must match the when branches in
     * fromJson and their mask bits 1, 2, 4, 8, 0x10 and 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand", "default", "exp_month",
        "exp_year", "is_expiring", "last4")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "brand")

    /**
     * One Boolean adapter serves both default and is_expiring, and the Int adapter below serves
     * both exp_month and exp_year; boxed types are requested so a JSON null can be read into the
     * nullable properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "default")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "expMonth")

    @Volatile
    private var constructorRef: Constructor<PaymentMethodExtra>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("PaymentMethodExtra").append(')') }

    override fun fromJson(reader: JsonReader): PaymentMethodExtra {
        reader.beginObject()
        // Each bit cleared marks a property that was present in the JSON.
        var mask0 = -1
        var brand: String? = null
        var default: Boolean? = null
        var expMonth: Int? = null
        var expYear: Int? = null
        var isExpiring: Boolean? = null
        var last4: String? = null
        // A repeated key overwrites the earlier value; an explicit JSON null still clears its bit,
        // so null is kept instead of the property's default.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    default = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    expMonth = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    expYear = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    isExpiring = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    last4 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with the low six bits cleared is -64, so this branch runs only when every key
        // appeared.
        if (mask0 == -64) {
            return PaymentMethodExtra(
                brand = brand,
                default = default,
                expMonth = expMonth,
                expYear = expYear,
                isExpiring = isExpiring,
                last4 = last4)
        }
        // Some properties were absent: the synthetic constructor fills in their default values.
        val localConstructor: Constructor<PaymentMethodExtra> = this.constructorRef
            ?: PaymentMethodExtra::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Each bit still set tells Kotlin's default-argument constructor to use that parameter's
        // declared default; e.g. with only last4 absent the mask is -32, with bit 0x20 still set.
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(brand, default, expMonth, expYear, isExpiring, last4,
            mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodExtra?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written for all six keys; null values go to the nullable adapters, so whether
        // they appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value.brand)
        writer.name("default")
        nullableBooleanAdapter.toJson(writer, value.default)
        writer.name("exp_month")
        nullableIntAdapter.toJson(writer, value.expMonth)
        writer.name("exp_year")
        nullableIntAdapter.toJson(writer, value.expYear)
        writer.name("is_expiring")
        nullableBooleanAdapter.toJson(writer, value.isExpiring)
        writer.name("last4")
        nullableStringAdapter.toJson(writer, value.last4)
        writer.endObject()
    }
}
